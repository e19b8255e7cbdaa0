/*
 * Draws the node's content and then a border over it. The border is a filled rounded rectangle, a
 * filled rounded rectangle clipped around an inset inner rectangle, or a stroked rounded
 * rectangle, chosen by useSolid and by how the corner radius compares with sizeLimit.
 */
package app.compose.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawScopeDefaults
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.LayoutNodeDrawScope
import kotlin.jvm.internal.Lambda

class DrawBorderLambda(
    val useSolid: Boolean,
    val brush: Brush,
    val cornerRadius: Long,
    val sizeLimit: Float,
    val inset: Float,
    val topLeft: Long,
    val borderSize: Long,
    val strokeStyle: Stroke,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(receiver: Any?): Any? {
        val scope = receiver as DrawScope
        val receiver1 = scope as LayoutNodeDrawScope
        // Content is drawn first, so the border paints on top of it.
        receiver1.drawContent()
        if (useSolid) {
            DrawScopeDefaults.drawRoundRect(scope, brush, 0L, 0L, cornerRadius, null, 246)
        } else {
            val radius = cornerRadius
            val cornerX = CornerRadius.getX(radius)
            val limit = sizeLimit
            // Only the x component of the packed corner radius is compared with sizeLimit.
            if (cornerX < limit) {
                // Clip out the inner area, then fill the rounded rectangle.
                val clipInset = inset
                val canvasScope = receiver1.canvasDrawScope
                val width = Size.getWidth(canvasScope.size)
                val dx = inset
                val bottom = Size.getHeight(canvasScope.size) - dx
                val brush1 = brush
                val radius1 = cornerRadius
                val drawContext = canvasScope.drawContext
                val previousSize = drawContext.size
                // The save and restore calls bracket the clip so that it affects only this round
                // rect, and the size is reset afterwards; with inset 2 on a 100 by 40 canvas the
                // clip rect is (2, 2, 98, 38).
                drawContext.canvas.save()
                drawContext.transform.drawContext.canvas.clipRect(clipInset, clipInset, width - dx, bottom, 0)
                DrawScopeDefaults.drawRoundRect(scope, brush1, 0L, 0L, radius1, null, 246)
                drawContext.canvas.restore()
                drawContext.size = previousSize
            } else {
                // Otherwise the border is drawn at topLeft with borderSize in strokeStyle.
                DrawScopeDefaults.drawRoundRect(
                    scope,
                    brush,
                    topLeft,
                    borderSize,
                    androidx.compose.foundation.a_2.j(radius, limit),
                    strokeStyle,
                    208,
                )
            }
        }
        return Unit
    }
}
