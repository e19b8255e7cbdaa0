// Stand-in for Compose UI's FocusProperties (focus.*).
package focus

class FocusProperties {
    var canFocus = true
}
