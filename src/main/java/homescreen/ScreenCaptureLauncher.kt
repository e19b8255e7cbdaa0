/*
 * Gets the MediaProjectionManager from the given activity and launches its screen capture consent
 * intent through launcher, whose result callback receives the user's choice.
 */
package homescreen

import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjectionManager
import androidx.activity.result.ActivityResultLauncher

class ScreenCaptureLauncher(
    val launcher: ActivityResultLauncher<Intent>,
    // Both kinds launch the same screen capture request
    val kind: Int,
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        val manager =
            activity.getSystemService("media_projection") as MediaProjectionManager
        val intent = manager.createScreenCaptureIntent()
        launcher.launch(intent)
    }
}
