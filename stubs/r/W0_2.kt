// Stand-in for Compose foundation's detectTransformGestures gesture body under its R8 name.
package r

import androidx.compose.ui.geometry.Offset
import h0.I_2
import kotlin.coroutines.Continuation
import S.l_2

/** Until every pointer is up, reports each event's centroid, pan, zoom and rotation (0) to `onGesture`. */
class W0_2(val panZoomLock: Boolean, val onGesture: Any, completion: Continuation<*>?) : suspend (I_2) -> Unit {
    override suspend fun invoke(scope: I_2) {
        while (true) {
            val pressed = scope.awaitPointerEvent().changes.filter { it.pressed }
            if (pressed.isEmpty()) return
            val now = l_2.centroid(pressed, true)
            val before = l_2.centroid(pressed, false)
            val zoom = if (pressed.size < 2) 1f else l_2.centroidSize(pressed, true) / l_2.centroidSize(pressed, false)
            @Suppress("UNCHECKED_CAST")
            (onGesture as (Offset, Offset, Float, Float) -> Unit)(now, now - before, zoom, 0f)
            pressed.forEach { it.a() }
        }
    }
}
