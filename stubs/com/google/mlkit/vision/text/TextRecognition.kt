// Stand-in for ML Kit text recognition (com.google.mlkit.vision.text): hands the image on to Debian's `tesseract`.
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.common.InputImage
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/** Recognizer options; [language] is the tesseract language of the options' script. */
interface TextRecognizerOptionsInterface {
    val language: String
}

/**
 * ML Kit's Text also gives text blocks, lines and elements; this one holds only the string.
 */
class Text(val text: String)

interface TextRecognizer : java.io.Closeable {
    fun process(image: InputImage): Task<Text>
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = TesseractRecognizer(options.language)
}

private class TesseractRecognizer(private val language: String) : TextRecognizer {
    override fun process(image: InputImage): Task<Text> {
        val source = TaskCompletionSource<Text>()
        // The PNG is written on the caller's thread (the bitmap may be drawn on it); tesseract runs in the background.
        val png = File.createTempFile("ocr", ".png")
        png.outputStream().use { image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        thread(isDaemon = true) {
            try {
                val process = ProcessBuilder("tesseract", png.path, "stdout", "-l", language).start()
                val out = process.inputStream.bufferedReader().readText()
                val err = process.errorStream.bufferedReader().readText()
                if (process.waitFor() != 0) throw IOException("tesseract failed: $err")
                source.setResult(Text(out.trim()))
            } catch (e: Exception) {
                source.setException(e)
            } finally {
                png.delete()
            }
        }
        return source.task
    }

    /** Each read runs its own tesseract process, so there is nothing held between reads. */
    override fun close() {}
}
