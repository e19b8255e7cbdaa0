// Stand-in for Compose UI units under invented names (IntOffset, LayoutDirection).
package units

typealias IntOffset = androidx.compose.ui.unit.IntOffset
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
