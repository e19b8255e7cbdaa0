package presentation

import android.graphics.Bitmap
import android.graphics.Rect
import app.ocr.RecognitionSuccess
import com.lingshot.screenshot_presentation.ScreenShotViewModel
import drawing.DrawingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import model.ActionImage
import model.BarType
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

// Reads the text of the screenshot's crop region with the recognizer into the state.
class LoadContentBlock(val viewModel: ScreenShotViewModel, val request: Bitmap?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.screenshotStateFlow
        // Loading is set before reading; JobCompletionHandler clears it unless the job was
        // cancelled.
        flow.update { it.copy(loading = true) }
        val bitmap = request ?: flow.value.screenshot
        // Copied, since intersect below changes the Rect in place.
        val region = flow.value.cropRegion?.let(::Rect)
        // A region wholly outside the bitmap fails intersect and the whole picture is read, e.g. a
        // 100x100 region at 2000,2000 on a 1080x2400 shot.
        val image = if (bitmap != null && region != null && region.intersect(0, 0, bitmap.width, bitmap.height))
            Bitmap.createBitmap(bitmap, region.left, region.top, region.width(), region.height()) else bitmap
        val result = viewModel.recognizer.recognizeText(image)
        // A failed reading keeps the previous text.
        flow.update { it.copy(result = result, text = if (result is RecognitionSuccess) result.text else it.text) }
    }
}

// Ends a load: a cancelled load leaves the state to the load that replaced it.
class JobCompletionHandler(val viewModel: ScreenShotViewModel, kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Any other end, a failure included, clears loading.
        if (cause !is CancellationException) viewModel.screenshotStateFlow.update { it.copy(loading = false) }
    }
}

// Picks a tool (the same tool again puts it down) or applies the brush strokes to the picture.
class PerformActionBlock(val viewModel: ScreenShotViewModel, val action: ActionImage, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.screenshotStateFlow.update {
        if (action == ActionImage.APPLY)
            // Applying merges the brush strokes into the applied ones and empties the brush.
            it.copy(primary = DrawingState(it.primary.strokes + it.secondary.strokes), secondary = DrawingState(), action = ActionImage.NONE)
        else it.copy(action = if (it.action == action) ActionImage.NONE else action)
    }
}

class ApplyBarTypeBlock(val viewModel: ScreenShotViewModel, val barType: BarType, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.screenshotStateFlow.update { it.copy(barType = barType) }
}
