/*
 * Runs MainActivity from a fresh install through the three onboarding pages: screen capture,
 * storage and overlay. It taps buttons and feeds back permission grants and activity results
 * through Robolectric shadows. The helpers idle the main looper, flatten the window's view tree,
 * and find a button by its string's text, climbing to the nearest clickable parent. Each page is
 * checked by its exact text list and single illustration. Two tests step around the activity: one
 * reloads StoragePermissions under older SDK levels, and one runs OverlayPermissionCheck directly
 * on a pager.
 */
package app.ui.permission

import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.res.ResourcePainter
import app.capture.R
import app.start.MainActivity
import app.testing.AppRunner
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import permission.PermissionStep.OVERLAY
import permission.PermissionStep.SCREEN_CAPTURE
import permission.PermissionStep.STORAGE
import permissions.StoragePermissions

/** The onboarding pager of a fresh install, driven through MainActivity as a user would. */
@RunWith(AppRunner::class)
class OnboardingTest {
    /**
     * Each test sets c before using the helpers; a and sa are read through it.
     */
    private lateinit var c: ActivityController<MainActivity>
    private val a get() = c.get()
    private val sa get() = shadowOf(a)
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Read from StoragePermissions, whose list depends on the SDK level the class was loaded
     * under.
     */
    private val perms = StoragePermissions.requiredPermissions.toTypedArray()

    /**
     * Idles first, so pending compositions and page changes are in the tree before the walk.
     */
    private fun views(): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        val all = mutableListOf<View>()
        fun walk(v: View) { all += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(a.window.decorView)
        return all
    }

    /**
     * Removes the first text equal to the activity's title, which leaves only page content.
     */
    private fun texts() = views().mapNotNull { (it as? TextView)?.text?.toString() } - a.title.toString()

    private fun tap(res: Int) {
        var v = views().first { it is TextView && it.text == a.getString(res) }
        // The text view itself is not clickable; the click listener sits on an ancestor.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** The page shown: title, description (or [text]), button label, and its one illustration. */
    private fun shows(step: PermissionPage, text: Int = step.descriptionRes) {
        // Exact equality: the page shows these three texts in this order and no others.
        assertEquals(listOf(step.titleRes, text, step.actionRes).map(a::getString), texts())
        // Each ImageView's tag is the LayoutNode holding its image, and exactly one illustration
        // must be shown.
        assertEquals(listOf(ResourcePainter(step.illustration)), views().filterIsInstance<ImageView>().map { (it.tag as LayoutNode).image })
    }

    private fun showsHome() = assertEquals(a.getString(R.string.capture_card_title), texts().first())

    @Test
    fun userWalksThePager() {
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        shows(SCREEN_CAPTURE)
        tap(R.string.permission_next)
        shows(STORAGE)
        tap(R.string.permission_allow)
        // On this SDK only the media images permission is requested.
        assertEquals(listOf(READ_MEDIA_IMAGES), sa.lastRequestedPermission.requestedPermissions.toList())
        app.grantPermissions(*perms)
        // Pausing and resuming makes the pager recheck the grants and move on to the overlay page.
        c.pause().resume()
        shows(OVERLAY)
        tap(R.string.permission_allow)
        val overlay = sa.nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        // The overlay grant is set while the settings page is open, before the activity resumes.
        ShadowSettings.setCanDrawOverlays(true)
        c.pause()
        sa.receiveResult(overlay, Activity.RESULT_CANCELED, null) // the settings page returns no result code
        c.resume()
        showsHome()
        // nextStartedActivity pops the latest started activity first. Robolectric records the
        // permission request as an activity with that action.
        assertEquals(listOf(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, "android.content.pm.action.REQUEST_PERMISSIONS"),
            generateSequence { sa.nextStartedActivity }.map { it.action }.toList()) // latest first
    }

    @Test
    fun rationaleOpensAppSettingsAndAllowedOverlayGoesHome() {
        // With a rationale due, the storage page shows its rationale text and sends the user to
        // settings instead of asking.
        perms.forEach { shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(it, true) }
        c = Robolectric.buildActivity(MainActivity::class.java).setup()
        shows(SCREEN_CAPTURE) // a page without rationale text keeps its description
        tap(R.string.permission_next)
        shows(STORAGE, R.string.permission_storage_rationale)
        tap(R.string.permission_allow)
        val settings = sa.nextStartedActivity
        // The app details settings page for this package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${a.packageName}", settings.action to settings.dataString)
        // No runtime permission request was made.
        assertNull(sa.lastRequestedPermission)
        app.grantPermissions(*perms)
        c.pause().resume()
        shows(OVERLAY)
        ShadowSettings.setCanDrawOverlays(true) // allowed meanwhile: the button goes home without settings
        tap(R.string.permission_allow)
        showsHome()
        // Nothing was started, not even the overlay settings.
        assertNull(sa.nextStartedActivity)
    }

    @Test
    fun permissionListsBySdk() {
        assertEquals(listOf(READ_MEDIA_IMAGES), StoragePermissions.requiredPermissions)
        // The list is fixed at class load: load the class afresh under an older SDK_INT (only SDK 35 is at hand).
        fun listAt(sdk: Int): Any? {
            // Sets the static SDK_INT field through reflection before the class is loaded again.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            val name = StoragePermissions::class.java.name
            // Reads the class bytes from the test class path.
            val bytes = javaClass.classLoader!!.getResourceAsStream(name.replace('.', '/') + ".class")!!.readBytes()
            // Defining the class again in a child loader runs its static initialiser under the new
            // SDK_INT, and the field is read from that copy.
            return object : ClassLoader(javaClass.classLoader) { val k = defineClass(name, bytes, 0, bytes.size) }.k.getField("requiredPermissions").get(null)
        }
        assertEquals(listOf(READ_MEDIA_IMAGES), listAt(33))
        // Below SDK 33 the list switches to write external storage.
        assertEquals(listOf(WRITE_EXTERNAL_STORAGE), listAt(32))
    }

    @Test
    fun overlayCheckBranches() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        /** The page after the check from [page], or -1 when onGranted ran. */
        fun next(page: Int, granted: Boolean, overlay: Boolean): Int {
            if (granted) app.grantPermissions(*perms) else app.denyPermissions(*perms)
            ShadowSettings.setCanDrawOverlays(overlay)
            // A three-page pager that starts at page.
            val state = PagerState(page) { 3 }
            var done = false
            // The check suspends, so it runs inside runBlocking with that scope.
            runBlocking { OverlayPermissionCheck(state, MutableMultiplePermissionsState(activity, perms.toList()), activity) { done = true }.run(this) }
            return if (done) -1 else state.currentPage
        }
        // Everything granted on the first page: the page stays and onGranted does not run.
        assertEquals(0, next(0, true, true))
        // Storage denied on the overlay page sends the pager back to page 1.
        assertEquals(1, next(2, false, true))
        // Overlay missing on the storage page moves the pager forward to page 2.
        assertEquals(2, next(1, true, false))
        // Everything granted on the last page: onGranted runs.
        assertEquals(-1, next(2, true, true))
    }
}
