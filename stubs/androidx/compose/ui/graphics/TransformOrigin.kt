// Stand-in for Compose UI graphics' TransformOrigin (androidx.compose.ui.graphics), packed as Compose packs it.
package androidx.compose.ui.graphics

import androidx.compose.ui.util.Packed
import androidx.compose.ui.util.packFloats

/** pivotFractionX in the high 32 bits, pivotFractionY in the low 32 bits. */
class TransformOrigin(a: Long) : Packed(a) {
    override fun toString() = toString(a)

    companion object {
        @JvmStatic fun toString(p: Long) = "TransformOrigin(packedValue=$p)"
    }
}

fun TransformOrigin(pivotFractionX: Float, pivotFractionY: Float) = packFloats(pivotFractionX, pivotFractionY)
