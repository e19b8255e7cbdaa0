package presentation

import android.graphics.Bitmap
import android.graphics.Rect
import app.ocr.RecognitionResult
import drawing.DrawingState
import model.ActionImage
import model.BarType

// primary holds the applied strokes, secondary the strokes of the brush in use; result is the last reading.
data class ScreenShotState(
    val screenshot: Bitmap? = null,
    val cropRegion: Rect? = null,
    val primary: DrawingState = DrawingState(),
    val secondary: DrawingState = DrawingState(),
    val text: String? = null,
    val barType: BarType = BarType.STANDARD,
    val action: ActionImage = ActionImage.NONE,
    val loading: Boolean = false,
    val result: RecognitionResult? = null,
) {
    /**
     * Alias of barType, not a separate setting.
     */
    val mode get() = barType
    /**
     * Same as text; null until text is read or typed.
     */
    val source get() = text
}

sealed interface ScreenShotEvent

/**
 * A null region means the whole screenshot is read.
 */
data class CropRegionChanged(val cropRegion: Rect?) : ScreenShotEvent

// Reads the text of request (the state's screenshot when null) inside the crop region.
data class ContentRequested(val request: Bitmap? = null) : ScreenShotEvent

data class ActionRequested(val action: ActionImage) : ScreenShotEvent

data class BarTypeSelected(val barType: BarType) : ScreenShotEvent

data object DrawingCleared : ScreenShotEvent

data class TextChanged(val text: String?) : ScreenShotEvent
