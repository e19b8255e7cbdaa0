/*
 * Unit tests for the zoomable-image gesture code: pinch zoom, over-zoom damping, offset clamping,
 * quick-zoom drags, callback updates on the node and saved-state parcelling. laidOut gives a
 * ZoomState its viewport and content bounds. pinch pushes one transform through a
 * TransformableStateHolder wrapping OnTransformation and returns the gesture state it left. A
 * state reused across pinches carries its zoom forward. Failures are checked as
 * IllegalStateException by message prefix.
 */
package zoomable

import android.os.Parcel
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ScaleFactor
import app.testing.AppRunner
import h0.K_2
import h0.q_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import zoom.GestureState
import zoom.ZoomFactor
import zoom.ZoomSpec
import zoom.ZoomState

@RunWith(AppRunner::class)
class ZoomTest {
    // A 1000x500 image in a 1000x1000 viewport: fits at base zoom 1, centred 250 px down.
    private fun laidOut(spec: ZoomSpec = ZoomSpec()) = ZoomState(spec).apply { layout(Size(1000f, 1000f), Rect(0f, 0f, 1000f, 500f)) }

    /**
     * Runs one user-input transform, checks that the holder reports it finished, then returns the
     * gesture state. The !! fails the test if the transform left no state.
     */
    private fun pinch(s: ZoomState, zoom: Float, pan: Offset = Offset(0f, 0f), centroid: Offset = Offset(500f, 500f)) =
        TransformableStateHolder(OnTransformation(s)).let { h ->
            runBlocking {
                h.transform(MutatePriority.UserInput) { g, _ ->
                    ZoomableGestureHandler.transformBy(g as ZoomableGestureHandler, zoom, pan.a, centroid.a, 0)
                }
            }
            assertFalse(h.isTransforming.value as Boolean)
            s.gestureState()!!
        }

    @Test
    fun pinchZoomsAroundCentroid() {
        val g = pinch(laidOut(), 2f)
        assertEquals(2f, g.userZoom)
        assertEquals(Offset(250f, 0f).a, g.offset.a)
    }

    @Test
    fun errorPaths() {
        fun msg(block: () -> Unit) = assertThrows(IllegalStateException::class.java, block).message!!
        assertTrue(msg { pinch(laidOut(), Float.NaN) }.startsWith("Can't transform with zoomDelta=NaN"))
        assertTrue(msg { pinch(laidOut(), 2f, centroid = Offset(Float.POSITIVE_INFINITY, 0f)) }.startsWith("Can't transform"))
        val broken = laidOut().apply { gestureStateHolder.value = GestureState(Offset(0f, 0f), Float.NaN, Offset(0f, 0f), Size(1f, 1f)) }
        assertTrue(msg { pinch(broken, 2f) }.startsWith("Old zoom is invalid/infinite"))
        // With the over-zoom limit off, a delta of -1 yields a zoom that the code rejects as
        // invalid.
        assertTrue(msg { pinch(laidOut(ZoomSpec(limitOverZoom = false)), -1f) }.startsWith("New zoom is invalid/infinite"))
        // Before layout a gesture is dropped; the clamp refuses to run.
        assertNull(ZoomState().also { OnTransformation(it).invoke(2f, Offset(0f, 0f), 0f, Offset(0f, 0f)) }.gestureState())
        msg { Y3.d_2(1, ZoomState(), ZoomFactor(ScaleFactor(1f, 1f), 1f)).invoke(Offset(0f, 0f)) }
    }

    @Test
    fun overZoomIsDampedThenCoerced() {
        // The same state is pinched four times, so each step starts from the zoom the last one
        // left: 2, then 2.032, then 2.8, then 0.9.
        val s = laidOut()
        assertEquals(2f, pinch(s, 2f).userZoom) // reaches the max zoom (2)
        assertEquals(2.032f, pinch(s, 4f).userZoom, 1e-5f) // at max: 2 x (4/250 + 1)
        assertEquals(2.8f, pinch(s, 1e6f).userZoom, 1e-5f) // coerced to max x 1.4
        assertEquals(0.9f, pinch(s, 0.01f).userZoom, 1e-5f) // from a limit: coerced to min x 0.9
        assertEquals(0.998f, pinch(laidOut(), 0.5f).userZoom, 1e-5f) // at min: 1 - 0.5/250
        assertEquals(4f, pinch(laidOut(ZoomSpec(limitOverZoom = false)), 4f).userZoom)
    }

    @Test
    fun offsetClampedInsideLayoutOrAligned() {
        val s = laidOut()
        // Clamps an offset for the laid-out state at the given zoom. At 3, x runs from 1000 − 3000
        // = −2000 to 0 and y from 1000 − 1500 = −500 to 0. At 0.5, the content centres at ((1000 −
        // 500)/2, (1000 − 250)/2) = (250, 375).
        fun clamp(zoom: Float, x: Float, y: Float) =
            Y3.d_2(1, s, ZoomFactor(ScaleFactor(1f, 1f), zoom)).invoke(Offset(x, y)) as Offset
        // 3000x1500 drawn: x within [-2000, 0], y within [-500, 0].
        assertEquals(Offset(-2000f, 0f).a, clamp(3f, -2500f, 40f).a)
        assertEquals(Offset(-100f, -500f).a, clamp(3f, -100f, -900f).a)
        // 500x250 drawn: centred whatever the offset.
        assertEquals(Offset(250f, 375f).a, clamp(0.5f, -700f, 900f).a)
        // A pan past the edge stops at it.
        assertEquals(Offset(0f, 0f).a, pinch(s, 2f, pan = Offset(5000f, 0f), centroid = Offset(0f, 0f)).offset.a)
    }

    @Test
    fun quickZoomDrag() {
        val s = laidOut()
        var stopped = false
        val node = ZoomableNode({}, null, null, {}, { stopped = true }, TransformableStateHolder(OnTransformation(s)), true)
        val down = q_2(Offset(500f, 500f).a, Offset(500f, 500f).a, true)
        // Each drag moves the pointer by dy from the down position. The expected deltas are 1.4
        // for 100 down, 0.1 for 1000 up and 2 for 600 down.
        val events = listOf(100f, -1000f, 600f).map { dy ->
            val drag = q_2(Offset(500f, 500f + dy).a, Offset(500f, 500f).a, true)
            var z: Zooming? = null
            // The event must reach the callback before the drag is marked consumed, and the drag
            // must be consumed right after.
            Y3.d_2(2, { e: Any? -> assertFalse(drag.isConsumed); z = e as Zooming }, down).invoke(drag)
            assertTrue(drag.isConsumed)
            z!!
        }
        assertEquals(listOf(1.4f, 0.1f, 2f), events.map { it.zoomDelta })
        assertEquals(down.c, events[0].centroid)
        // The node applies a step through its transform guard; QuickZoomStopped ends the gesture.
        node.gestureChannel.trySend(events[0]); node.gestureChannel.trySend(QuickZoomStopped.INSTANCE); node.gestureChannel.close()
        // Drains the channel until it is closed, so the step and then the stop are handled in
        // order before this returns.
        runBlocking { consumeQuickZoom(node) }
        assertEquals(1.4f, s.gestureState()!!.userZoom, 1e-5f)
        assertTrue(stopped)
    }

    @Test
    fun restartOnlyWhenNullnessOrHolderChanges() {
        val holder = TransformableStateHolder(OnTransformation(ZoomState()))
        val long: (Any?) -> Any? = { }
        val node = ZoomableNode({}, long, null, {}, {}, holder, true)
        val input = node.pointerInputNode as K_2
        fun restarted(onLong: ((Any?) -> Any?)?, onTap: ((Any?) -> Any?)?, h: TransformableStateHolder): Boolean {
            // Each check uses a fresh job; a restart of pointer input shows as updateCallbacks
            // cancelling it.
            val job = Job().also { input.job = it }
            node.updateCallbacks({}, onLong, onTap, {}, {}, h, false)
            return job.isCancelled
        }
        val newer: (Any?) -> Any? = { }
        // Swapping one non-null long-press callback for another keeps input running, but the node
        // still stores the new callback and the new enabled flag.
        assertFalse(restarted(newer, null, holder))
        assertSame(newer, node.onLongPress)
        assertFalse(node.enabled)
        assertTrue(restarted(null, null, holder))
        assertTrue(restarted(null, { }, holder))
        // The nullness is the same as before (null long-press, non-null tap), but the holder is
        // new, and that alone forces a restart.
        assertTrue(restarted(null, node.onSingleTap, TransformableStateHolder(OnTransformation(ZoomState()))))
    }

    @Test
    fun savedStateParcelRoundTrip() {
        for (st in listOf(ZoomableSavedState(1.5f, null, 3f), ZoomableSavedState(null, -2f, null))) {
            val p = Parcel.obtain()
            st.writeToParcel(p, 0)
            p.setDataPosition(0)
            assertEquals(st, ZoomableSavedState.CREATOR.createFromParcel(p))
            p.recycle()
        }
    }
}
