// Stand-in for Compose UI geometry (androidx.compose.ui.geometry): Offset, Size, CornerRadius, Rect, packed as Compose packs them.
package androidx.compose.ui.geometry

import androidx.compose.ui.util.*

/** Offset: x in the high 32 bits, y in the low 32 bits. */
class Offset(a: Long) : Packed(a) {
    constructor(x: Float, y: Float) : this(packFloats(x, y))
    val x get() = getX(a)
    val y get() = getY(a)
    operator fun minus(o: Offset) = Offset(x - o.x, y - o.y)
    override fun toString() = toString(a)

    companion object {
        @JvmField val Zero = 0L
        @JvmStatic fun equals(a: Long, b: Long) = a == b
        @JvmStatic fun getX(p: Long) = unpackFloat1(p)
        @JvmStatic fun getY(p: Long) = unpackFloat2(p)
        @JvmStatic fun toString(p: Long) = "Offset(${getX(p)}, ${getY(p)})"
    }
}

/** Size: width in the high 32 bits, height in the low 32 bits. */
class Size(a: Long) : Packed(a) {
    constructor(width: Float, height: Float) : this(packFloats(width, height))
    val width get() = getWidth(a)
    val height get() = getHeight(a)
    override fun toString() = toString(a)

    companion object {
        @JvmField val Unspecified = 0x7FC00000_7FC00000L // (NaN, NaN)
        @JvmStatic fun equals(a: Long, b: Long) = a == b
        @JvmStatic fun getWidth(p: Long) = unpackFloat1(p)
        @JvmStatic fun getHeight(p: Long) = unpackFloat2(p)
        @JvmStatic fun toString(p: Long) = "Size(${getWidth(p)}, ${getHeight(p)})"
    }
}

/** CornerRadius: x in the high 32 bits, y in the low 32 bits. */
object CornerRadius {
    /**
     * Only x is readable here; Compose's CornerRadius also has y.
     */
    fun getX(p: Long) = unpackFloat1(p)
}

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    val width get() = right - left
    val height get() = bottom - top
    val topLeft get() = packFloats(left, top)
    val size get() = packFloats(width, height)
}

fun Rect(offset: Long, size: Long): Rect {
    val x = Offset.getX(offset)
    val y = Offset.getY(offset)
    return Rect(x, y, x + Size.getWidth(size), y + Size.getHeight(size))
}
