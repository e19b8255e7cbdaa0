// Stand-in for Compose UI geometry's Offset (c_2) and Size (f_2) under their R8 names, packed as Compose packs them.
package W

import androidx.compose.ui.util.*

/** Offset: x in the high 32 bits, y in the low 32 bits. */
class c_2(a: Long) : Packed(a) {
    constructor(x: Float, y: Float) : this(packFloats(x, y))
    val x get() = d(a)
    val y get() = e(a)
    operator fun minus(o: c_2) = c_2(x - o.x, y - o.y)
    override fun toString() = i(a)

    companion object {
        @JvmField val b = 0L // Offset.Zero
        @JvmField val e = 0
        @JvmStatic fun b(a: Long, b: Long) = a == b
        @JvmStatic fun d(p: Long) = unpackFloat1(p)
        @JvmStatic fun e(p: Long) = unpackFloat2(p)
        @JvmStatic fun i(p: Long) = "Offset(${d(p)}, ${e(p)})"
    }
}

/** Size: width in the high 32 bits, height in the low 32 bits. */
class f_2(a: Long) : Packed(a) {
    constructor(width: Float, height: Float) : this(packFloats(width, height))
    val width get() = e(a)
    val height get() = c(a)
    override fun toString() = g(a)

    companion object {
        @JvmField val c = 0x7FC00000_7FC00000L // Size.Unspecified (NaN, NaN)
        @JvmField val d = 0
        @JvmStatic fun b(a: Long, b: Long) = a == b
        @JvmStatic fun e(p: Long) = unpackFloat1(p)
        @JvmStatic fun c(p: Long) = unpackFloat2(p)
        @JvmStatic fun g(p: Long) = "Size(${e(p)}, ${c(p)})"
    }
}
