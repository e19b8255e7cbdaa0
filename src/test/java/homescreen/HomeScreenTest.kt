/*
 * Drives the home screen of MainActivity with storage and overlay access granted. It covers
 * toggling capture, the alternate capture mode, the notification-permission path and picking a
 * source language, then runs HomeEffectHandler against a bare HomeViewModel. Controls are found by
 * position among the clickable views under the content root, in tree order. Index 0 is the capture
 * card's toggle, 1 opens the source-language list, and 3, the last, is the alternate card's
 * toggle. Consent prompts, service starts and stops, and the floating window are observed through
 * Robolectric shadows, and each tap is followed by idling the main looper.
 */
package homescreen

import app.language.ScriptRole
import app.language.ScriptType
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.capture.R
import app.home.ApiRequest
import app.home.ApiResponse
import app.home.LanguageModel
import app.ocr.OcrRecognizer
import app.start.App
import app.start.MainActivity
import app.testing.AppRunner
import com.google.mlkit.nl.languageid.LanguageIdentifier
import com.lingshot.home_presentation.HomeViewModel
import com.lingshot.screencapture.service.ScreenShotService
import home.Collect
import home.HomeState
import home.SetScriptType
import home.ToggleFlag
import home.Update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** The home screen as the user runs it through the main activity (storage and overlay access granted), and its effects. */
@RunWith(AppRunner::class)
class HomeScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // alternateMode is static on the service and outlives a test, and the alternateMode test
        // leaves it true.
        ScreenShotService.alternateMode = false
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES)
        ShadowSettings.setCanDrawOverlays(true)
    }

    /**
     * Each test opens the activity itself, after its own grants.
     */
    private fun open() { activity = Robolectric.buildActivity(MainActivity::class.java).setup().get(); idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * A pre-order list of a view and all its descendants.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    /**
     * The first text found in the subtree.
     */
    private fun label(v: View) = all(v).firstNotNullOf { (it as? TextView)?.text?.toString() }
    private fun buttons() = all(activity.findViewById<View>(android.R.id.content)!!).filter { it.hasOnClickListeners() }
    // The capture card's and the alternate card's toggles: their label (selected or not), "-" when disabled.
    private fun cards() = buttons().let { listOf(it.first(), it.last()) }.map { label(it) + if (it.isEnabled) "" else "-" }
    /**
     * Clicks the i-th clickable view, then idles so the screen recomposes.
     */
    private fun tap(i: Int) { buttons()[i].performClick(); idle() }
    /**
     * Pops the next intent started for a result, or null when there is none.
     */
    private fun prompt() = shadowOf(activity).nextStartedActivityForResult?.intent

    @Test
    fun captureOnAndOff() {
        // With notifications granted, a tap goes straight to the capture consent prompt.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        open()
        val texts = all(activity.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }
        // The raw resource ids are used as they stand.
        assertTrue(texts.containsAll(listOf(app.getString(0x7f12012e), app.getString(0x7f12010c), app.getString(R.string.language_none))))
        assertEquals(listOf("Disabled", "Disabled"), cards())

        tap(0)
        val intent = prompt()!!
        // filterEquals compares action, data, type, component and categories, but not extras.
        assertTrue(intent.filterEquals(app.getSystemService(MediaProjectionManager::class.java)!!.createScreenCaptureIntent()))
        val consent = Intent("consent")
        // The consent intent comes back as result data and has to reach the service.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, consent)
        idle()
        val service = shadowOf(app).nextStartedService
        assertEquals(ScreenShotService::class.java.name, service.component!!.className)
        assertEquals(Activity.RESULT_OK, service.getIntExtra(ScreenShotService.EXTRA_RESULT_CODE, 0))
        assertEquals("consent", service.getParcelableExtra(ScreenShotService.EXTRA_DATA, Intent::class.java)!!.action)
        // With capture on, its card reads Enabled and the alternate card is disabled.
        assertEquals(listOf("Enabled", "Disabled-"), cards())
        // The running service floats a button that opens the screenshot screen.
        val wm = shadowOf(app.getSystemService(android.view.WindowManager::class.java)) as org.robolectric.shadows.ShadowWindowManagerImpl
        // Snapshot of the windows before the service runs, so the floating button is the one new
        // view.
        val windows = wm.views
        // Starting the command adds the floating button, and the next line clicks the only new
        // window view.
        val running = Robolectric.buildService(ScreenShotService::class.java, service).create().startCommand(0, 1)
        (wm.views - windows).single().performClick()
        val opened = prompt()!!
        assertEquals("app.start.ScreenshotActivity", opened.component!!.className)
        // Exactly the new-task flag, which Android requires when an activity is started from a
        // non-Activity context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.flags)

        // A second tap stops the service without a new prompt.
        tap(0)
        assertEquals(ScreenShotService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        running.destroy()
        // Destroying the service removes its window.
        assertEquals(windows, wm.views)
        assertNull(prompt())
        assertEquals(listOf("Disabled", "Disabled"), cards())
        assertEquals(false, ScreenShotService.alternateMode)
    }

    // The alternate card sets the mode; the capture card cannot be used while capture runs in it.
    @Test
    fun alternateMode() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        open()
        // The alternate toggle sets the mode at once, before consent, and then prompts.
        tap(3)
        assertTrue(ScreenShotService.alternateMode)
        shadowOf(activity).receiveResult(prompt()!!, Activity.RESULT_OK, Intent())
        idle()
        assertNotNull(shadowOf(app).nextStartedService)
        // In alternate mode the capture card is the disabled one.
        assertEquals(listOf("Disabled-", "Enabled"), cards())
        tap(0)
        // Tapping the disabled capture card stops nothing.
        assertNull(shadowOf(app).nextStoppedService)
        // Toggling alternate again turns both cards back to Disabled, but the mode flag stays set.
        tap(3)
        assertEquals(listOf("Disabled", "Disabled"), cards())
        assertTrue(ScreenShotService.alternateMode)
        // A refused prompt starts nothing.
        tap(0)
        shadowOf(activity).receiveResult(prompt()!!, Activity.RESULT_CANCELED, null)
        idle()
        // A cancelled result starts no service.
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(listOf("Disabled", "Disabled"), cards())
    }

    // Without the notification permission a tap asks for it, or explains it when the system wants that; no prompt, no mode change.
    @Test
    fun permissionMissing() {
        // POST_NOTIFICATIONS is not granted in this test.
        open()
        tap(3)
        assertEquals(listOf(POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // Robolectric records the permission request as an activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", prompt()!!.action)
        // Once the system asks for a rationale, the tap shows a toast instead of requesting.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, true)
        tap(3)
        assertEquals(app.getString(R.string.capture_permission_rationale), ShadowToast.getTextOfLatestToast())
        assertNull(prompt())
        assertEquals(false, ScreenShotService.alternateMode)
    }

    // The source language's list: nothing picked yet; Japanese is picked, shown, kept highlighted, and read with.
    @Test
    fun chooseLanguage() {
        open()
        tap(1)
        // The list rows come after the four home buttons.
        val rows = buttons().drop(4)
        assertEquals(listOf("English", "Chinese", "Japanese", "Korean"), rows.map { label(it) })
        assertTrue(rows.none { it.isSelected })
        rows[2].performClick()
        idle()
        // The pick shows on button 1, and button 2 still shows no language.
        assertEquals(listOf("Japanese", app.getString(R.string.language_none)), listOf(label(buttons()[1]), label(buttons()[2])))
        tap(1)
        assertEquals(listOf("Japanese"), buttons().filter { it.isSelected }.map { label(it) })
        tap(1)
        // Closing the list leaves only the four home buttons.
        assertEquals(4, buttons().size)
        // The recognizer reads the on-screen pick through the app's shared modelSource.
        val client = runBlocking { OcrRecognizer((app as App).modelSource, object : LanguageIdentifier {}).createClient() }
        // The private language field holds the code for the pick.
        assertEquals("jpn", client.javaClass.getDeclaredField("language").apply { isAccessible = true }.get(client))
    }

    @Test
    fun effects() {
        val model = HomeViewModel()
        // The handler works on the model's state directly, with no activity.
        val handle = HomeEffectHandler(model)
        val from = ApiRequest(ScriptRole.FROM)
        val de = ApiResponse(LanguageModel("German", ScriptType.LATIN))

        handle(Collect(from, de))
        // A collect without a request adds nothing to the selected map, and firstSelection keeps
        // the first data.
        handle(Collect(null, ApiResponse(LanguageModel("Thai", ScriptType.LATIN))))
        // Idles so the model's posted updates are applied.
        idle()
        assertEquals(mapOf(from to de), model.modelSource.modelStore.selected.value)
        assertEquals(HomeState(firstSelection = de.data), model.uiState.value)

        // Update with a request marks loading and shows the stored model for that request.
        handle(Update(from))
        idle()
        assertEquals(HomeState(isLoading = true, model = de, request = from, firstSelection = de.data), model.uiState.value)
        // Update with null returns to the idle state and keeps firstSelection.
        handle(Update(null))
        idle()
        assertEquals(HomeState(firstSelection = de.data), model.uiState.value)

        // Script type and flag changes take effect without idling.
        handle(SetScriptType(ScriptType.KOREAN))
        handle(ToggleFlag)
        assertEquals(HomeState(scriptType = ScriptType.KOREAN, flag = true, firstSelection = de.data), model.uiState.value)
        // ToggleFlag flips the flag, so two toggles bring it back to false.
        handle(ToggleFlag)
        assertEquals(false, model.uiState.value.flag)
    }
}
