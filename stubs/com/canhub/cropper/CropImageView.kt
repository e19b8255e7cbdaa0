// Stand-in for CanHub's image cropper view (com.canhub.cropper): a bitmap with a crop window, moved and resized by touch, that really crops.
package com.canhub.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt

class CropImageView(context: Context) : View(context) {
    fun interface OnCropImageCompleteListener { fun onCropImageComplete(view: CropImageView, result: CropResult) }

    /** Hears each move of the crop window, with the new window in bitmap pixels. */
    fun interface OnSetCropWindowChangeListener { fun onCropWindowChanged(rect: Rect) }

    fun interface OnSetImageUriCompleteListener { fun onSetImageUriComplete(view: CropImageView, uri: Uri?, error: Exception?) }

    class CropResult(val bitmap: Bitmap?, val uriContent: Uri?, val cropRect: Rect?, val error: Exception?)

    // R8 names of the complete, window-change and image-set listeners.
    @JvmField var H: OnCropImageCompleteListener? = null
    @JvmField var E: OnSetCropWindowChangeListener? = null
    @JvmField var F: OnSetImageUriCompleteListener? = null

    var bitmap: Bitmap? = null
        private set
    private var window: Rect? = null
    private var lastX = 0f
    private var lastY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The window starts inset from the image's edges by a tenth of its size on each side. */
    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        window = Rect(bitmap.width / 10, bitmap.height / 10, bitmap.width * 9 / 10, bitmap.height * 9 / 10)
        requestLayout()
        invalidate()
        // CanHub fires this listener only after setImageUriAsync loads; this stub also fires it
        // here, with a null uri.
        F?.onSetImageUriComplete(this, null, null)
    }

    /** The crop window in bitmap pixels, kept inside the bitmap. */
    var cropRect: Rect?
        get() = window?.let(::Rect)
        set(value) {
            val b = bitmap ?: return
            val r = Rect(value ?: Rect(0, 0, b.width, b.height))
            if (!r.intersect(0, 0, b.width, b.height)) return
            window = r
            invalidate()
            E?.onCropWindowChanged(Rect(r))
        }

    /** The crop window where it shows in this view, in view pixels. */
    val cropWindowRect: RectF?
        get() {
            val r = window ?: return null
            val s = scale()
            return RectF(left() + r.left * s, top() + r.top * s, left() + r.right * s, top() + r.bottom * s)
        }

    private fun scale() = bitmap?.let { minOf(width.toFloat() / it.width, height.toFloat() / it.height) }?.takeIf { it > 0 } ?: 1f
    private fun left() = bitmap?.let { (width - it.width * scale()) / 2 } ?: 0f
    private fun top() = bitmap?.let { (height - it.height * scale()) / 2 } ?: 0f

    /** The bitmap's aspect ratio, as large as the space given allows. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val b = bitmap ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        fun max(spec: Int, own: Int) = if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED) Float.MAX_VALUE else MeasureSpec.getSize(spec) / own.toFloat()
        val s = minOf(max(widthMeasureSpec, b.width), max(heightMeasureSpec, b.height)).takeIf { it < Float.MAX_VALUE } ?: 1f
        setMeasuredDimension(resolveSize((b.width * s).toInt(), widthMeasureSpec), resolveSize((b.height * s).toInt(), heightMeasureSpec))
    }

    // The edges a drag moves (1 left, 2 top, 4 right, 8 bottom), chosen where it starts: those within a touch's reach, else
    // all four (the window moves) when it starts inside the window.
    private var edges = 0

    /** A drag near an edge or corner moves it (the window keeping its minimum size), elsewhere inside moves the window. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || window == null) return false
        val b = bitmap!!
        val r = Rect(window)
        val s = scale()
        val reach = 24 * resources.displayMetrics.density / s
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val x = (event.x - left()) / s
            val y = (event.y - top()) / s
            fun near(v: Float, edge: Int, from: Int, to: Int, along: Float) = abs(v - edge) < reach && along > from - reach && along < to + reach
            edges = (if (near(x, r.left, r.top, r.bottom, y)) 1 else 0) or (if (near(y, r.top, r.left, r.right, x)) 2 else 0) or
                (if (near(x, r.right, r.top, r.bottom, y)) 4 else 0) or (if (near(y, r.bottom, r.left, r.right, x)) 8 else 0)
            if (edges == 0 && r.contains(x.toInt(), y.toInt())) edges = 15
        } else if (event.actionMasked == MotionEvent.ACTION_MOVE && edges != 0) {
            val dx = ((event.x - lastX) / s).roundToInt()
            val dy = ((event.y - lastY) / s).roundToInt()
            val min = reach.toInt()
            if (edges == 15) {
                r.offset(dx.coerceIn(-r.left, b.width - r.right), dy.coerceIn(-r.top, b.height - r.bottom))
            } else {
                if (edges and 1 != 0) r.left = (r.left + dx).coerceIn(0, r.right - min)
                if (edges and 2 != 0) r.top = (r.top + dy).coerceIn(0, r.bottom - min)
                if (edges and 4 != 0) r.right = (r.right + dx).coerceIn(r.left + min, b.width)
                if (edges and 8 != 0) r.bottom = (r.bottom + dy).coerceIn(r.top + min, b.height)
            }
            cropRect = r
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val b = bitmap ?: return
        val s = scale()
        canvas.drawBitmap(b, null, RectF(left(), top(), left() + b.width * s, top() + b.height * s), null)
        val w = cropWindowRect ?: return
        canvas.save()
        canvas.clipOutRect(w)
        canvas.drawColor(0x88000000.toInt())
        canvas.restore()
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        paint.strokeWidth = 3f
        canvas.drawRect(w, paint)
    }

    /**
     * Crops the window (croppedImageAsync): resized to fit reqWidth x reqHeight when given, saved in the cache
     * with the format and quality (mask bit 1: JPEG, bit 2: 90), and reported to [H].
     */
    fun c(quality: Int, reqWidth: Int, reqHeight: Int, format: Bitmap.CompressFormat, options: Any?, mask: Int) {
        // The options argument is ignored; CanHub's resize options are not applied, only a shrink
        // to fit.
        val fmt = if (mask and 1 != 0) Bitmap.CompressFormat.JPEG else format
        val q = if (mask and 2 != 0) 90 else quality
        val rect = cropRect
        // Crops and saves on the calling thread and reports to H before returning; CanHub does
        // this in a background coroutine.
        val result = try {
            val r = checkNotNull(rect) { "No image to crop" }
            var out = Bitmap.createBitmap(bitmap!!, r.left, r.top, r.width(), r.height())
            if (reqWidth > 0 && reqHeight > 0) {
                val f = minOf(reqWidth.toFloat() / out.width, reqHeight.toFloat() / out.height)
                if (f < 1) out = Bitmap.createScaledBitmap(out, (out.width * f).toInt().coerceAtLeast(1), (out.height * f).toInt().coerceAtLeast(1), true)
            }
            val file = File.createTempFile("cropped", "." + fmt.name.lowercase(), context.cacheDir)
            file.outputStream().use { out.compress(fmt, q, it) }
            CropResult(out, Uri.fromFile(file), r, null)
        } catch (e: Exception) {
            CropResult(null, null, rect, e)
        }
        H?.onCropImageComplete(this, result)
    }
}
