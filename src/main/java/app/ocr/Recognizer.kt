package app.ocr

import android.graphics.Bitmap

// Reads the text of a bitmap (OCR).
interface Recognizer {
    /**
     * This suspends while the text is read. The bitmap may be null, and each call ends in a
     * success or a failure.
     */
    suspend fun recognizeText(bitmap: Bitmap?): RecognitionResult
}
