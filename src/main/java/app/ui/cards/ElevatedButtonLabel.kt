/*
 * Shows a label that reads the enabled string resource when enabled is true and the disabled one
 * otherwise.
 */
package app.ui.cards

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
internal fun ElevatedButtonLabel(enabled: Boolean) = Text(
    text = stringResource(
        if (enabled) {
            R.string.enabled
        } else {
            R.string.disabled
        }
    )
)
