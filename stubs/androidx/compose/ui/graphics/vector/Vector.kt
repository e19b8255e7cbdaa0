// Stand-in for Compose UI vector graphics (androidx.compose.ui.graphics.vector): ImageVector, its Builder, PathBuilder.
package androidx.compose.ui.graphics.vector

import android.graphics.Path
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

/** One path command as in SVG path data: M, L, l, h, v, c or Z, with its arguments. */
data class PathNode(val command: Char, val args: List<Float>)

fun List<PathNode>.toPath() = Path().also { p ->
    for (n in this) {
        val a = n.args
        when (n.command) {
            'M' -> p.moveTo(a[0], a[1])
            'L' -> p.lineTo(a[0], a[1])
            'l' -> p.rLineTo(a[0], a[1])
            'h' -> p.rLineTo(a[0], 0f)
            'v' -> p.rLineTo(0f, a[0])
            'c' -> p.rCubicTo(a[0], a[1], a[2], a[3], a[4], a[5])
            else -> p.close()
        }
    }
}

open class PathBuilder {
    val nodes = ArrayList<PathNode>()
    private fun add(command: Char, vararg args: Float) = apply { nodes += PathNode(command, args.toList()) }
    fun moveTo(x: Float, y: Float) = add('M', x, y)
    fun lineTo(x: Float, y: Float) = add('L', x, y)
    fun lineToRelative(dx: Float, dy: Float) = add('l', dx, dy)
    fun horizontalLineToRelative(dx: Float) = add('h', dx)
    fun verticalLineToRelative(dy: Float) = add('v', dy)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = add('c', dx1, dy1, dx2, dy2, dx3, dy3)
    fun close() = add('Z')
}

class VectorPath(val nodes: List<PathNode>, val fill: Brush?)

/** A vector icon: filled paths on a viewport, shown at the default size. */
class ImageVector(
    val name: String, val defaultWidth: Dp, val defaultHeight: Dp,
    val viewportWidth: Float, val viewportHeight: Float, val paths: List<VectorPath>
) {
    class Builder(
        val name: String, val defaultWidth: Dp, val defaultHeight: Dp,
        val viewportWidth: Float, val viewportHeight: Float
    ) {
        private val paths = ArrayList<VectorPath>()
        /**
         * Only a fill brush; Compose's addPath also sets fill type, alpha and stroke.
         */
        fun addPath(pathData: List<PathNode>, fill: Brush? = null) = apply { paths += VectorPath(pathData, fill) }
        fun build() = ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, paths.toList())
    }
}
