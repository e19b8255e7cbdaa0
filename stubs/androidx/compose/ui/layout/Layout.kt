// Stand-in for Compose UI layout (androidx.compose.ui.layout): ScaleFactor, ContentScale, MeasurePolicy, materializerOf, measure and
// place scopes, subcomposition state.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.Packed
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import kotlin.math.roundToInt

/** scaleX in the high 32 bits, scaleY in the low 32 bits. */
class ScaleFactor(a: Long) : Packed(a) {
    constructor(scaleX: Float, scaleY: Float) : this(packFloats(scaleX, scaleY))
    val scaleX get() = getScaleX(a)
    val scaleY get() = getScaleY(a)
    operator fun times(f: Float) = ScaleFactor(scaleX * f, scaleY * f)
    override fun toString() = toString(a)

    companion object {
        @JvmStatic fun getScaleX(p: Long) = unpackFloat1(p)
        @JvmStatic fun getScaleY(p: Long) = unpackFloat2(p)
        @JvmStatic fun toString(p: Long) = "ScaleFactor(${getScaleX(p)}, ${getScaleY(p)})"
    }
}

/**
 * An enum without FillHeight and FillWidth, which Compose's ContentScale also offers.
 */
enum class ContentScale { Crop, Fit, FillBounds, Inside, None }

/** What a layout node's children are measured and placed by; read by the host to arrange views. */
interface MeasurePolicy

/** The inline Layout's modifier step: sets the modifier on the node being emitted. */
fun materializerOf(modifier: Modifier): (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit =
    { _, composer, _ -> (composer as androidx.compose.runtime.ComposerImpl).apply(modifier, ComposeUiNode.SetModifier) }

object a_2 {
    fun l(modifier: Modifier) = materializerOf(modifier)
}

interface MeasureScope : Density {
    fun getLayoutDirection(): LayoutDirection
    fun roundToPx(dp: Float) = (dp * density).roundToInt()
}

/** A measured child; placing records where it went. */
open class Placeable(val width: Int, val height: Int) {
    var x = 0
    var y = 0
    var zIndex = 0f
    var layerBlock: Any? = null

    /** Placement inside a parent of `parentWidth` px; relative placement mirrors x for right-to-left. */
    open class PlacementScope(val parentWidth: Int, val layoutDirection: LayoutDirection) {
        companion object {
            fun place(placeable: Placeable, x: Int, y: Int, zIndex: Float) {
                placeable.x = x
                placeable.y = y
                placeable.zIndex = zIndex
            }

            fun placeRelative(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = place(
                placeable, if (scope.layoutDirection == LayoutDirection.Ltr) x else scope.parentWidth - placeable.width - x, y, 0f
            )

            fun placeRelativeWithLayer(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = placeRelative(scope, placeable, x, y)

            /** `placeWithLayer$default`: mask bit 8 leaves the layer block at its default (none). */
            fun placeWithLayer(scope: PlacementScope, placeable: Placeable, x: Int, y: Int, layerBlock: Any?, mask: Int) {
                place(placeable, x, y, 0f)
                // The default layer block is null here, where Compose uses an empty block.
                placeable.layerBlock = if (mask and 8 != 0) null else layerBlock
            }
        }
    }
}

/** The subcompositions of one SubcomposeLayout: its root node and the bookkeeping around its slots. */
class LayoutNodeSubcompositionsState(val root: LayoutNode) {
    val nodeStates = HashMap<LayoutNode, NodeState>()
    val slotIdToNode = HashMap<Any?, LayoutNode>()
    val precomposeMap = HashMap<Any?, LayoutNode>()
    var reusableCount = 0
    var precomposedCount = 0

    /**
     * Checks only the node count, and throws IllegalStateException; Compose also checks the
     * reusable and precomposed counts with require.
     */
    fun makeSureStateIsConsistent() = check(nodeStates.size == root.children.size) { "Inconsistent subcomposition state" }

    class NodeState(val composition: androidx.compose.runtime.Composition?)
}

class SubcomposeLayoutState {
    private val state = LayoutNodeSubcompositionsState(LayoutNode("SubcomposeLayout"))
    fun state() = state
}
