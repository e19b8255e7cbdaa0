// Stand-in for Compose UI graphics under R8 names: TransformOrigin (T_2), SolidColor (O_2), the Color companion (q_2).
package X

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.util.Packed

/** pivotFractionX in the high 32 bits, pivotFractionY in the low 32 bits. */
class T_2(a: Long) : Packed(a) {
    override fun toString() = a(a)

    companion object {
        @JvmField val c = 0
        @JvmStatic fun a(p: Long) = "TransformOrigin(packedValue=$p)"
    }
}

typealias O_2 = androidx.compose.ui.graphics.SolidColor

object q_2 {
    val b = Color.Black
}
