// Stand-in for Compose foundation layout's modifier nodes and Row/Column measure helper (androidx.compose.foundation.layout).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.LayoutDirection

/** `Modifier.offset(x, y)` in dp. */
class OffsetNode(val offsetX: Float, val offsetY: Float, val rtlAware: Boolean)

/** `Modifier.offset { IntOffset }`. */
class OffsetPxNode(val offset: (MeasureScope) -> Any?, val rtlAware: Boolean)

/** `Modifier.padding(start, top, end, bottom)` in dp. */
class PaddingNode(val start: Float, val top: Float, val end: Float, val bottom: Float, val rtlAware: Boolean)

class PaddingValuesModifier(val paddingValues: PaddingValues)

/** Measured children of a Row/Column with their main-axis spacing in px. */
class RowColumnMeasureHelperResult(val placeables: List<Placeable>, val spacingPx: Int)

/** The measure policy of Column (vertical) and Row; places children one after another along the main axis. */
data class RowColumnMeasurePolicy(val vertical: Boolean, val arrangement: Any?, val alignment: Any?) : MeasurePolicy {
    /**
     * Only the arrangement's spacing is used. Children always pack from the start and
     * layoutDirection goes unused, unlike Compose, which places them by the arrangement.
     */
    fun placeItems(scope: PlacementScope, result: RowColumnMeasureHelperResult, crossAxisOffset: Int, layoutDirection: LayoutDirection) {
        var main = 0
        for (p in result.placeables) {
            if (vertical) PlacementScope.placeRelative(scope, p, crossAxisOffset, main)
            else PlacementScope.placeRelative(scope, p, main, crossAxisOffset)
            main += (if (vertical) p.height else p.width) + result.spacingPx
        }
    }

    val spacing get() = ((arrangement as? Arrangement.Vertical)?.spacing ?: (arrangement as? Arrangement.Horizontal)?.spacing)?.value ?: 0f
    val crossBias get() = (alignment as? Alignment.Horizontal)?.bias ?: (alignment as? Alignment.Vertical)?.bias ?: -1f
}
