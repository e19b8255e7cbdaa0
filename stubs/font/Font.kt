// Stand-in for Compose UI text's font types (androidx.compose.ui.text.font) under an invented package name.
package font

typealias FontWeight = w0.B_2
typealias FontStyle = androidx.compose.ui.text.font.FontStyle
typealias FontSynthesis = androidx.compose.ui.text.font.FontSynthesis
