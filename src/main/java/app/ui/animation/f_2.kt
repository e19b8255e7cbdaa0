package app.ui.animation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * ImageVector.Builder under its R8 name, sizes in dp as floats; mask bits 5-7 leave the tint
 * colour, tint blend mode and auto-mirror at their defaults (no tint, no mirroring).
 */
class f_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) : ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight) {
    fun b() = build()

    companion object {
        fun a(builder: f_2, pathData: List<PathNode>, fill: Brush?) = builder.addPath(pathData, fill)
    }
}
