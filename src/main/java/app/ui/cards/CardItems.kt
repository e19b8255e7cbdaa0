package app.ui.cards

import android.content.Context
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// The outlined feature card; OutlinedCardContent draws what it holds.
@Composable
internal fun OutlinedCardItem(
    icon: ImageVector,
    titleRes: Int,
    textRes: Int,
    imageRes: Int,
    enabled: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = OutlinedCard(modifier) { OutlinedCardContent(titleRes, icon, enabled, onClick, highlighted, textRes, imageRes) }

/**
 * A null content description leaves the icon out of accessibility announcements.
 */
@Composable
internal fun OutlinedCardIcon(icon: ImageVector) = Icon(icon, contentDescription = null)

/**
 * Option lists draw their icons exactly as the outlined cards do.
 */
@Composable
internal fun OptionIcon(icon: ImageVector) = OutlinedCardIcon(icon)

// A tap runs onClick while enabled; the label tells whether the card's mode is on (selected).
@Composable
internal fun CardToggleButton(enabled: Boolean, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) =
    ElevatedButton(onClick, modifier, enabled) { ElevatedButtonLabel(selected) }

// An app of the apps row; open starts it when it is installed.
data class AppItem(val packageName: String, val name: String, val iconRes: Int) {
    fun open(context: Context) {
        // getLaunchIntentForPackage gives null when the package is missing or has no launcher
        // activity; the tap then does nothing.
        context.packageManager.getLaunchIntentForPackage(packageName)?.let(context::startActivity)
    }
}
