// Stand-in for ML Kit's JapaneseTextRecognizerOptions (com.google.mlkit.vision.text.japanese): recognizes with tesseract's "jpn".
package com.google.mlkit.vision.text.japanese

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class JapaneseTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    override val language = "jpn"

    class Builder {
        /**
         * ML Kit's builder also has setExecutor; this one only builds.
         */
        fun build() = JapaneseTextRecognizerOptions()
    }
}
