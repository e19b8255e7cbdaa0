/*
 * Turns a bitmap into text with ML Kit and reports the outcome as a success or failure result.
 * recognizeText wraps the bitmap as an InputImage, asks createClient for a recognizer that matches
 * the source-language script, runs it and awaits the text. A null bitmap gives a success with null
 * text, and no recognizer is created.
 */
package app.ocr

import android.graphics.Bitmap
import com.google.mlkit.nl.languageid.LanguageIdentifier
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import app.language.LanguageModelProvider
import app.language.ScriptRole
import app.language.ScriptType
import app.language.ModelSource
import kotlinx.coroutines.tasks.await
import v4.Diagnostics
import java.util.concurrent.CancellationException

class OcrRecognizer(
    val modelSource: ModelSource,
    val languageIdentifier: LanguageIdentifier,
) : Recognizer {
    override suspend fun recognizeText(bitmap: Bitmap?): RecognitionResult =
        try {
            // Rotation 0 means the bitmap is read upright, exactly as given.
            val image = bitmap?.let { InputImage.fromBitmap(it, 0) }
            val text =
                if (image == null) {
                    null
                } else {
                    // A fresh client is built on every call, so the script is re-read each time
                    // the source language changes; it is closed once the read is done.
                    createClient().use { it.process(image)?.await()?.text }
                }
            RecognitionSuccess(text)
        } catch (throwable: Exception) {
            Diagnostics.recordNonFatal()
            // Cancellation is recorded and then rethrown, so the calling coroutine still cancels
            // instead of getting a failure result.
            if (throwable is CancellationException) throw throwable
            RecognitionFailure(throwable.message)
        }

    /**
     * Suspends until the model source reports the script for the FROM role.
     */
    suspend fun createClient(): TextRecognizer {
        val latin = TextRecognizerOptions.Builder().build()
        val chinese = ChineseTextRecognizerOptions.Builder().build()
        val japanese = JapaneseTextRecognizerOptions.Builder().build()
        val korean = KoreanTextRecognizerOptions.Builder().build()

        // Pick the recognizer for the source language's script; Latin is the fallback.
        return when ((modelSource as LanguageModelProvider).provide(ScriptRole.FROM).await()) {
            ScriptType.CHINESE -> chinese
            ScriptType.JAPANESE -> japanese
            ScriptType.KOREAN -> korean
            else -> latin
        }.let(TextRecognition::getClient)
    }
}
