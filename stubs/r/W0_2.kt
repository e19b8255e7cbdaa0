// Stand-in for Compose foundation's detectTransformGestures gesture body under its R8 name.
package r

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.*
import h0.I_2
import h0.q_2
import kotlin.coroutines.Continuation
import kotlin.math.hypot

/** Until every pointer is up, reports each event's centroid, pan, zoom and rotation (0) to `onGesture`. */
class W0_2(val panZoomLock: Boolean, val onGesture: Any, completion: Continuation<*>?) : suspend (I_2) -> Unit {
    override suspend fun invoke(scope: I_2) {
        while (true) {
            val pressed = scope.awaitPointerEvent().changes.filter { it.pressed }
            if (pressed.isEmpty()) return
            val now = centroid(pressed) { it.c }
            val before = centroid(pressed) { it.previousPosition }
            val zoom = if (pressed.size < 2) 1f else spread(pressed, now) { it.c } / spread(pressed, before) { it.previousPosition }
            @Suppress("UNCHECKED_CAST")
            (onGesture as (Offset, Offset, Float, Float) -> Unit)(Offset(now), Offset(now) - Offset(before), zoom, 0f)
            pressed.forEach { it.a() }
        }
    }

    private fun centroid(changes: List<q_2>, pos: (q_2) -> Long) =
        packFloats(changes.map { unpackFloat1(pos(it)) }.average().toFloat(), changes.map { unpackFloat2(pos(it)) }.average().toFloat())

    private fun spread(changes: List<q_2>, centre: Long, pos: (q_2) -> Long) = changes.map {
        hypot(unpackFloat1(pos(it)) - unpackFloat1(centre), unpackFloat2(pos(it)) - unpackFloat2(centre))
    }.average().toFloat()
}
