// Stand-in for ML Kit's KoreanTextRecognizerOptions (com.google.mlkit.vision.text.korean): recognizes with tesseract's "kor".
package com.google.mlkit.vision.text.korean

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class KoreanTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    override val language = "kor"

    class Builder {
        /**
         * ML Kit's builder also has setExecutor; this one only builds.
         */
        fun build() = KoreanTextRecognizerOptions()
    }
}
