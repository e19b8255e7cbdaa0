// Stand-in for Compose UI units (androidx.compose.ui.unit): Dp, TextUnit, Density, IntOffset, IntSize, LayoutDirection.
package androidx.compose.ui.unit

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.*

@JvmInline
value class Dp(val value: Float)

val Int.dp get() = Dp(toFloat())
val Float.dp get() = Dp(this)
val Double.dp get() = Dp(toFloat())

/** Packed as Compose packs it: the unit type (1 = sp) in the high 32 bits, the float bits in the low ones. */
@JvmInline
value class TextUnit(val packedValue: Long) {
    val value get() = unpackFloat2(packedValue)
}

val Int.sp get() = TextUnit(packInts(1, toFloat().toRawBits()))
val Double.sp get() = TextUnit(packInts(1, toFloat().toRawBits()))

/**
 * Compose's Density also has fontScale; this stub has density only.
 */
interface Density {
    val density: Float
}

enum class LayoutDirection { Ltr, Rtl }

class IntOffset(a: Long) : Packed(a) {
    constructor(x: Int, y: Int) : this(packInts(x, y))
    val x get() = unpackInt1(a)
    val y get() = unpackInt2(a)
}

fun IntOffset.toOffset() = Offset(x.toFloat(), y.toFloat())

class IntSize(a: Long) : Packed(a) {
    constructor(width: Int, height: Int) : this(packInts(width, height))
    val width get() = unpackInt1(a)
    val height get() = unpackInt2(a)
}
