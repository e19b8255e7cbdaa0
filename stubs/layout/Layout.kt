// Stand-in for Compose UI / foundation layout classes under the invented package `layout` (measure/place scopes, insets, subcomposition state).
package layout

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.record
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.WeakHashMap
import kotlin.math.roundToInt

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
}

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
            placeable.layerBlock = if (mask and 8 != 0) null else layerBlock
        }
    }
}

object ColumnMeasurePolicies {
    fun columnMeasurePolicy(verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical, horizontalAlignment: androidx.compose.ui.Alignment.Horizontal, composer: runtime.ComposerImpl) =
        androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer)
}

object RowMeasurePolicies {
    fun rowMeasurePolicy(horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, verticalAlignment: androidx.compose.ui.Alignment.Vertical, composer: runtime.ComposerImpl) =
        modifiers.RowColumnPolicy(false, horizontalArrangement, verticalAlignment)
}

/** `Modifier.consumeWindowInsets(paddingValues)`. */
data class PaddingConsumingModifier(val paddingValues: PaddingValues) : Modifier

object InsetSides {
    const val paddingSides = 15 // WindowInsetsSides.Horizontal
}

object InsetsPadding {
    val consumedInsetsLocal = "ConsumedWindowInsets"
    fun windowInsetsPadding(modifier: Modifier, insets: WindowInsets) = modifier.record("windowInsetsPadding", insets)
}

/** The system bar insets of the host view (WindowInsetsHolder). */
class InsetsHolder(val systemInsets: WindowInsets) {
    companion object {
        /** The view being composed into, set by the host. */
        var hostView: View? = null
        val viewMap = WeakHashMap<View, InsetsHolder>()

        fun current(): InsetsHolder {
            val view = hostView ?: return InsetsHolder(WindowInsets())
            return viewMap.getOrPut(view) {
                val i = view.rootWindowInsets
                InsetsHolder(if (i == null) WindowInsets() else WindowInsets(i.systemWindowInsetLeft, i.systemWindowInsetTop, i.systemWindowInsetRight, i.systemWindowInsetBottom))
            }
        }
    }
}

/** The subcompositions of one SubcomposeLayout: its root node and the bookkeeping around its slots. */
class SubcompositionsState(val root: LayoutNode) {
    val nodeStates = HashMap<LayoutNode, NodeState>()
    val slotIdToNode = HashMap<Any?, LayoutNode>()
    val precomposeMap = HashMap<Any?, LayoutNode>()
    var reusableCount = 0
    var precomposedCount = 0

    fun makeSureStateIsConsistent() = check(nodeStates.size == root.children.size) { "Inconsistent subcomposition state" }
}

class NodeState(val composition: runtime.Composition?)

class SubcomposeLayoutState {
    private val state = SubcompositionsState(LayoutNode("SubcomposeLayout"))
    fun state() = state
}
