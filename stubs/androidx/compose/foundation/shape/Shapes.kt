// Stand-in for Compose foundation shapes (androidx.compose.foundation.shape).
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corners of `size`, or of `percent` of the shorter side when percent > 0. */
data class RoundedCornerShape(val size: Dp, val percent: Int = 0) : Shape

val CircleShape = RoundedCornerShape(0.dp, 50)
