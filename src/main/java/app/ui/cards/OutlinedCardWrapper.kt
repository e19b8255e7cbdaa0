package app.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Arguments are passed by position, so their order must match the parameter order of
 * OutlinedCardItem.
 */
@Composable
internal fun OutlinedCardWrapper(
    colors: OutlinedCardConfigColors,
    titleRes: Int,
    textRes: Int,
    imageRes: Int,
    enabled: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) = OutlinedCardItem(
    colors,
    titleRes,
    textRes,
    imageRes,
    enabled,
    highlighted,
    onClick,
    modifier
)
