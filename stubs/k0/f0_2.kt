// Stand-in for Compose UI's ScaleFactor (androidx.compose.ui.layout) under its R8 name.
package k0

import androidx.compose.ui.util.*

/** scaleX in the high 32 bits, scaleY in the low 32 bits. */
class f0_2(a: Long) : Packed(a) {
    constructor(scaleX: Float, scaleY: Float) : this(packFloats(scaleX, scaleY))
    val scaleX get() = a(a)
    val scaleY get() = b(a)
    operator fun times(f: Float) = f0_2(scaleX * f, scaleY * f)
    override fun toString() = d(a)

    companion object {
        @JvmField val b = 0
        @JvmStatic fun a(p: Long) = unpackFloat1(p)
        @JvmStatic fun b(p: Long) = unpackFloat2(p)
        @JvmStatic fun d(p: Long) = "ScaleFactor(${a(p)}, ${b(p)})"
    }
}
