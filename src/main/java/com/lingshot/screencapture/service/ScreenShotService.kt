/*
 * Runs one foreground capture session. onStartCommand posts the notification, turns the consent
 * result into a MediaProjection and points a mirroring virtual display at an ImageReader. The
 * reader's listener publishes each frame as a bitmap in the shared screenshot flow. The
 * projection's stop callback ends the service, and onDestroy removes the button, then releases the
 * display and stops the projection, undoing the setup in reverse order.
 */
package com.lingshot.screencapture.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.view.WindowManager
import android.widget.ImageButton
import app.capture.R
import app.start.ScreenshotActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The screen capture service. Started with the capture consent result (EXTRA_RESULT_CODE, EXTRA_DATA),
 * it mirrors the screen into an ImageReader and keeps the latest frame in [screenshot] until it stops.
 * Meanwhile a floating button over other apps opens [ScreenshotActivity] on that frame.
 */
class ScreenShotService : Service() {
    private var projection: MediaProjection? = null
    private var display: VirtualDisplay? = null
    private var button: ImageButton? = null

    override fun onBind(intent: Intent?) = null

    /**
     * The notification channel is created on every start; the service then enters the foreground
     * before the projection below is requested.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        startForeground(1, Notification.Builder(this, CHANNEL).setSmallIcon(android.R.drawable.ic_menu_camera).build())
        // Without the consent data there is nothing to project, so the service stops itself and
        // asks not to be restarted.
        val data = intent?.getParcelableExtra<Intent>(EXTRA_DATA) ?: return START_NOT_STICKY.also { stopSelf() }
        val metrics = resources.displayMetrics
        // The reader matches the screen's pixel size, and at most two images are held at once;
        // acquireLatestImage skips older ones.
        val reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2)
        reader.setOnImageAvailableListener({ r ->
            r.acquireLatestImage()?.use { image ->
                val plane = image.planes[0]
                // Rows can carry padding, so the bitmap is as wide as rowStride / pixelStride: a
                // 1080-pixel screen with rowStride 4352 and pixelStride 4 gives a 1088-wide bitmap
                // that the buffer fills exactly.
                val bitmap = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, image.height, Bitmap.Config.ARGB_8888)
                bitmap.copyPixelsFromBuffer(plane.buffer)
                // Cutting back to image.width drops the padding columns, and use closes the image
                // so the reader can hand out the next one.
                screenshot.value = Bitmap.createBitmap(bitmap, 0, 0, image.width, image.height)
            }
        }, null)
        // A missing result code reads as 0.
        projection = (getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
            .getMediaProjection(intent.getIntExtra(EXTRA_RESULT_CODE, 0), data)
        projection?.registerCallback(object : MediaProjection.Callback() {
            // When the system ends the projection, the service stops too, which leads to
            // onDestroy.
            override fun onStop() = stopSelf()
        }, null)
        // AUTO_MIRROR copies the default display into the reader's surface at the screen's size
        // and density.
        display = projection?.createVirtualDisplay(
            "capture", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, null,
        )
        // Only the first start adds the overlay, so a repeated start command does not stack a
        // second button.
        if (button == null) button = ImageButton(this).apply {
            setImageResource(android.R.drawable.ic_menu_camera)
            setOnClickListener {
                // A service has no task of its own, so the activity needs a new task.
                startActivity(Intent(context, ScreenshotActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            (getSystemService(WINDOW_SERVICE) as WindowManager).addView(this, WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT,
            ))
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        button?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it) }
        display?.release()
        projection?.stop()
    }

    companion object {
        /**
         * Keys of the start intent: the consent result code and the consent data intent.
         */
        const val EXTRA_RESULT_CODE = "result_code"
        const val EXTRA_DATA = "data"
        private const val CHANNEL = "capture"

        // Which of the two capture modes the last capture card chose (set by homescreen.PermissionAction).
        @JvmStatic
        var alternateMode = false

        /**
         * Process-wide latest frame; it is null until the first frame arrives, and onDestroy does
         * not clear it.
         */
        val screenshot = MutableStateFlow<Bitmap?>(null)
    }
}
