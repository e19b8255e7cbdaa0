// Stand-in for ML Kit's ChineseTextRecognizerOptions (com.google.mlkit.vision.text.chinese): recognizes with tesseract's "chi_sim".
package com.google.mlkit.vision.text.chinese

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class ChineseTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    override val language = "chi_sim"

    class Builder {
        /**
         * ML Kit's builder also has setExecutor; this one only builds.
         */
        fun build() = ChineseTextRecognizerOptions()
    }
}
