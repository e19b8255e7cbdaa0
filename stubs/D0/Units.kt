// Stand-in for Compose UI units under their R8 names (IntOffset, LayoutDirection).
package D0

typealias g_2 = androidx.compose.ui.unit.IntOffset
typealias j_2 = androidx.compose.ui.unit.LayoutDirection
