/*
 * Forwards enabled, selected, modifier and onClick by position to CardToggleButton, with no logic
 * of its own.
 */
package app.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun VectorIconWrapper(
    enabled: Boolean,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) = CardToggleButton(enabled, selected, modifier, onClick)
