package drawing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

// The drawings over the screenshot, in the image's pixels, scaled as the cropper beside it shows the image. While onStroke
// is set (the brush is picked) a drag draws a stroke and hands it on when it ends; otherwise touches go on to the cropper.
class DrawingView(context: Context, private val cropper: View) : View(context) {
    var image: Bitmap? = null
    var strokes: List<List<Long>> = emptyList()
    var onStroke: ((List<Long>) -> Unit)? = null
    private var current: MutableList<Long>? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4 * resources.displayMetrics.density
        color = Color.RED
    }

    /**
     * Image pixels to view pixels, e.g. a 540-wide cropper showing a 1080-wide image gives 0.5; 1
     * without an image or a width.
     */
    private fun scale() = image?.let { cropper.width.toFloat() / it.width }?.takeIf { it > 0 } ?: 1f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while no brush is picked lets touches reach the cropper.
        val done = onStroke ?: return false
        // Points are stored in image pixels, so strokes stay put when the view is rescaled.
        val point = packFloats(event.x / scale(), event.y / scale())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> current = mutableListOf(point)
            MotionEvent.ACTION_MOVE -> current?.add(point)
            // An UP without a DOWN is ignored; the stroke is cleared before it is handed on.
            MotionEvent.ACTION_UP -> current?.let { current = null; done(it + point) }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val s = scale()
        for (stroke in strokes + listOfNotNull(current)) canvas.drawPath(Path().apply {
            stroke.forEachIndexed { i, p -> if (i == 0) moveTo(unpackFloat1(p) * s, unpackFloat2(p) * s) else lineTo(unpackFloat1(p) * s, unpackFloat2(p) * s) }
        }, paint)
    }
}
