// Stand-in for Compose UI geometry (androidx.compose.ui.geometry): Offset, Size, Rect.
package androidx.compose.ui.geometry

import androidx.compose.ui.util.packFloats

typealias Offset = W.c_2
typealias Size = W.f_2

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    val width get() = right - left
    val height get() = bottom - top
    val topLeft get() = packFloats(left, top)
    val size get() = packFloats(width, height)
    // R8 names of topLeft, width and height
    fun d() = topLeft
    fun e() = width
    fun b() = height
}

fun Rect(offset: Long, size: Long): Rect {
    val x = W.c_2.d(offset)
    val y = W.c_2.e(offset)
    return Rect(x, y, x + W.f_2.e(size), y + W.f_2.c(size))
}
