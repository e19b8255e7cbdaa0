// Stand-in for ML Kit's TextRecognizerOptions (com.google.mlkit.vision.text.latin): recognizes with tesseract's "eng".
package com.google.mlkit.vision.text.latin

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class TextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    override val language = "eng"

    class Builder {
        /**
         * ML Kit's builder also has setExecutor; this one only builds.
         */
        fun build() = TextRecognizerOptions()
    }
}
