// Stand-in for Compose UI's LayoutNodeDrawScope (node.*): the scope a draw modifier runs in; it records each call.
package node

import draw.Canvas
import draw.CanvasDrawScope
import draw.DrawContext
import draw.DrawOp
import draw.DrawScope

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
