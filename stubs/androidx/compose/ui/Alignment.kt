// Stand-in for Compose UI's Alignment and BiasAlignment (androidx.compose.ui), plus the zoom library's size/scale helpers kept there.
package androidx.compose.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/** Biases run from -1 (start/top) through 0 (centre) to 1 (end/bottom). */
interface Alignment {
    fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset

    /**
     * In Compose, Horizontal and Vertical align a size within a space; in this stub they only hold
     * a bias.
     */
    interface Horizontal { val bias: Float }
    interface Vertical { val bias: Float }

    companion object {
        val TopStart: Alignment = BiasAlignment(-1f, -1f)
        val Top: Vertical = BiasAlignment.Vertical(-1f)
        val CenterVertically: Vertical = BiasAlignment.Vertical(0f)
        val Start: Horizontal = BiasAlignment.Horizontal(-1f)
        val CenterHorizontally: Horizontal = BiasAlignment.Horizontal(0f)
    }
}

data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val h = if (layoutDirection == LayoutDirection.Ltr) horizontalBias else -horizontalBias
        return IntOffset(
            ((space.width - size.width) / 2f * (1 + h)).roundToInt(),
            ((space.height - size.height) / 2f * (1 + verticalBias)).roundToInt()
        )
    }

    data class Horizontal(override val bias: Float) : Alignment.Horizontal
    data class Vertical(override val bias: Float) : Alignment.Vertical
}

fun maxScale(scale: ScaleFactor) = maxOf(scale.scaleX, scale.scaleY)
fun roundToIntSize(size: Size) = IntSize(size.width.roundToInt(), size.height.roundToInt())

/** The offset divided by the zoom's final scale on each axis. */
fun scaleDown(offset: Offset, zoom: zoom.ZoomFactor): Offset {
    val scale = zoom.finalZoom()
    return Offset(offset.x / scale.scaleX, offset.y / scale.scaleY)
}
