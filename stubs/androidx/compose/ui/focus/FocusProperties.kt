// Stand-in for Compose UI's FocusProperties (androidx.compose.ui.focus).
package androidx.compose.ui.focus

/**
 * A class with only canFocus, where Compose declares an interface.
 */
class FocusProperties {
    var canFocus = true
}
