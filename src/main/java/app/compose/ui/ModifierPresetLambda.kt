/*
 * Holds five small receiver callbacks in one function class, selected by kind. The companion keeps
 * one shared instance per kind, so callers reuse them instead of allocating.
 */
package app.compose.ui

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsDelegates
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class ModifierPresetLambda(
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            val scope = receiver as DrawScope
            (scope as LayoutNodeDrawScope).drawContent()
            Unit
        }
        // Kind 1 turns focus off for the node by setting canFocus to false.
        1 -> {
            (receiver as FocusProperties).canFocus = false
            Unit
        }
        2 -> {
            // Kind 2 leaves the placement scope untouched and places nothing.
            receiver as PlacementScope
            Unit
        }
        3 -> {
            val semanticsReceiver = receiver as SemanticsPropertyReceiver
            // Kind 3 reports an indeterminate progress range in the node's semantics.
            SemanticsProperties.ProgressBarRangeInfo.setValue(semanticsReceiver, SemanticsDelegates.properties[1], ProgressBarRangeInfo.Indeterminate)
            Unit
        }
        else -> {
            // Every kind outside 0 to 3 treats the receiver as a Number and returns a new
            // ScrollPositionState from its Int value; for example, intFactory(5) builds
            // ScrollPositionState(5).
            ScrollPositionState(
                (receiver as Number).toInt(),
            )
        }
    }

    companion object {
        @JvmField
        val drawContentModifier = ModifierPresetLambda(0)

        @JvmField
        val focusPropertiesModifier = ModifierPresetLambda(1)

        @JvmField
        val layoutModifier = ModifierPresetLambda(2)

        @JvmField
        val semanticsModifier = ModifierPresetLambda(3)

        @JvmField
        val intFactory = ModifierPresetLambda(4)
    }
}
