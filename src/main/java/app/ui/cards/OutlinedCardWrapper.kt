/*
 * Forwards its arguments in the same order to OutlinedCardItem and adds nothing of its own; when
 * no modifier is passed, the empty Modifier is used.
 */
package app.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
internal fun OutlinedCardWrapper(
    icon: ImageVector,
    titleRes: Int,
    textRes: Int,
    imageRes: Int,
    enabled: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) = OutlinedCardItem(
    icon,
    titleRes,
    textRes,
    imageRes,
    enabled,
    highlighted,
    onClick,
    modifier
)
