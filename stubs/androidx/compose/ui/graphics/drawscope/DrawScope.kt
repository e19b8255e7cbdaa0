// Stand-in for Compose UI graphics' DrawScope and draw styles (androidx.compose.ui.graphics.drawscope): every draw and canvas call is recorded.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.util.*

abstract class DrawStyle
object Fill : DrawStyle()
data class Stroke(val width: Float = 0f) : DrawStyle()

/** One draw call: "rect" or "roundRect", with packed topLeft/size/cornerRadius. */
data class DrawOp(val shape: String, val brush: Brush, val topLeft: Long, val size: Long, val cornerRadius: Long, val alpha: Float, val style: DrawStyle?)

interface DrawScope {
    val size: Long
    fun draw(op: DrawOp)
}

class DrawContext(var size: Long, val canvas: Canvas) {
    val transform get() = DrawTransform(this)
}

class DrawTransform(val drawContext: DrawContext)

class CanvasDrawScope(val drawContext: DrawContext) {
    val size get() = drawContext.size
}

/** The `$default` forms of drawRoundRect/drawRect with a Brush: a set mask bit means that argument takes its default. */
object DrawScopeDefaults {
    private fun sizeFrom(scope: DrawScope, topLeft: Long) =
        packFloats(unpackFloat1(scope.size) - unpackFloat1(topLeft), unpackFloat2(scope.size) - unpackFloat2(topLeft))

    fun drawRoundRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: Stroke?, mask: Int) {
        val tl = if (mask and 2 != 0) 0L else topLeft
        // Takes no alpha, colour filter or blend mode, so alpha is always 1 here, unlike Compose.
        scope.draw(DrawOp("roundRect", brush, tl, if (mask and 4 != 0) sizeFrom(scope, tl) else size,
            if (mask and 8 != 0) 0L else cornerRadius, 1f, if (mask and 32 != 0) Fill else style))
    }

    fun drawRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, mask: Int) {
        val tl = if (mask and 2 != 0) 0L else topLeft
        scope.draw(DrawOp("rect", brush, tl, if (mask and 4 != 0) sizeFrom(scope, tl) else size,
            0L, if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0) Fill else style))
    }
}
