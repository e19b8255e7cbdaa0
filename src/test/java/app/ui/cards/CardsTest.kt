/*
 * Checks composed cards, option rows, the share sheet, the speech bubble and several panels by
 * reading the resulting view tree. Top-level helpers flatten that tree, collect TextView texts in
 * order, pick views by the kind of LayoutNode in their tag, and tap a text's parent, draining the
 * main looper after each tap. compose puts content on a bare Activity, so pieces can be checked
 * outside their screens; the other tests launch MainActivity or ScreenshotActivity. Callbacks
 * record into lists whose final order is asserted, which also shows which taps had no effect.
 */
package app.ui.cards

import android.app.Activity
import android.content.Intent
import android.content.pm.*
import android.graphics.*
import android.graphics.drawable.*
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.dp
import app.compose.ui.ComposeSwitchLambda
import app.start.*
import app.testing.AppRunner
import app.ui.*
import app.ui.animation.*
import app.language.ModelSource
import app.ocr.OcrRecognizer
import app.ocr.RecognitionSuccess
import app.ui.options.SelectableOption
import app.util.NullProvider
import com.canhub.cropper.CropImageView
import com.lingshot.screencapture.service.ScreenShotService
import com.lingshot.screenshot_presentation.ScreenShotViewModel
import navigation.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import presentation.*

private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
/**
 * Texts come in tree order, so the expected lists below follow layout order.
 */
private fun View.texts() = all().mapNotNull { (it as? TextView)?.text?.toString() }
/**
 * Matches a node kind name such as OutlinedCard or Row; views without a LayoutNode tag never
 * match.
 */
private fun View.kind(k: String) = all().filter { (it.tag as? LayoutNode)?.kind == k }
private fun View.find(t: String) = all().first { (it as? TextView)?.text == t }
/**
 * The click listener sits on the text's parent, not on the TextView; find throws when the text is
 * not shown.
 */
private fun View.tap(t: String) = (find(t).parent as View).performClick().also { idle() }
/**
 * With ms 0 only tasks already due run; a positive ms also moves the looper clock forward.
 */
private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

/** Job 20: cards, lists and panels as the screens compose them, else through their public calls. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardsTest {
    private val app = RuntimeEnvironment.getApplication()
    // The returned android.R.id.content view holds only what content composes, with no app screen
    // around it.
    private fun compose(content: () -> Unit): View = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setContent(content) }.findViewById<View>(android.R.id.content)!!

    @Test
    fun homeCaptureCardLayout() { // its states and taps: HomeScreenTest
        // Storage, notification and overlay access are granted before the home screen is built.
        shadowOf(app).grantPermissions(*permissions.StoragePermissions.requiredPermissions.toTypedArray(), "android.permission.POST_NOTIFICATIONS")
        ShadowSettings.setCanDrawOverlays(true)
        // The first OutlinedCard on the home screen is the capture card.
        val card = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView.kind("OutlinedCard")[0]
        // Header: icon, title, toggle ("Disabled" while capture is off); then text, image, spacer.
        assertEquals(listOf("Capture card title", "Disabled", "Capture card text"), card.texts())
        // drop(1) skips the card view itself, and the rest are its descendants in pre-order; each
        // one must carry a LayoutNode tag or the cast throws.
        assertEquals(listOf("ListItem", "Icon", "Text", "ElevatedButton", "Text", "Column", "Text", "Image", "Spacer"),
            card.all().drop(1).map { (it.tag as LayoutNode).kind })
    }

    @Test
    fun wrappersAndOptionRows() {
        val clicks = mutableListOf<Any>()
        val options = listOf(SelectableOption(Icons.Filled.Add, android.R.string.copy), SelectableOption(Icons.Filled.Check, android.R.string.paste))
        var highlight = 0
        val root = compose {
            // The highlight is read inside the composition, where MaterialTheme gives the scheme
            // in effect.
            highlight = MaterialTheme.colorScheme.inverseOnSurface.toArgb()
            OutlinedCardWrapper(Icons.Filled.Add, android.R.string.ok, android.R.string.cancel, android.R.drawable.ic_menu_camera, true, true, { clicks += "card" })
            VectorIconWrapper(false, true, Modifier) { clicks += "icon" }
            LazyColumn { optionItems(options, options[1]) { clicks += it } }
        }
        assertEquals(listOf("OK", "Enabled", "Cancel", "Enabled", "Copy", "Paste"), root.texts())
        // tap takes the first "Enabled", which is the card's toggle.
        root.tap("Enabled")
        // VectorIconWrapper's first flag enables its button: disabled, a tap goes nowhere.
        root.kind("ElevatedButton")[1].apply { assertFalse(isEnabled) }.performClick()
        val rows = root.kind("Row")
        // The unselected row has color 0, and the selected row, options[1], has the
        // inverseOnSurface highlight.
        assertEquals(listOf(0, highlight), rows.map { (it.background as GradientDrawable).color!!.defaultColor })
        rows[0].performClick()
        // Only the card's tap and the first row's option arrive; the click on the disabled button
        // adds nothing.
        assertEquals(listOf("card", options[0]), clicks)
    }

    @Test
    fun screenshotSheetAppsAndBubble() {
        // Each app answers both a plain-text ACTION_SEND and a launcher intent for its own
        // package, so the sheet can list it and launch it.
        for (pkg in listOf("a.notes", "b.mail")) {
            val ri = ResolveInfo().apply { nonLocalizedLabel = pkg; activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } }
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), ri)
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), ri)
        }
        ScreenShotService.screenshot.value = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply { drawColor(Color.WHITE); drawText("Hello World", 150f, 190f, Paint().apply { textSize = 110f }) }
        }
        val activity = Robolectric.buildActivity(ScreenshotActivity::class.java).setup().get()
        val state = activity.viewModel.screenshotStateFlow
        activity.viewModel.onEvent(ContentRequested())
        // Polls in real time for up to 1200 rounds of 50 ms (60 seconds), draining due tasks each
        // round; once a result exists the remaining rounds do nothing.
        repeat(1200) { if (state.value.result == null) Thread.sleep(50).also { idle() } }
        idle(600)
        val text = state.value.text!!
        val root = activity.window.decorView
        // The sheet: the text read, then a column per app (the last with end padding); a tap on an icon opens its app.
        val apps = root.kind("LazyRow")[0] as ViewGroup
        assertEquals(listOf(text, "a.notes", "b.mail"), (apps.parent as View).texts())
        // The first app column has end padding 0 and the last has 16.
        assertEquals(listOf(0, 16), (0..1).map { apps.getChildAt(it).paddingEnd })
        (apps.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // The tap on the first column's icon starts an activity in a.notes.
        assertEquals("a.notes", shadowOf(activity).nextStartedActivity.component?.packageName)
        // A settled crop window gets the speech bubble (frame and text) only in speech-bubble mode, where the window shows.
        val crop = root.all().first { it is CropImageView } as CropImageView
        // Setting cropRect moves the window from code; the 600 ms after it let the window settle.
        crop.cropRect = Rect(0, 0, 400, 200)
        idle(600)
        // With the default bar type the crop view's parent shows no text, so no bubble is present.
        assertEquals(emptyList<String>(), (crop.parent as View).texts())
        activity.viewModel.onEvent(BarTypeSelected(model.BarType.SPEECH_BUBBLE))
        idle(100)
        // The bubble is the first child of the crop parent's third child.
        val bubble = ((crop.parent as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(listOf(text), bubble.texts())
        val at = IntArray(2).also(crop::getLocationOnScreen)
        // The bubble's rect on screen must equal the crop window, rounded and shifted by the crop
        // view's position on screen.
        assertEquals(Rect().also(crop.cropWindowRect!!::round).apply { offset(at[0], at[1]) }, Rect().also(bubble::getGlobalVisibleRect))
    }

    @Test
    fun subtitlesPanelsRowAndDestinations() {
        val calls = mutableListOf<String>()
        val toggle = mutableStateOf(true)
        // The recognizer is not asked to read in this test; the model only supplies the text the
        // screenshot screen shows.
        val model = ScreenShotViewModel(OcrRecognizer(ModelSource(), object : com.google.mlkit.nl.languageid.LanguageIdentifier {}))
        val scope = object : androidx.compose.animation.AnimatedContentScope {}
        val entry = BackStackEntry(app, Destination("a"), null, androidx.lifecycle.Lifecycle.State.RESUMED, null)
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ALPHA_8)
        val root = compose {
            SubtitleListLambda.SUBTITLE_LIST(listOf(Subtitle("a", "b"), Subtitle("c", "d")), currentComposer, 0)
            SubtitleListLambda.EMPTY_CONTENT(PaddingValues(), currentComposer, 0)
            SettingsPanelLambda(RecognitionSuccess("read"), android.R.string.copy, { calls += "ok" }, { calls += "cancel" }, Modifier, 0, 0)(currentComposer, 0)
            SettingsPanelLambdaB(android.R.string.paste, {}, {}, Modifier, 0, 0)(currentComposer, 0)
            ComposeSwitchLambda(2, state.ContentState("row"), toggle)(PaddingValues(top = 8.dp), currentComposer, 0)
            ComposeLambda(ContentHolder(bitmap), 0)(null, null, currentComposer, 0)
            ComposeLambda({ calls += "action" }, 4)(scope, entry, currentComposer, 0)
            ComposeLambda(model, 2)(scope, entry, currentComposer, 0)
        }
        // Only the first twelve texts are checked; both panels end with OK and Cancel, and the
        // first also shows the read text and Copy.
        assertEquals(listOf("a", "b", "c", "d", "read", "Copy", "OK", "Cancel", "Paste", "OK", "Cancel", "row"), root.texts().take(12))
        // Subtitle rows: 16 dp above each, and below the last.
        val list = root.kind("LazyColumn")[0] as ViewGroup
        // Values are raw pixels: [start, top and bottom of row 0, top and bottom of row 1] equal
        // [16, 16, 0, 16, 16].
        assertEquals(listOf(16, 16, 0, 16, 16), listOf(list.paddingStart) + (0..1).flatMap { list.getChildAt(it).run { listOf(paddingTop, paddingBottom) } })
        root.tap("OK")
        // tap finds the first OK and the first Cancel, which belong to SettingsPanelLambda, so
        // only its callbacks record.
        root.tap("Cancel")
        root.kind("IconButton")[0].performClick()
        assertEquals(listOf("ok", "cancel", "action"), calls)
        // The padded row shows its state: the check mark goes with the toggle.
        assertEquals(listOf(8, 2), (root.find("row").parent as ViewGroup).run { listOf(paddingTop, childCount) })
        // With the toggle off the row keeps one child, because the check mark goes away.
        toggle.value = false
        idle()
        assertEquals(1, (root.find("row").parent as ViewGroup).childCount)
        // The image shows the holder's bitmap itself, not a copy.
        assertSame(bitmap, ((root.kind("Image")[0] as ImageView).drawable as BitmapDrawable).bitmap)
        // Kind 2 is the screenshot screen of its model.
        model.onEvent(TextChanged("typed"))
        idle()
        // TextChanged sent to the model shows up in the screen's only TextField.
        assertEquals(listOf("typed"), root.kind("TextField").map { (it as TextView).text.toString() })
        assertNull(NullProvider())
        // These two calls need only return without throwing.
        ui.NoOpAction()
        text.NoOpReceiverAction(object : scopes.LambdaScope {})
    }
}
