package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.cards.OutlinedCardItem

// The capture-mode card in compiled form (a null modifier is the default): the outlined card with this icon, image and strings.
fun ToggleOptionCard(
    icon: ImageVector, imageRes: Int, titleRes: Int, textRes: Int, enabled: Boolean, selected: Boolean,
    onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int,
) = OutlinedCardItem(icon, titleRes, textRes, imageRes, enabled, selected, onClick, modifier ?: Modifier)
