/*
 * Draws the node's content, then a rectangle on top of it with the given brush at offsetStart and
 * sizeValue in strokeStyle; the content always comes first, so the rectangle is painted over it.
 */
package app.compose.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawScopeDefaults
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.node.LayoutNodeDrawScope
import kotlin.jvm.internal.Lambda

class DrawStrokeLambda(
    val brush: Brush,
    val offsetStart: Long,
    val sizeValue: Long,
    val strokeStyle: DrawStyle,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(receiver: Any?): Any? {
        val scope = receiver as DrawScope
        (scope as LayoutNodeDrawScope).drawContent()
        DrawScopeDefaults.drawRect(scope, brush, offsetStart, sizeValue, 0.0f, strokeStyle, 104)
        return Unit
    }
}
