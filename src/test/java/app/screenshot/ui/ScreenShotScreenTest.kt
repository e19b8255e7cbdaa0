/*
 * Drives the screenshot screen end to end and its view model directly. Tests that open the
 * activity first put a 900x300 Hello World bitmap in the shared screenshot holder. They find
 * Compose controls by walking the view tree and searching the LayoutNode each view carries in its
 * tag for an icon or text, and they drain the main looper after every tap. The view-model tests
 * replace OCR with Pending, which parks each recognizeText call on a deferred the test completes,
 * so the order of completion and the cancelling of stale jobs are under the test's control. Other
 * tests cover brush, apply and clear on the drawing layer, and the bar-type menu that hides the
 * toolbar.
 */
package app.screenshot.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.node.LayoutNode
import app.ocr.RecognitionResult
import app.ocr.RecognitionSuccess
import app.ocr.Recognizer
import app.start.ScreenshotActivity
import com.lingshot.screencapture.service.ScreenShotService
import com.lingshot.screenshot_presentation.ScreenShotViewModel
import drawing.DrawingState
import drawing.DrawingView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import model.ActionImage
import model.BarType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import presentation.*
import java.time.Duration

@RunWith(app.testing.AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenShotScreenTest {
    /**
     * Runs only tasks already due on the main looper, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    /**
     * True when p matches this node or any node below it, searched depth-first.
     */
    private fun LayoutNode.has(p: (LayoutNode) -> Boolean): Boolean = p(this) || children.any { it.has(p) }

    // The innermost tappable view whose node shows what p picks (the icons carry no description).
    private fun ScreenshotActivity.control(p: (LayoutNode) -> Boolean) =
        window.decorView.all().lastOrNull { it.hasOnClickListeners() && (it.tag as? LayoutNode)?.has(p) == true }

    /**
     * The !! throws when no matching control exists; idle() lets the click's state change and
     * recomposition land before the next assertion.
     */
    private fun ScreenshotActivity.tap(p: (LayoutNode) -> Boolean) = control(p)!!.performClick().also { idle() }

    private fun open(): ScreenshotActivity {
        // The screenshot is set before the activity is built; its drawn text is what the first
        // test expects to read.
        ScreenShotService.screenshot.value = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply { drawColor(Color.WHITE); drawText("Hello World", 150f, 190f, Paint().apply { textSize = 110f }) }
        }
        // The final idle lets the first composition and any posted work finish before controls are
        // looked up.
        return Robolectric.buildActivity(ScreenshotActivity::class.java).setup().get().also { idle() }
    }

    @Test
    fun readsTheScreenshotTextThenCloses() {
        val activity = open()
        activity.tap { it.image === Icons.Filled.Search }
        val deadline = System.currentTimeMillis() + 60_000
        // Real-time polling with a 60-second cap; if loading never clears, the single EditText
        // lookup or the text check fails instead.
        while (activity.viewModel.screenshotStateFlow.value.loading && System.currentTimeMillis() < deadline) { Thread.sleep(50); idle() }
        val field = activity.window.decorView.all().filterIsInstance<EditText>().single()
        assertEquals("Hello World", field.text.toString())
        activity.tap { it.image === Icons.Filled.Close }
        // The close control finishes the activity.
        assertTrue(activity.isFinishing)
    }

    // A recognizer whose readings the test completes.
    private class Pending : Recognizer {
        /**
         * Each call is kept with its bitmap and its deferred in call order, so calls[0] is the
         * first request.
         */
        val calls = mutableListOf<Pair<Bitmap?, CompletableDeferred<RecognitionResult>>>()
        /**
         * The call suspends on await until the test completes its deferred, and it can be
         * cancelled while it waits.
         */
        override suspend fun recognizeText(bitmap: Bitmap?) = CompletableDeferred<RecognitionResult>().also { calls += bitmap to it }.await()
    }

    @Test
    fun eventsChangeTheState() {
        // The view model is built directly with a 10x10 bitmap; no activity is involved, only the
        // main looper for its coroutines.
        val vm = ScreenShotViewModel(Pending(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        val state = vm.screenshotStateFlow
        // Each event is followed by idle() so any work it posts finishes before the state is read.
        fun send(e: ScreenShotEvent) = vm.onEvent(e).also { idle() }
        send(CropRegionChanged(Rect(1, 2, 3, 4)))
        assertEquals(Rect(1, 2, 3, 4), state.value.cropRegion)
        send(TextChanged("typed"))
        assertEquals("typed", state.value.text)
        send(ActionRequested(ActionImage.BRUSH))
        assertEquals(ActionImage.BRUSH, state.value.action)
        // Strokes are placed straight into the state; their numbers are only compared for order.
        state.update { it.copy(primary = DrawingState(listOf(listOf(1L))), secondary = DrawingState(listOf(listOf(2L)))) }
        send(ActionRequested(ActionImage.APPLY))
        // APPLY appends the secondary strokes after the primary ones and empties the secondary
        // layer: [[1]] plus [[2]] gives [[1], [2]].
        assertEquals(listOf(listOf(1L), listOf(2L)) to emptyList<Any>(), state.value.primary.strokes to state.value.secondary.strokes)
        send(DrawingCleared)
        // DrawingCleared resets both layers to an empty DrawingState.
        assertEquals(DrawingState() to DrawingState(), state.value.primary to state.value.secondary)
        send(ActionRequested(ActionImage.BRUSH))
        send(BarTypeSelected(BarType.STANDARD))
        // Switching to STANDARD keeps the active BRUSH action.
        assertEquals(BarType.STANDARD to ActionImage.BRUSH, state.value.barType to state.value.action)
        send(BarTypeSelected(BarType.SPEECH_BUBBLE))
        // Switching to SPEECH_BUBBLE also drops the action to NONE.
        assertEquals(BarType.SPEECH_BUBBLE to ActionImage.NONE, state.value.barType to state.value.action)
    }

    @Test
    fun secondRequestCancelsTheFirstAndReadsTheCropRegion() {
        val recognizer = Pending()
        val vm = ScreenShotViewModel(recognizer, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888))
        val state = vm.screenshotStateFlow
        // The first request comes before any crop region is set, so the whole 100-wide bitmap goes
        // to the recognizer.
        vm.onEvent(ContentRequested()); idle()
        // currentJob is the job of the running request, kept to check its cancellation after the
        // second request.
        val first = vm.currentJob!!
        // The region runs from 10 to 60, so it is 50 pixels wide; the recorded widths [100, 50]
        // show the second call got the cropped bitmap.
        vm.onEvent(CropRegionChanged(Rect(10, 0, 60, 50)))
        vm.onEvent(ContentRequested()); idle()
        // A new request cancels the previous job, and loading stays on while the second is
        // pending.
        assertTrue(first.isCancelled)
        assertTrue(state.value.loading)
        assertEquals(listOf(100, 50), recognizer.calls.map { it.first!!.width })
        recognizer.calls[1].second.complete(RecognitionSuccess("second")); idle()
        // The first deferred is completed last, after its job was cancelled, so its text must not
        // replace the second result.
        recognizer.calls[0].second.complete(RecognitionSuccess("first")); idle()
        assertEquals("second", state.value.text)
        // Loading clears once the current, second request finishes.
        assertFalse(state.value.loading)
    }

    // A drag across the middle of the shown screenshot, as a finger on the screen.
    private fun ScreenshotActivity.drag() {
        // Touch points are offset by the drawing view's position in the window, because the events
        // are dispatched from the decor view.
        val at = IntArray(2).also(window.decorView.all().single { it is DrawingView }::getLocationInWindow)
        // Down at x=100, a move to 140 and up at 180, all at y=50, make one short horizontal
        // stroke.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 140f, MotionEvent.ACTION_UP to 180f))
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + 50f, 0))
        // The 600 ms let a crop-window change settle, which the last drag of the brush test
        // depends on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun brushDrawsAppliesAndClears() {
        // The extra 600 ms let the initial crop region settle before it is kept as region.
        val activity = open().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }
        val state = activity.viewModel.screenshotStateFlow
        val region = state.value.cropRegion
        // Counts the strokes held by the drawing view itself, as opposed to the state's layers.
        fun shown() = (activity.window.decorView.all().single { it is DrawingView } as DrawingView).strokes.size
        // One node predicate per icon: Edit picks the brush and Check picks apply.
        val (brush, apply) = listOf(Icons.Filled.Edit, Icons.Filled.Check).map { icon -> { n: LayoutNode -> n.image === icon } }
        activity.tap(brush)
        // Choosing the brush marks it selected, and apply is still disabled right after.
        assertEquals(true to false, activity.control(brush)!!.isSelected to activity.control(apply)!!.isEnabled)
        activity.drag()
        // With the brush on, the drag becomes one stroke in the secondary layer and on the view,
        // and the crop region stays where it was.
        assertEquals(Triple(1, 1, region), Triple(state.value.secondary.strokes.size, shown(), state.value.cropRegion))
        activity.tap(apply)
        // Apply deselects the brush, moves the stroke into the primary layer and leaves one stroke
        // shown.
        assertEquals(Triple(false, 1, 1), Triple(activity.control(brush)!!.isSelected, state.value.primary.strokes.size, shown()))
        activity.tap { it.image === Icons.Filled.Delete }
        // Delete empties the strokes the view shows.
        assertEquals(0, shown())
        // With the brush down, a drag moves the crop window again.
        activity.drag()
        assertNotEquals(region, state.value.cropRegion)
    }

    @Test
    fun toolbarOnlyForTheStandardBar() {
        val activity = open()
        val brush = { n: LayoutNode -> n.image === Icons.Filled.Edit }
        // The default STANDARD bar shows the brush.
        assertTrue(activity.control(brush) != null)
        activity.tap { it.image === Icons.Filled.MoreVert }
        // In the menu that MoreVert opens, the entry for the current bar type is disabled.
        assertFalse(activity.control { it.text == BarType.STANDARD.name }!!.isEnabled)
        activity.tap { it.text == BarType.SPEECH_BUBBLE.name }
        assertEquals(BarType.SPEECH_BUBBLE, activity.viewModel.screenshotStateFlow.value.barType)
        // The speech-bubble bar has no brush control.
        assertNull(activity.control(brush))
        activity.tap { it.image === Icons.Filled.MoreVert }
        assertFalse(activity.control { it.text == BarType.SPEECH_BUBBLE.name }!!.isEnabled)
        activity.tap { it.text == BarType.STANDARD.name }
        // Going back to STANDARD brings the brush back.
        assertTrue(activity.control(brush) != null)
    }
}
