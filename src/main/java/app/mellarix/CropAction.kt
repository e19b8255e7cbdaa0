package app.mellarix

import android.graphics.Rect
import androidx.compose.runtime.MutableState
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// What the crop screen asks of the cropper view; CROPPED_IMAGE: crop the image to the window.
enum class CropAction { CROPPED_IMAGE }

// The branch of CropViewConfigurer's `when` for each CropAction ordinal (1 = crop as JPEG).
object CropActionWhenMappings {
    /**
     * Every ordinal maps to 1, so every action takes the JPEG crop branch, including any
     * CropAction added later.
     */
    val mapping = IntArray(CropAction.entries.size) { 1 }
}

// Hands the rectangle of each finished crop on.
class CropResultListener(val onCropChanged: (Rect?) -> Unit) : CropImageView.OnCropImageCompleteListener {
    /**
     * A null cropRect is passed on as null.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) = onCropChanged(result.cropRect)
}

// Lets each crop window change settle (applyCropAfterDelay); a newer change cancels the pending one.
class CropWindowListener(
    val scope: CoroutineScope,
    val showGuidelines: Boolean,
    val onCropWindowChanged: (CropAction) -> Unit,
    val imageStateHolder: MutableState<Rect?>,
) : CropImageView.OnSetCropWindowChangeListener {
    private var pending: Job? = null

    override fun onCropWindowChanged(rect: Rect) {
        // Cancelling first means that of several quick changes only the last reaches
        // applyCropAfterDelay.
        pending?.cancel()
        // Rect(rect) copies the rectangle, so the view reusing its own Rect cannot alter the
        // pending one.
        pending = scope.launch { applyCropAfterDelay(Rect(rect), showGuidelines, onCropWindowChanged, imageStateHolder) }
    }
}
