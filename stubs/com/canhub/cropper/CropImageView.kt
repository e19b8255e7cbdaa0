// Stand-in for CanHub's image cropper view (com.canhub.cropper): a bitmap with a movable crop window that really crops.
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

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        window = Rect(0, 0, bitmap.width, bitmap.height)
        invalidate()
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

    private fun scale() = bitmap?.let { minOf(width.toFloat() / it.width, height.toFloat() / it.height) }?.takeIf { it > 0 } ?: 1f

    /** A drag moves the window over the bitmap. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || window == null) return false
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            val b = bitmap!!
            val r = Rect(window)
            val dx = ((event.x - lastX) / scale()).toInt().coerceIn(-r.left, b.width - r.right)
            val dy = ((event.y - lastY) / scale()).toInt().coerceIn(-r.top, b.height - r.bottom)
            r.offset(dx, dy)
            cropRect = r
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val b = bitmap ?: return
        val s = scale()
        val left = (width - b.width * s) / 2
        val top = (height - b.height * s) / 2
        canvas.drawBitmap(b, null, RectF(left, top, left + b.width * s, top + b.height * s), null)
        val r = window ?: return
        val w = RectF(left + r.left * s, top + r.top * s, left + r.right * s, top + r.bottom * s)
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
        val fmt = if (mask and 1 != 0) Bitmap.CompressFormat.JPEG else format
        val q = if (mask and 2 != 0) 90 else quality
        val rect = cropRect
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
