// Stand-in for the zoom library's internal Offset.isSpecifiedAndFinite (telephoto) under the invented package `support`.
package support

import androidx.compose.ui.geometry.Offset

/** False for Offset.Unspecified (NaN) and for infinite coordinates. */
fun Offset.isSpecifiedAndFinite() = x.isFinite() && y.isFinite()
