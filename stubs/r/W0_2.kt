// Stand-in for Compose foundation's detectTransformGestures gesture body under its R8 name.
package r

import androidx.compose.ui.geometry.Offset
import h0.I_2
import kotlin.coroutines.Continuation
import zoomable.TransformEvent

/** Until every pointer is up, reports each event's centroid, pan, zoom and rotation (0) to `onGesture`. */
class W0_2(val panZoomLock: Boolean, val onGesture: Any, completion: Continuation<*>?) : suspend (I_2) -> Unit {
    override suspend fun invoke(scope: I_2) {
        while (true) {
            val pressed = scope.awaitPointerEvent().changes.filter { it.pressed }
            if (pressed.isEmpty()) return
            val now = TransformEvent.centroid(pressed, true)
            val before = TransformEvent.centroid(pressed, false)
            val zoom = if (pressed.size < 2) 1f else TransformEvent.centroidSize(pressed, true) / TransformEvent.centroidSize(pressed, false)
            @Suppress("UNCHECKED_CAST")
            (onGesture as (Offset, Offset, Float, Float) -> Unit)(now, now - before, zoom, 0f)
            pressed.forEach { it.a() }
        }
    }
}
