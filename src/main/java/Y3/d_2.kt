package Y3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ScaleFactor
import h0.q_2
import zoom.AlignedOffset
import zoom.ZoomFactor
import zoom.ZoomState
import zoomable.Zooming

/**
 * Which branch runs is chosen by kind: 0 forwards f to MutexImpl.unlock, 1 computes a clamped offset, and any
 * other value handles a drag.
 */
class d_2(
    val kind: Int,
    val d: Any?,
    val f: Any?
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                (d as MutexImpl).unlock(f)
                return Unit
            }
            1 -> {
                val offset = (input as Offset).packedValue
                val state = d as ZoomState
                val size = state.g().c()
                val zoom = f as ZoomFactor
                val scale = zoom.b()
                val width = Size.getWidth(size)
                val scaledWidth = ScaleFactor.getScaleX(scale) * width
                val height = Size.getHeight(size)
                // Bounds are the content size multiplied by the x and y scale factors, with the
                // given offset as their top-left.
                val bounds = w3.d_2.E(offset, w3.d_2.O(scaledWidth, ScaleFactor.getScaleY(scale) * height))
                val layoutSize = state.e()
                val alignment = state.d.getValue() as S.d_2
                val layoutDirection = state.g.getValue() as D0.j_2
                // A layout size of Size.Unspecified means nothing has been laid out yet, so gestures
                // are refused here.
                if (layoutSize == Size.Unspecified) {
                    throw IllegalStateException(
                        "Whoops Modifier.zoomable() is not supposed to handle gestures yet. Please file an issue on https://github.com/sample-dev/telephoto/issues?"
                    )
                }
                val alignedOffset = w3.d_2.J2(AlignedOffset(layoutSize, alignment, bounds, layoutDirection))
                // Bounds larger than the layout are kept inside it; smaller ones use the aligned offset.
                val x = if (bounds.width >= Size.getWidth(layoutSize)) {
                    Offset.getX(bounds.topLeft).coerceIn((Size.getWidth(layoutSize) - bounds.width).coerceAtMost(0.0f), 0.0f)
                } else {
                    ((alignedOffset.value as D0.g_2).a shr 32).toInt().toFloat()
                }
                val y = if (bounds.height >= Size.getHeight(layoutSize)) {
                    Offset.getY(bounds.topLeft).coerceIn((Size.getHeight(layoutSize) - bounds.height).coerceAtMost(0.0f), 0.0f)
                } else {
                    ((alignedOffset.value as D0.g_2).a and 0xFFFFFFFFL).toInt().toFloat()
                }
                val packed = w3.d_2.C(x, y)
                return Offset(packed)
            }
            else -> {
                val drag = input as q_2
                (d as Function1<Zooming, Any?>).invoke(
                    Zooming(
                        (f as q_2).c,
                        (Offset.getY(b0.b_2.u(drag, false)) * 0.004f + 1.0f).coerceIn(0.1f, 2.0f)
                    )
                )
                // The drag is consumed only after the callback has run.
                drag.a()
                return Unit
            }
        }
    }
}
