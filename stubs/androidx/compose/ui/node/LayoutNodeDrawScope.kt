// Stand-in for Compose UI's LayoutNodeDrawScope (androidx.compose.ui.node): the scope a draw modifier runs in; it records each call.
package androidx.compose.ui.node

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawOp
import androidx.compose.ui.graphics.drawscope.DrawScope

/** An area of packed `size`; drawContent runs `content` (what lies beneath). All calls land in `calls`, in order. */
class LayoutNodeDrawScope(size: Long, val content: () -> Unit = {}) : DrawScope {
    val calls = ArrayList<Any>()
    val canvasDrawScope = CanvasDrawScope(DrawContext(size, Canvas(calls)))
    override val size get() = canvasDrawScope.size

    fun drawContent() {
        calls += "drawContent"
        content()
    }

    override fun draw(op: DrawOp) {
        calls += op
    }
}
