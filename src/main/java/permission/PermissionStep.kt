package permission

import app.capture.R

// One page of the permission onboarding; the ordinal is the pager page. The illustration is a drawable id.
enum class PermissionStep(
    val titleRes: Int,
    val descriptionRes: Int,
    val rationaleRes: Int?,
    val illustration: Int,
    val actionRes: Int,
) {
    /**
     * Only STORAGE has a rationale; null means none is shown. Declaration order is page order, so
     * reordering moves pages.
     */
    SCREEN_CAPTURE(R.string.permission_capture_title, R.string.permission_capture_text, null, android.R.drawable.ic_menu_camera, R.string.permission_next),
    STORAGE(R.string.permission_storage_title, R.string.permission_storage_text, R.string.permission_storage_rationale, android.R.drawable.ic_menu_gallery, R.string.permission_allow),
    OVERLAY(R.string.permission_overlay_title, R.string.permission_overlay_text, null, android.R.drawable.ic_menu_view, R.string.permission_allow),
}
