// Telephoto's TransformEvent (TransformStarted, FlingState = delta, DecayState = stopped) with the two suspend
// pointer loops R8 merged into it, written as their state machines so the app's continuations resume them.
package zoomable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.packFloats
import h0.I_2
import h0.j_2
import h0.q_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.hypot
import kotlinx.coroutines.channels.SendChannel

abstract class TransformEvent {
    companion object {
        /**
         * High bit of resultState; when set, the call is a resumption, and it is cleared before
         * result is read.
         */
        private const val RESUMED = Int.MIN_VALUE

        /**
         * Released pointers are dropped, so a lifted finger does not pull the centroid or size.
         */
        private fun positions(changes: List<q_2>, current: Boolean) = changes.filter { it.pressed }.map { Offset(if (current) it.c else it.previousPosition) }

        /** Centroid of the pressed pointers, at their current or previous positions. */
        internal fun centroid(changes: List<q_2>, current: Boolean): Offset {
            val down = positions(changes, current)
            // With no pressed pointer the result is the origin. Example: pointers at (0,0) and
            // (10,20) give (5,10).
            return if (down.isEmpty()) Offset(0L) else Offset(down.sumOf { it.x.toDouble() }.toFloat() / down.size, down.sumOf { it.y.toDouble() }.toFloat() / down.size)
        }

        /** Mean distance of the pressed pointers from their centroid. */
        internal fun centroidSize(changes: List<q_2>, current: Boolean): Float {
            val c = centroid(changes, current)
            val down = positions(changes, current)
            // Example: pointers at (0,0) and (6,8) have centroid (3,4) and are each 5 away, so the
            // size is 5.
            return if (down.isEmpty()) 0f else down.sumOf { hypot(it.x - c.x, it.y - c.y).toDouble() }.toFloat() / down.size
        }

        /** consumeUntilUp(): consumes every change until no pointer is pressed. */
        @JvmStatic
        fun consumeUntilUp(receiver: I_2?, cont: Continuation<*>): Any? {
            val c: ZoomableContinuation
            var r: Any? = null
            // Reuse the continuation only when it is this loop's own and marked resumed; otherwise
            // wrap the caller's and start fresh.
            if (cont is ZoomableContinuation && cont.resultState and RESUMED != 0) {
                c = cont
                c.resultState -= RESUMED
                r = c.result
                w3.d_2.E3(r)
            } else {
                c = ZoomableContinuation(cont)
                c.pointerScope = receiver
            }
            while (true) {
                // r is null only on a fresh start, so the first pass goes straight to awaiting an
                // event.
                if (r != null) {
                    val changes = (r as j_2).changes
                    // The final up event is processed like the rest before the loop ends.
                    changes.forEach { it.a() }
                    if (changes.none { it.pressed }) return Unit
                }
                c.resultState = 1
                // When awaitPointerEvent completes without suspending, r holds the event and the
                // next pass handles it at once.
                r = c.pointerScope!!::awaitPointerEvent.startCoroutineUninterceptedOrReturn(c)
                if (r === COROUTINE_SUSPENDED) return r
            }
        }

        /**
         * The transform loop (detectZoom): once zoom or pan passes the touch slop it sends TransformStarted, then a
         * FlingState (zoom change, pan change, rotation 0, centroid) per moving event, consuming the moves, until
         * no pointer is pressed or another handler consumed a change; then DecayState (velocity zero: the pointer
         * stand-in has no timing). Moving pan before the slop counts only where canPan allows it.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun detectZoom(scope: I_2?, panZoomLock: Boolean, channel: SendChannel<*>?, canPan: ((Any?) -> Any?)?, tracker: i0.c_2?, cont: Continuation<*>): Any? {
            val c: GestureContinuation
            var r: Any? = null
            if (cont is GestureContinuation && cont.resultState and RESUMED != 0) {
                c = cont
                c.resultState -= RESUMED
                r = c.result
                w3.d_2.E3(r)
            } else {
                c = GestureContinuation(cont)
                c.pointerScope = scope
                c.channel = channel
                c.canPan = canPan
                c.tracker = tracker
                // Zoom accumulates by multiplication from 1 until the slop is passed.
                c.zoom = 1f
                // Slop is 8 dp in pixels: at density 2 it is 16 px.
                c.touchSlop = 8 * scope!!.density
            }
            val events = c.channel as SendChannel<Any?>
            while (true) {
                if (r != null) {
                    val changes = (r as j_2).changes
                    c.pointerEvent = r
                    // Once any change is already consumed, another handler owns the gesture and
                    // only DecayState is sent.
                    val canceled = changes.any { it.isConsumed }
                    if (!canceled) {
                        val before = centroidSize(changes, false)
                        // One pointer has size 0, so the change stays 1 instead of dividing by
                        // zero. Example: size 50 then 60 gives 1.2.
                        val zoomChange = if (before == 0f) 1f else centroidSize(changes, true) / before
                        val now = centroid(changes, true)
                        // Pan is how far the centroid moved since the previous event.
                        val panChange = now - centroid(changes, false)
                        if (!c.pastTouchSlop) {
                            c.zoom *= zoomChange
                            // Pan accumulates across events until the slop is passed; pan holds
                            // the total before this event.
                            val pan = Offset(c.pan)
                            c.pan = packFloats(pan.x + panChange.x, pan.y + panChange.y)
                            // canPan sees the accumulated pan; a null canPan or any result but
                            // false lets panning count.
                            val panned = hypot(pan.x + panChange.x, pan.y + panChange.y) > c.touchSlop &&
                                c.canPan?.invoke(Offset(c.pan)) != false
                            // Zoom passes the slop when its deviation times the current size
                            // exceeds it. Example: zoom 1.1 at size 200 is 20 px, past a 16 px
                            // slop.
                            if (abs(1 - c.zoom) * centroidSize(changes, true) > c.touchSlop || panned) {
                                c.pastTouchSlop = true
                                // trySend never suspends; an event the channel can't take is
                                // dropped.
                                events.trySend(TransformStarted.INSTANCE)
                            }
                        }
                        if (c.pastTouchSlop) {
                            // Nothing is sent when neither zoom nor pan changed; rotation is
                            // always 0.
                            if (zoomChange != 1f || panChange.a != 0L) events.trySend(FlingState(zoomChange, panChange.a, 0f, now.a))
                            // Only pointers that moved are handled, so stationary ones stay free
                            // for other handlers.
                            changes.forEach { if (it.c != it.previousPosition) it.a() }
                        }
                    }
                    // One DecayState ends every gesture, even one that never passed the slop.
                    if (canceled || changes.none { it.pressed }) {
                        events.trySend(DecayState(0L))
                        return Unit
                    }
                }
                c.resultState = 1
                r = c.pointerScope!!::awaitPointerEvent.startCoroutineUninterceptedOrReturn(c)
                if (r === COROUTINE_SUSPENDED) return r
            }
        }
    }
}
