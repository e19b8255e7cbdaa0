/*
 * Exercises OcrRecognizer on real bitmaps: a rendered line of text must be read back exactly, and
 * a null bitmap gives a success with null text. A recycled bitmap gives a failure that is logged
 * once. Cancelling the calling coroutine surfaces as CancellationException, not as a failure
 * result. The last test reads the language field of the client createClient builds, checking that
 * it follows the script selected for the FROM role and ignores the TO role. All tests run inside
 * runBlocking, so the suspend calls are made from the test thread.
 */
package app.ocr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.home.ApiRequest
import app.home.ApiResponse
import app.home.LanguageModel
import app.language.ModelSource
import app.language.ScriptRole
import app.language.ScriptType
import com.google.mlkit.nl.languageid.LanguageIdentifier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(app.testing.AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrRecognizerTest {
    private val source = ModelSource()
    private val recognizer = OcrRecognizer(source, object : LanguageIdentifier {})

    /**
     * A 640x120 white bitmap with the phrase drawn anti-aliased at text size 56, read back in full
     * by the first test.
     */
    private fun words() = Bitmap.createBitmap(640, 120, Bitmap.Config.ARGB_8888).apply {
        Canvas(this).apply { drawColor(Color.WHITE) }
            .drawText("HELLO OCR WORLD", 20f, 80f, Paint().apply { textSize = 56f; isAntiAlias = true })
    }

    @Test
    fun readsDrawnWords() = runBlocking {
        assertEquals(RecognitionSuccess("HELLO OCR WORLD"), recognizer.recognizeText(words()))
    }

    @Test
    fun nullBitmapFailureAndCancellation() = runBlocking {
        // A null bitmap is not an error: it yields a success carrying null text.
        assertEquals(RecognitionSuccess(null), recognizer.recognizeText(null))

        val recycled = words().apply { recycle() }
        val failure = recognizer.recognizeText(recycled) as RecognitionFailure
        // The failure message names the recycled bitmap, and exactly one line is logged under the
        // Diagnostics tag, so a second log on this path breaks the test.
        assertTrue(failure.message!!.contains("recycled"))
        assertEquals(1, ShadowLog.getLogsForTag("Diagnostics").size)

        var outcome: Result<Any>? = null
        // UNDISPATCHED runs the body up to its first suspension inside recognizeText before
        // cancel() is called, so the cancel hits a recognition in progress; runCatching keeps what
        // was thrown.
        launch(start = CoroutineStart.UNDISPATCHED) { outcome = runCatching { recognizer.recognizeText(words()) } }.apply { cancel(); join() }
        // Cancellation must propagate as CancellationException instead of being turned into a
        // RecognitionFailure.
        assertTrue(outcome!!.exceptionOrNull() is CancellationException)
    }

    @Test
    fun optionsFollowSourceScript() = runBlocking {
        // createClient is called afresh for each check, so every read reflects the model selected
        // just before it.
        suspend fun language() = recognizer.createClient().let { c -> c.javaClass.getDeclaredField("language").apply { isAccessible = true }.get(c) }
        fun select(role: ScriptRole, script: ScriptType) = source.modelStore.setSelectedModel(ApiResponse(LanguageModel("m", script)), ApiRequest(role))
        // A script chosen for the TO role leaves the client on English.
        select(ScriptRole.TO, ScriptType.KOREAN)
        assertEquals("eng", language())
        // Each FROM script maps to one language code; ending with LATIN also shows that a later
        // selection replaces an earlier one.
        for ((script, lang) in listOf(ScriptType.CHINESE to "chi_sim", ScriptType.JAPANESE to "jpn", ScriptType.KOREAN to "kor", ScriptType.LATIN to "eng")) {
            select(ScriptRole.FROM, script)
            assertEquals(lang, language())
        }
    }
}
