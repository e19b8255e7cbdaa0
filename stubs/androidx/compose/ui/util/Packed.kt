// Stand-in for Compose UI's packed-value helpers (androidx.compose.ui.util packFloats/packInts).
package androidx.compose.ui.util

/** Two floats or ints in one long, the first in the high 32 bits, as Compose packs Offset, Size, IntOffset... */
fun packFloats(a: Float, b: Float) = packInts(a.toRawBits(), b.toRawBits())
fun unpackFloat1(p: Long) = Float.fromBits(unpackInt1(p))
fun unpackFloat2(p: Long) = Float.fromBits(unpackInt2(p))
fun packInts(a: Int, b: Int) = (a.toLong() shl 32) or (b.toLong() and 0xFFFFFFFFL)
fun unpackInt1(p: Long) = (p shr 32).toInt()
fun unpackInt2(p: Long) = p.toInt()

/** A boxed packed value (R8 keeps the long in field `a`); equal when class and bits match. */
abstract class Packed(@JvmField val a: Long) {
    val packedValue get() = a
    override fun equals(other: Any?) = other?.javaClass == javaClass && (other as Packed).a == a
    override fun hashCode() = a.hashCode()
}
