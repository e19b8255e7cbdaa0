package Y3

import h0.q_2
import k0.f0_2

/**
 * Which branch runs is chosen by c: 0 forwards f to MutexImpl.f, 1 computes a clamped offset, and any
 * other value handles a drag.
 */
class d_2(
    val c: Int,
    val d: Any?,
    val f: Any?
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (c) {
            0 -> {
                (d as MutexImpl).f(f)
                return Unit
            }
            1 -> {
                val centroid = (input as W.c_2).a
                val state = d as b4.m_2
                val size = state.g().c()
                val zoom = f as b4.b_2
                val scale = zoom.b()
                val width = W.f_2.e(size)
                val scaledWidth = f0_2.a(scale) * width
                val height = W.f_2.c(size)
                // Bounds are the content size multiplied by the x and y scale factors, with the
                // given offset as their top-left.
                val bounds = w3.d_2.E(centroid, w3.d_2.O(scaledWidth, f0_2.b(scale) * height))
                val layoutSize = state.e()
                val alignment = state.d.getValue() as S.d_2
                val layoutDirection = state.g.getValue() as D0.j_2
                // A layout size equal to W.f_2.c means nothing has been laid out yet, so gestures
                // are refused here.
                if (layoutSize == W.f_2.c) {
                    throw IllegalStateException(
                        "Whoops Modifier.zoomable() is not supposed to handle gestures yet. Please file an issue on https://github.com/sample-dev/telephoto/issues?"
                    )
                }
                val alignedOffset = w3.d_2.J2(c4.a_2(layoutSize, alignment, bounds, layoutDirection))
                bounds.d()
                // Bounds larger than the layout are kept inside it; smaller ones use the aligned offset.
                val x = if (bounds.e() >= W.f_2.e(layoutSize)) {
                    W.c_2.d(bounds.d()).coerceIn((W.f_2.e(layoutSize) - bounds.e()).coerceAtMost(0.0f), 0.0f)
                } else {
                    ((alignedOffset.value as D0.g_2).a shr 32).toInt().toFloat()
                }
                val y = if (bounds.b() >= W.f_2.c(layoutSize)) {
                    W.c_2.e(bounds.d()).coerceIn((W.f_2.c(layoutSize) - bounds.b()).coerceAtMost(0.0f), 0.0f)
                } else {
                    ((alignedOffset.value as D0.g_2).a and 0xFFFFFFFFL).toInt().toFloat()
                }
                val packed = w3.d_2.C(x, y)
                return W.c_2(packed)
            }
            else -> {
                val drag = input as q_2
                (d as Function1<c4.h_2, Any?>).invoke(
                    c4.h_2(
                        (f as q_2).c,
                        (W.c_2.e(b0.b_2.u(drag, false)) * 0.004f + 1.0f).coerceIn(0.1f, 2.0f)
                    )
                )
                // The drag is consumed only after the callback has run.
                drag.a()
                return Unit
            }
        }
    }
}
