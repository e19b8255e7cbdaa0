// Stand-in for Compose UI graphics under invented names: Color constants, GraphicsLayerScope.
package graphics

import androidx.compose.ui.graphics.Color

object ColorConstants {
    val transparent = Color.Transparent
}

/** What a graphicsLayer block sets: alpha, scale and the packed pivot. */
class LayerScope {
    var alpha = 1f
    var scaleX = 1f
    var scaleY = 1f
    var transformOrigin = 0x3F000000_3F000000L // TransformOrigin.Center (0.5, 0.5)
}
