/*
 * Configures a crop view when invoked with it. The crop action is mapped through
 * CropActionWhenMappings to pick a branch that calls into cropImageView, and then listeners built
 * from the constructor callbacks are attached to the view argument. The branch call goes to the
 * cropImageView field, whereas the listeners go to the view passed to invoke.
 */
package app.mellarix

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.compose.runtime.MutableState
import callbacks.IndexedCallback
import com.canhub.cropper.CropImageView
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope

internal class CropViewConfigurer(
    private val cropAction: CropAction?,
    private val cropImageView: CropImageView,
    private val enabled: Boolean,
    private val onCropChanged: (Rect?) -> Unit,
    private val scope: CoroutineScope,
    private val showGuidelines: Boolean,
    private val onCropWindowChanged: (CropAction) -> Unit,
    private val imageStateHolder: MutableState<Rect?>,
    private val onReady: () -> Unit
) : Function1<CropImageView, Unit> {

    override fun invoke(view: CropImageView) {
        // A null action maps to -1 and falls through to the default branch.
        when (if (cropAction != null) CropActionWhenMappings.mapping[cropAction.ordinal] else -1) {
            1 -> {
                val compressFormat = Bitmap.CompressFormat.JPEG
                // Quality 90 JPEG output is requested only for the action mapped to 1.
                cropImageView.c(90, 0, 0, compressFormat, null, 3)
            }
            else -> {
                val logger = v4.a_2.a
                val args2 = arrayOf<Any>()
                logger.javaClass
                androidx.emoji2.text.c_2.f(args2)
            }
        }
        // This is set whatever enabled is, so onCropChanged is wired even when window tracking is
        // skipped.
        view.H = CropResultListener(onCropChanged)
        // When disabled, E and F keep whatever values the view already had.
        if (enabled) {
            view.E = CropWindowListener(scope, showGuidelines, onCropWindowChanged, imageStateHolder)
            view.F = IndexedCallback(onReady, 17)
        }
    }
}
