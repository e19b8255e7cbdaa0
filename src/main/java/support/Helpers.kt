package support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/** Merged static holder of Compose and app members, one section per owner. */
object Helpers {
    // Compose runtime
    fun invalidApplier() = androidx.compose.runtime.invalidApplier()
    /**
     * Sets a value on the current node through the composer's Updater; the setter runs while
     * inserting or when the value differs from the remembered one.
     */
    fun <V> updateNode(composer: Composer, value: V, setter: ComposeUiNode.(V) -> Unit) = Updater<ComposeUiNode>(composer).set(value, setter)
    /**
     * The key identifies the remembered lambda in the composer, and the block is swapped into it
     * on each call, so a call site must keep the same key.
     */
    fun composableLambda(composer: Composer, key: Int, block: Any) = androidx.compose.runtime.internal.composableLambda(composer, key, block)

    // Material3 (dropdownMenuItem, divider)
    /** DropdownMenuItem in compiled form; mask bits 2 modifier, 4 trailing icon, 5 enabled (true); colours, padding, interactions are styling. */
    fun dropdownMenuItem(
        text: (Composer, Int) -> Unit, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier?, leadingIcon: ((Composer, Int) -> Unit)?,
        trailingIcon: ((Composer, Int) -> Unit)?, enabled: Boolean, colors: Any?, contentPadding: Any?, interactionSource: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = androidx.compose.material3.DropdownMenuItem(
        { text(composer, 0) }, onClick, modifier ?: androidx.compose.ui.Modifier,
        leadingIcon?.let { { it(composer, 0) } }, trailingIcon?.let { { it(composer, 0) } }, default and 32 != 0 || enabled,
    )

    /** HorizontalDivider in compiled form; mask bits 0 modifier, 1 thickness (1 dp), 2 colour (outline variant). */
    fun divider(modifier: androidx.compose.ui.Modifier, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        androidx.compose.material3.HorizontalDivider(
            if (default and 1 != 0) androidx.compose.ui.Modifier else modifier,
            androidx.compose.ui.unit.Dp(if (default and 2 != 0) 1f else thickness),
            if (default and 4 != 0) androidx.compose.material3.MaterialTheme.colorScheme.outlineVariant else androidx.compose.ui.graphics.Color(color.toULong()),
        )

    // The app's row content (stateRow)
    fun stateRow(data: Any?, toggle: Boolean?, composer: Composer, changed: Int) = state.ContentRow(data, toggle)
}
