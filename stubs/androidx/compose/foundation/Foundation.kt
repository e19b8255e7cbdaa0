// Stand-in for Compose foundation (androidx.compose.foundation): Image, background, clickable, scrolling, border helper.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.emitNode
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.record
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.*
import kotlin.math.max

/** Shows `painter` (a Painter, Bitmap, Drawable, ImageVector or drawable id) in an image node. */
fun Image(painter: Any, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    emitNode("Image") {
        image = painter
        this.contentDescription = contentDescription
        this.modifier = modifier
        props["contentScale"] = contentScale
    }
}

fun Modifier.background(color: Color) = record("background", color)
fun Modifier.border(width: Dp, color: Color) = record("border", width.value, color)
fun Modifier.clickable(onClick: () -> Unit) = record("clickable", onClick)

/** Scroll position in px. */
class ScrollState(var value: Int)

/**
 * This uses remember, so the position is lost when the activity is recreated; Compose keeps it
 * with rememberSaveable.
 */
fun rememberScrollState() = remember { ScrollState(0) }
fun rememberScrollState(composer: Composer) = rememberScrollState()

fun Modifier.verticalScroll(state: ScrollState) = record("verticalScroll", state)
@JvmName("verticalScrollOf")
fun verticalScroll(modifier: Modifier, state: ScrollState) = modifier.verticalScroll(state)

/** R8 BorderKt: `j` = shrink(cornerRadius, value), each radius less `value`, not below zero. */
object a_2 {
    fun j(cornerRadius: Long, value: Float) =
        packFloats(max(0f, unpackFloat1(cornerRadius) - value), max(0f, unpackFloat2(cornerRadius) - value))
}
