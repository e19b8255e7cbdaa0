// Stand-in for Compose UI text (androidx.compose.ui.text): TextStyle's public name.
package androidx.compose.ui.text

typealias TextStyle = r0.A_2
