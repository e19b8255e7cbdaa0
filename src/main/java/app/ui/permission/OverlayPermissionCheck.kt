/*
 * Decides the pager's next step: on page 0 nothing happens. Otherwise, missing runtime permissions
 * send it to page 1, and a missing draw-over-other-apps permission sends it to page 2. With both
 * granted, onGranted runs, and the call suspends only during page animations.
 */
package app.ui.permission

import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.pager.PagerState
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.CoroutineScope

class OverlayPermissionCheck(
    val state: PagerState,
    val permissionsState: MultiplePermissionsState,
    val context: Context,
    val onGranted: Function0<Unit>
) {
    suspend fun run(scope: CoroutineScope) {
        val pager = state
        val raw = pager.currentPage
        if (raw != 0) {
            if (permissionsState.allPermissionsGranted) {
                val appContext = context
                val canDrawOverlays = Settings.canDrawOverlays(appContext)
                if (canDrawOverlays) {
                    onGranted.invoke()
                } else {
                    pager.animateScrollToPage(2)
                }
            } else {
                pager.animateScrollToPage(1)
            }
        }
    }
}
