// Stand-in for Compose UI graphics (androidx.compose.ui.graphics): Color, Brush, SolidColor, AndroidPathMeasure, Canvas.
package androidx.compose.ui.graphics

/** An sRGB colour packed as Compose packs it: the ARGB int in the high 32 bits. */
@JvmInline
value class Color(val value: ULong) {
    companion object {
        val Black = Color(0xFF000000L)
        val White = Color(0xFFFFFFFFL)
        val Transparent = Color(0L)
    }
}

fun Color(color: Long) = Color((color shl 32).toULong())
fun Color.toArgb() = (value shr 32).toInt()

abstract class Brush
data class SolidColor(val value: Color) : Brush()

class AndroidPathMeasure(val internalPathMeasure: android.graphics.PathMeasure)

/** An outline for clipping, shadows and backgrounds. */
interface Shape

/** Compose's Canvas: records save, restore and clipRect (clipOp 0 = Difference, 1 = Intersect) into `calls`. */
class Canvas(val calls: MutableList<Any>) {
    fun save() = calls.add("save")
    fun restore() = calls.add("restore")
    /**
     * Only recorded; nothing is clipped.
     */
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) = calls.add(listOf("clipRect", left, top, right, bottom, clipOp))
}
