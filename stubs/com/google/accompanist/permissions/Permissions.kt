// Stand-in for accompanist-permissions (com.google.accompanist.permissions): states read live from the activity.
package com.google.accompanist.permissions

import android.app.Activity
import android.content.pm.PackageManager

sealed interface PermissionStatus {
    object Granted : PermissionStatus
    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

val PermissionStatus.isGranted get() = this == PermissionStatus.Granted

val PermissionStatus.shouldShowRationale get() = this is PermissionStatus.Denied && shouldShowRationale

interface PermissionState {
    val permission: String
    val status: PermissionStatus
    fun launchPermissionRequest()
}

interface MultiplePermissionsState {
    val permissions: List<PermissionState>
    val allPermissionsGranted: Boolean
    val shouldShowRationale: Boolean
    fun launchMultiplePermissionRequest()
}

/** Request code of the permission requests; results reach the activity's onRequestPermissionsResult. */
const val PERMISSION_REQUEST_CODE = 0x5045

class MutablePermissionState(private val activity: Activity, override val permission: String) : PermissionState {
    /**
     * Accompanist keeps status in Compose state, so a change recomposes its readers; this getter
     * asks the activity on each read, so a change triggers no recomposition.
     */
    override val status: PermissionStatus
        get() = if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) PermissionStatus.Granted
        else PermissionStatus.Denied(activity.shouldShowRequestPermissionRationale(permission))

    /**
     * Accompanist launches through an ActivityResultLauncher and throws when none is attached;
     * this stub calls requestPermissions directly.
     */
    override fun launchPermissionRequest() = activity.requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
}

class MutableMultiplePermissionsState(private val activity: Activity, permissions: List<String>) : MultiplePermissionsState {
    override val permissions = permissions.map { MutablePermissionState(activity, it) }
    override val allPermissionsGranted get() = permissions.all { it.status.isGranted }
    override val shouldShowRationale get() = permissions.any { it.status.shouldShowRationale }

    override fun launchMultiplePermissionRequest() =
        activity.requestPermissions(permissions.map { it.permission }.toTypedArray(), PERMISSION_REQUEST_CODE)
}
