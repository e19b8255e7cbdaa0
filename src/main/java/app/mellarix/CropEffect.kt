package app.mellarix

import android.graphics.Rect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Reports a cropped image after a short delay if the window rect has changed.
 */
internal suspend fun applyCropAfterDelay(
    windowRect: android.graphics.Rect,
    showGuidelines: Boolean,
    onCropWindowChanged: (CropAction) -> Unit,
    imageStateHolder: MutableState<Rect?>
) {
    // Waits half a second before comparing, so rapid successive rects are reported once settled.
    delay(500)
    // Reports only a new rect and only while guidelines are hidden; storing it prevents duplicate
    // reports.
    if (imageStateHolder.value != windowRect && !showGuidelines) {
        onCropWindowChanged(CropAction.CROPPED_IMAGE)
        imageStateHolder.value = windowRect
    }
}
