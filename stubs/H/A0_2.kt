// Stand-in for Compose UI's vector PathBuilder under its R8 name (m moveTo, k lineTo, l lineToRelative, h curveToRelative, f close, a nodes).
package H

import androidx.compose.ui.graphics.vector.PathBuilder

class A0_2(kind: Int) : PathBuilder() {
    val a get() = nodes
    fun m(x: Float, y: Float) = moveTo(x, y)
    fun k(x: Float, y: Float) = lineTo(x, y)
    fun l(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun h(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun f() = close()
}
