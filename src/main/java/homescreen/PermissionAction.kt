/*
 * Acts as one click action for permission flows, chosen by kind: kinds 0 and 1 serve the home
 * screen cards, and kind 2 serves permission steps. The private constructor stores its arguments
 * in untyped slots, and each path casts them back, so the meaning of subject, argument, target,
 * payload and callback depends on kind. On the home path, a granted permission leads to stopping
 * or requesting screen capture, and ScreenShotService.alternateMode is then set from kind.
 */
package homescreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import com.lingshot.screencapture.service.ScreenShotService
import common.showRationale
import home.HomeEffect
import home.HomeState
import home.ToggleFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.StepNavigator
import app.ui.permission.DelayedNavigation
import permission.PermissionStep
import permissions.StoragePermissions

class PermissionAction private constructor(
    val kind: Int,
    val subject: Any?,
    val argument: Any?,
    val context: Context,
    val target: Any?,
    val payload: Any?,
    val callback: Any?,
    val launcher: ActivityResultLauncher<Intent>,
) : () -> Unit {

    /**
     * Step form: subject is the step, argument the scope, target the permission state, payload
     * onGranted and callback the navigator, with kind fixed at 2.
     */
    constructor(
        step: PermissionStep,
        scope: CoroutineScope,
        state: MultiplePermissionsState,
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        onGranted: () -> Unit,
        navigator: StepNavigator,
    ) : this(2, step, scope, context, state, onGranted, navigator, launcher)

    /**
     * Home card form: kind 0 or 1 selects invokePermissionState, and any other value takes the
     * step path.
     */
    constructor(
        state: PermissionState?,
        rationale: String,
        context: Context,
        activity: Activity?,
        homeState: HomeState,
        onEvent: (HomeEffect) -> Unit,
        launcher: ActivityResultLauncher<Intent>,
        kind: Int,
    ) : this(kind, state, rationale, context, activity, homeState, onEvent, launcher)

    override fun invoke() {
        when (kind) {
            0 -> invokePermissionState(0)
            1 -> invokePermissionState(1)
            else -> invokeStep()
        }
    }

    private fun invokePermissionState(kind: Int) {
        val state = subject as PermissionState?
        if (state != null) {
            val status = state.status
            // An ungranted permission either shows the rationale text or launches the system
            // request, and returns before alternateMode is touched.
            if (!status.isGranted) {
                if (state.status.shouldShowRationale) {
                    showRationale(context, argument as String)
                    return
                }
                state.launchPermissionRequest()
                return
            }
        }
        val activity = target as Activity?
        if (activity != null) {
            // Flag true means capture is running, so ScreenShotService is stopped and ToggleFlag
            // is sent for HomeEffectHandler to flip. Otherwise screen capture consent is
            // requested.
            val shotActive = (payload as HomeState).flag
            @Suppress("UNCHECKED_CAST")
            val onToggle = callback as (HomeEffect) -> Unit
            val screenAction = ScreenCaptureLauncher(launcher, kind)
            if (shotActive) {
                val previousMode = ScreenShotService.alternateMode
                activity.stopService(Intent(activity, ScreenShotService::class.java))
                onToggle(ToggleFlag)
            } else {
                screenAction(activity)
            }
        }
        // Reached when the permission is granted or state is null, even without an activity: kind
        // 0 sets alternate mode and kind 1 clears it.
        ScreenShotService.alternateMode = kind == 0
    }

    private fun invokeStep() {
        when (subject as PermissionStep) {
            // Navigation runs in a coroutine on the given scope through DelayedNavigation.
            PermissionStep.SCREEN_CAPTURE -> (argument as CoroutineScope).launch {
                DelayedNavigation(callback as StepNavigator).run(this)
            }
            PermissionStep.STORAGE -> {
                val mp = target as MultiplePermissionsState
                // When a rationale is due, the app details settings page for this package opens in
                // place of another request.
                if (mp.shouldShowRationale) {
                    context.startActivity(
                        Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:" + context.packageName)
                        )
                    )
                } else {
                    mp.launchMultiplePermissionRequest()
                }
            }
            PermissionStep.OVERLAY -> {
                val perms = StoragePermissions.requiredPermissions
                // Without overlay permission, the system overlay settings screen is launched
                // through launcher, whose result callback handles the return; otherwise onGranted
                // runs at once.
                if (!Settings.canDrawOverlays(context)) {
                    launcher.launch(
                        Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                    )
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (payload as () -> Unit).invoke()
                }
            }
            else -> {}
        }
    }
}
