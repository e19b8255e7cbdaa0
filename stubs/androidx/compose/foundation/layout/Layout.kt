// Stand-in for Compose foundation layout (androidx.compose.foundation.layout): Column, Row, Box, Spacer, Arrangement, padding and size modifiers,
// window insets.
package androidx.compose.foundation.layout

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.record
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.WeakHashMap
object Arrangement {
    interface Horizontal { val spacing: Dp }
    interface Vertical { val spacing: Dp }
    interface HorizontalOrVertical : Horizontal, Vertical

    /** Children packed from the alignment's side with `spacing` between them. */
    data class SpacedAligned(override val spacing: Dp, val alignment: Any?) : HorizontalOrVertical

    val Top: Vertical = SpacedAligned(0.dp, Alignment.Top)
    val Start: Horizontal = SpacedAligned(0.dp, Alignment.Start)
    fun spacedBy(space: Dp): HorizontalOrVertical = SpacedAligned(space, null)
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = SpacedAligned(space, alignment)
}

interface ColumnScope {
    /** The share of the column's height left by the other children. */
    fun Modifier.weight(weight: Float) = record("weight", weight)
}
interface RowScope
interface BoxScope
internal object Scope : ColumnScope, RowScope, BoxScope

/** Box's policy: children stacked, placed by the alignment. */
data class BoxPolicy(val alignment: Alignment, val propagateMinConstraints: Boolean) : MeasurePolicy

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer) =
    RowColumnMeasurePolicy(true, verticalArrangement, horizontalAlignment)
fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer) =
    RowColumnMeasurePolicy(false, horizontalArrangement, verticalAlignment)

private fun layout(kind: String, modifier: Modifier, policy: MeasurePolicy?, content: () -> Unit) {
    emitNode(kind) {
        this.modifier = modifier
        measurePolicy = policy
        content()
    }
}

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit
) = layout("Column", modifier, RowColumnMeasurePolicy(true, verticalArrangement, horizontalAlignment)) { Scope.content() }

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit
) = layout("Row", modifier, RowColumnMeasurePolicy(false, horizontalArrangement, verticalAlignment)) { Scope.content() }

fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, content: BoxScope.() -> Unit = {}) =
    layout("Box", modifier, BoxPolicy(contentAlignment, false)) { Scope.content() }

fun Spacer(modifier: Modifier) = layout("Spacer", modifier, null) {}
fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = Spacer(modifier)

// Modifiers: each records its arguments (dp as Float) so the host and tests can read them back.
fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp) =
    record("padding", start.value, top.value, end.value, bottom.value)
/**
 * Negative values are recorded as they are; Compose's padding modifiers throw
 * IllegalArgumentException for them.
 */
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) = padding(horizontal, vertical, horizontal, vertical)
fun Modifier.padding(all: Dp) = padding(all, all, all, all)
fun Modifier.padding(paddingValues: PaddingValues) = with(paddingValues) { padding(start, top, end, bottom) }

// `$default` forms: a set mask bit leaves that argument at its default, 0.
private fun Float.or0(mask: Int, bit: Int) = (if (mask and bit != 0) 0f else this).dp
fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = modifier.padding(horizontal.or0(mask, 1), vertical.or0(mask, 2))

fun Modifier.size(size: Dp) = size(size, size)
fun Modifier.size(width: Dp, height: Dp) = record("size", width.value, height.value)
fun Modifier.heightIn(min: Dp, max: Dp) = record("heightIn", min.value, max.value)
fun Modifier.fillMaxWidth() = record("fillMaxWidth")
fun Modifier.fillMaxSize() = record("fillMaxSize")
@JvmName("fillMaxSizeOf")
fun fillMaxSize(modifier: Modifier) = modifier.fillMaxSize()

/** Padding given as one value per side, in dp. */
data class PaddingValues(val start: Dp = 0.dp, val top: Dp = 0.dp, val end: Dp = 0.dp, val bottom: Dp = 0.dp) {
    fun calculateLeftPadding(layoutDirection: androidx.compose.ui.unit.LayoutDirection) =
        if (layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr) start.value else end.value
    fun calculateTopPadding() = top.value
}

/** R8 names of PaddingKt / WindowInsetsKt: q = padding(h, v)$default, r = padding(s, t, e, b)$default, n = padding(PaddingValues), m = only. */
object a_2 {
    fun q(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = padding(modifier, horizontal, vertical, mask)
    fun r(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        modifier.padding(start.or0(mask, 1), top.or0(mask, 2), end.or0(mask, 4), bottom.or0(mask, 8))
    fun n(modifier: Modifier, paddingValues: PaddingValues) = modifier.padding(paddingValues)
    fun m(insets: WindowInsets, sides: Int) = insets.only(sides)
}

/** R8 SizeKt: b = fillMaxSize, e = heightIn(min, max). */
object d_2 {
    fun b(modifier: Modifier) = modifier.fillMaxSize()
    fun e(modifier: Modifier, min: Float, max: Float) = modifier.heightIn(min.dp, max.dp)
}

/** Window insets in px; `only` keeps the sides in a WindowInsetsSides mask (Left 10, Right 5, Top 16, Bottom 32). */
data class WindowInsets(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0) {
    /**
     * Layout direction is ignored, and a side is kept if any of its bits is set. Start (9)
     * therefore keeps both left and right, where Compose keeps only the leading side.
     */
    fun only(sides: Int) = WindowInsets(
        if (sides and 10 != 0) left else 0, if (sides and 16 != 0) top else 0,
        if (sides and 5 != 0) right else 0, if (sides and 32 != 0) bottom else 0
    )
}

/** `Modifier.consumeWindowInsets(paddingValues)`. */
data class PaddingValuesConsumingModifier(val paddingValues: PaddingValues) : Modifier

object WindowInsetsSides {
    const val Horizontal = 15
}

val ModifierLocalConsumedWindowInsets = "ConsumedWindowInsets"
fun windowInsetsPadding(modifier: Modifier, insets: WindowInsets) = modifier.record("windowInsetsPadding", insets)

/** The system bar insets of the host view. */
class WindowInsetsHolder(val systemInsets: WindowInsets) {
    companion object {
        /** The view being composed into, set by the host. */
        var hostView: View? = null
        val viewMap = WeakHashMap<View, WindowInsetsHolder>()

        fun current(): WindowInsetsHolder {
            val view = hostView ?: return WindowInsetsHolder(WindowInsets())
            // Insets are read once per view and then cached; Compose's holder keeps them updated
            // as the window's insets change.
            return viewMap.getOrPut(view) {
                val i = view.rootWindowInsets
                WindowInsetsHolder(if (i == null) WindowInsets() else WindowInsets(i.systemWindowInsetLeft, i.systemWindowInsetTop, i.systemWindowInsetRight, i.systemWindowInsetBottom))
            }
        }

        fun current(composer: Composer) = current()
    }
}
