package app.ocr

// The outcome of reading the text of a bitmap.
sealed interface RecognitionResult

/**
 * text may be null even on success; StatusPanel shows it as empty.
 */
data class RecognitionSuccess(val text: String?) : RecognitionResult

data class RecognitionFailure(val message: String?) : RecognitionResult
