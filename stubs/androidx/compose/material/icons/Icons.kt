// Stand-in for Material icons (androidx.compose.material.icons): the icon groups and the builder of their vectors.
package androidx.compose.material.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object Icons {
    object Filled
    object AutoMirrored {
        object Filled
    }
}

private val cache = HashMap<String, ImageVector>()

/** A 24 dp black icon from SVG path data (M, L, H, V, C, S, Z, absolute or relative), built once. */
internal fun materialIcon(name: String, pathData: String) = cache.getOrPut(name) {
    val p = PathBuilder()
    val t = Regex("[A-Za-z]|-?[0-9]*\\.?[0-9]+").findAll(pathData).map { it.value }.toList()
    var i = 0
    fun n() = t[i++].toFloat()
    // current point, subpath start, last second control point (reflected by S)
    var x = 0f; var y = 0f; var sx = 0f; var sy = 0f; var cx = 0f; var cy = 0f
    var cmd = 'M'
    while (i < t.size) {
        if (t[i][0].isLetter()) cmd = t[i++][0]
        val ox = if (cmd.isLowerCase()) x else 0f
        val oy = if (cmd.isLowerCase()) y else 0f
        when (cmd.uppercaseChar()) {
            'M' -> { x = ox + n(); y = oy + n(); sx = x; sy = y; p.moveTo(x, y); cmd = if (cmd == 'm') 'l' else 'L' }
            'L' -> { x = ox + n(); y = oy + n(); p.lineTo(x, y) }
            'H' -> { x = ox + n(); p.lineTo(x, y) }
            'V' -> { y = oy + n(); p.lineTo(x, y) }
            'C', 'S' -> {
                val x1 = if (cmd.uppercaseChar() == 'C') ox + n() else 2 * x - cx
                val y1 = if (cmd.uppercaseChar() == 'C') oy + n() else 2 * y - cy
                cx = ox + n(); cy = oy + n()
                val ex = ox + n(); val ey = oy + n()
                p.curveToRelative(x1 - x, y1 - y, cx - x, cy - y, ex - x, ey - y)
                x = ex; y = ey
                continue
            }
            else -> { p.close(); x = sx; y = sy }
        }
        cx = x; cy = y
    }
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).addPath(p.nodes, SolidColor(Color.Black)).build()
}
