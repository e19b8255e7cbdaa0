// Stand-in for Compose UI text's TextStyle (androidx.compose.ui.text.TextStyle) under its R8 name.
package r0

import androidx.compose.ui.text.style.TextAlign
import w0.B_2
import w0.n_2

/** Colour is a packed Color (16 = Color.Unspecified); sizes are packed TextUnits (0 = unspecified). */
data class A_2(
    val color: Long = 16L,
    val fontSize: Long = 0L,
    val fontWeight: B_2? = null,
    val fontFamily: n_2? = null,
    val letterSpacing: Long = 0L,
    val lineHeight: Long = 0L,
    val textAlign: TextAlign? = null,
) {
    /** R8's shrunk defaults constructor: mask bit 0 leaves the colour unspecified; background and decoration are always defaulted. */
    constructor(color: Long, fontSize: Long, fontWeight: B_2?, fontFamily: n_2?, letterSpacing: Long, background: Long, textDecoration: Any?, lineHeight: Long, mask: Int) :
        this(if (mask and 1 != 0) 16L else color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight)
}
