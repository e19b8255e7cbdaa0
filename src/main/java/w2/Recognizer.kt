package w2

import android.graphics.Bitmap
import v2.RecognitionResult

// Reads the text of a bitmap (OCR).
interface Recognizer {
    suspend fun recognizeText(bitmap: Bitmap?): RecognitionResult
}
