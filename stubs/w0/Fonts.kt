// Stand-in for Compose UI text's FontWeight and FontFamily (androidx.compose.ui.text.font) under their R8 names.
package w0

import android.graphics.Typeface

/** FontWeight: d = Normal (W400), j = Medium (W500). */
data class B_2(val weight: Int) {
    companion object {
        @JvmField val d = B_2(400)
        @JvmField val j = B_2(500)
        val Normal get() = d
    }
}

/** FontFamily: a platform family, resolved to its typeface. */
class n_2(val typeface: Typeface)

/** FontFamily's built-in families: c = Default. */
object q_2 {
    @JvmField val c = n_2(Typeface.DEFAULT)
}
