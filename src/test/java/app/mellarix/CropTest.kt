/*
 * Checks the crop step of the screenshot screen and the two crop helpers it uses. Every delay runs
 * on Robolectric's main looper, so time passes only when the test advances the clock. The first
 * test draws a two-word bitmap into the shared screenshot holder and launches the screenshot
 * activity. It then drags the crop window and runs recognition, checking that the state's crop
 * region, the text read and the visible text field agree. The second test drives
 * CropWindowListener directly to pin down its settling delay and what it does when built with
 * guidelines. The third compares the listeners CropViewConfigurer sets on a disabled and on an
 * enabled view.
 */
package app.mellarix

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
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.LayoutNode
import org.robolectric.RuntimeEnvironment
import app.start.ScreenshotActivity
import com.canhub.cropper.CropImageView
import com.lingshot.screencapture.service.ScreenShotService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(app.testing.AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropTest {
    /**
     * Runs the main-looper tasks due within the next ms milliseconds of the looper clock;
     * advance(0) runs only tasks already due.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Flattens the view tree in pre-order, each parent before its children, so last picks a deeper
     * match rather than the view enclosing it.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun resizedWindowIsTheRegionReadAndShown() {
        // The 1000x300 white bitmap holds one word in each horizontal half, drawn at x=120 and
        // x=520, so the crop region decides which word is read.
        ScreenShotService.screenshot.value = Bitmap.createBitmap(1000, 300, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply { drawColor(Color.WHITE) }.also { c ->
                val paint = Paint().apply { textSize = 110f }
                c.drawText("HELLO", 120f, 190f, paint)
                c.drawText("WORLD", 520f, 190f, paint)
            }
        }
        // setup() takes the activity through create, start and resume before the test touches its
        // view model.
        val activity = Robolectric.buildActivity(ScreenshotActivity::class.java).setup().get()
        val state = activity.viewModel.screenshotStateFlow
        // The crop listener reports a window only after it has stayed unchanged for 500 ms (see
        // the second test), so the initial region reaches the state only after this.
        advance(500)
        // The initial region is the bitmap inset by 10 percent on every side: 100 of 1000
        // horizontally and 30 of 300 vertically.
        assertEquals(Rect(100, 30, 900, 270), state.value.cropRegion)
        // A drag of the window's top-left corner by 400 bitmap pixels leaves only the second word inside.
        val cropper = activity.window.decorView.all().filterIsInstance<CropImageView>().single()
        // cropWindowRect is in view coordinates, so the touch lands exactly on the window's
        // top-left handle.
        val corner = cropper.cropWindowRect!!
        cropper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, corner.left, corner.top, 0))
        // No ACTION_UP follows, so the check below relies only on the window change that the move
        // causes.
        cropper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, corner.left + cropper.width * 0.4f, corner.top, 0))
        advance(500)
        // Only the left edge moves, from 100 to 100 + 400 = 500; top, right and bottom keep 30,
        // 900 and 270.
        assertEquals(Rect(500, 30, 900, 270), state.value.cropRegion)
        // The icon has no view-level label, so the search button is found through the LayoutNode
        // in the view's tag whose child shows the Search icon.
        activity.window.decorView.all().last { v -> (v.tag as? LayoutNode)?.children?.any { it.image === Icons.Filled.Search } == true }.performClick()
        // Recognition takes real time, so the test sleeps and drains the looper each round until
        // loading clears, giving up after 60 seconds of wall-clock time.
        val deadline = System.currentTimeMillis() + 60_000
        do { Thread.sleep(50); advance(0) } while (state.value.loading && System.currentTimeMillis() < deadline)
        // The extra 600 ms lets the result reach the composed text field before it is read.
        advance(600)
        val field = activity.window.decorView.all().filterIsInstance<EditText>().single()
        // Only the second word is read, and getGlobalVisibleRect returning true shows the field is
        // on screen rather than merely present in the tree.
        assertEquals("WORLD" to true, field.text.toString() to field.getGlobalVisibleRect(Rect()))
    }

    @Test
    fun settledNewWindowsReportOnceAndNotWithGuidelines() {
        val reports = mutableListOf<CropAction>()
        val settled = mutableStateOf<Rect?>(null)
        // Each listener gets its own scope on the main dispatcher, so its delays run on the looper
        // clock; both listeners share reports and settled.
        fun listener(guidelines: Boolean) = CropWindowListener(CoroutineScope(Dispatchers.Main), guidelines, { reports += it }, settled)
        val listener = listener(false)
        listener.onCropWindowChanged(Rect(0, 0, 5, 5))
        advance(300)
        listener.onCropWindowChanged(Rect(0, 0, 6, 6))
        // The second change, made at 300 ms, restarts the wait: nothing is reported 499 ms after
        // it, and the report comes at exactly 500 ms with the latest window.
        advance(499)
        assertEquals(0, reports.size)
        advance(1)
        // A settled window is reported once as CROPPED_IMAGE and is also stored in settled.
        assertEquals(listOf(CropAction.CROPPED_IMAGE) to Rect(0, 0, 6, 6), reports to settled.value)
        // Repeating the window that already settled adds no second report, even after the delay
        // has passed.
        listener.onCropWindowChanged(Rect(0, 0, 6, 6))
        advance(600)
        // A listener built with guidelines on neither reports nor changes settled, so the final
        // state equals the one after the first settle.
        listener(true).onCropWindowChanged(Rect(1, 1, 2, 2))
        advance(600)
        assertEquals(listOf(CropAction.CROPPED_IMAGE) to Rect(0, 0, 6, 6), reports to settled.value)
    }

    @Test
    fun disabledViewGetsOnlyTheResultListener() {
        fun configured(enabled: Boolean) = CropImageView(RuntimeEnvironment.getApplication()).also {
            // Only the enabled flag varies; the configurer is invoked with the same cropper it was
            // built with, and every callback is empty.
            CropViewConfigurer(null, it, enabled, {}, CoroutineScope(Dispatchers.Main), false, {}, mutableStateOf(null), {})(it)
        }
        // A disabled view gets H set while E and F stay null; an enabled view gets all three.
        configured(false).apply { assertNotNull(H); assertNull(E); assertNull(F) }
        configured(true).apply { assertNotNull(H); assertNotNull(E); assertNotNull(F) }
    }
}
