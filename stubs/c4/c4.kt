// Stand-in for telephoto's aligned-offset initializer (c4.a_2) and QuickZoomEvent.Zooming's R8 name (c4.h_2).
package c4

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.roundToIntSize
import androidx.compose.ui.unit.LayoutDirection

typealias h_2 = zoomable.Zooming

/** Where the alignment puts the drawn bounds inside the layout. */
class a_2(private val layoutSize: Long, private val alignment: Alignment, private val bounds: Rect, private val layoutDirection: LayoutDirection) : () -> Any? {
    override fun invoke(): Any? = alignment.align(roundToIntSize(Size(bounds.size)), roundToIntSize(Size(layoutSize)), layoutDirection)
}
