package app.mellarix

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.canhub.cropper.CropImageView
import drawing.DrawingView

/**
 * The cropper view for a bitmap, set up by CropViewConfigurer. Once the image is set, and each time the crop window
 * settles, the image is cropped and the crop's rectangle goes to onCropChanged. overlay draws over the settled window, in
 * its place and size on the screen (view pixels), again when the view is laid out anew. The strokes show over the image;
 * while onStroke is set, a drag draws one instead of working the crop window.
 */
@Composable
fun CropWindow(
    bitmap: Bitmap?, onCropChanged: (Rect?) -> Unit, overlay: Function4<*, Rect, *, *, *>, modifier: Modifier = Modifier,
    strokes: List<List<Long>> = emptyList(), onStroke: ((List<Long>) -> Unit)? = null,
) {
    val context = LocalContext.current
    // The size stays 0 to 0 until the first layout, and the overlay waits for a width above zero.
    val size = remember { mutableStateOf(0 to 0) }
    // The view is created once and kept, so the layout listener is added only once.
    val view = remember { CropImageView(context).apply { addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> size.value = v.width to v.height } } }
    val scope = rememberCoroutineScope()
    val window = remember { mutableStateOf<Rect?>(null) }
    // A null action means nothing to do; CROPPED_IMAGE asks for a crop. A finished crop clears the
    // action before calling onCropChanged.
    val action = remember { mutableStateOf<CropAction?>(null) }
    Box(modifier) {
        AndroidView({ view }, update = CropViewConfigurer(
            action.value, view, true, { action.value = null; onCropChanged(it) }, scope, false,
            { action.value = it }, window, { action.value = CropAction.CROPPED_IMAGE },
        )::invoke)
        // The drawing view lies above the cropper and fills the box.
        AndroidView({ DrawingView(it, view) }, Modifier.fillMaxSize()) {
            it.image = bitmap
            it.strokes = strokes
            it.onStroke = onStroke
            // This redraws after a new image, new strokes or a new handler.
            it.invalidate()
        }
        val density = LocalDensity.current.density
        // The overlay needs a settled window and a laid-out view. The float window rectangle is
        // rounded to whole pixels.
        if (window.value != null && size.value.first > 0) view.cropWindowRect?.let { Rect().apply(it::round) }?.let {
            // Pixels become dp padding: left 240 px at density 3.0 puts the overlay 80 dp from the
            // start.
            Box(Modifier.padding(start = (it.left / density).dp, top = (it.top / density).dp)) {
                @Suppress("UNCHECKED_CAST")
                (overlay as (Any?, Any?, Any?, Any?) -> Any?)(this, it, currentComposer, 0)
            }
        }
    }
    // This is keyed on the bitmap. A null bitmap keeps the current image.
    LaunchedEffect(bitmap) { bitmap?.let(view::setImageBitmap) }
}
