@file:JvmName("Panels")

package app.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ocr.RecognitionFailure
import app.ocr.RecognitionResult
import app.ocr.RecognitionSuccess

// Compiled-form panels (w3.d_2.Q, T, g0); bit 16 of defaultsMask (bit 8 for T, 4 for g0) defaults the modifier.

// The recognition result (its text, or the failure's message) above the actions panel.
fun StatusPanel(
    status: RecognitionResult, titleRes: Int, onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Modifier?,
    composer: Composer, changed: Int, defaultsMask: Int,
) {
    val c = composer as ComposerImpl
    c.startRestartGroup(-1208409137)
    // Bit 16 means the caller left out the modifier. Otherwise the modifier must be non-null, or
    // !! throws.
    val m = if (defaultsMask and 16 != 0) Modifier else modifier!!
    Column(modifier = m) {
        // A status that is not a success must be a failure; a null text or message shows as empty.
        Text(text = (if (status is RecognitionSuccess) status.text else (status as RecognitionFailure).message).orEmpty())
        ActionsPanel(titleRes, onConfirm, onDismiss, Modifier, c, 0, 0)
    }
    // A null from endRestartGroup keeps no restart. Otherwise recomposition replays the call with
    // the resolved modifier.
    c.endRestartGroup()?.block = SettingsPanelLambda(status, titleRes, onConfirm, onDismiss, m, changed, defaultsMask)
}

// A titled panel with a confirm and a dismiss button.
fun ActionsPanel(
    titleRes: Int, onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Modifier?,
    composer: Composer, changed: Int, defaultsMask: Int,
) {
    val c = composer as ComposerImpl
    c.startRestartGroup(1583172529)
    // Bit 8 here plays the role of bit 16 in StatusPanel.
    val m = if (defaultsMask and 8 != 0) Modifier else modifier!!
    Column(modifier = m) {
        Text(text = stringResource(titleRes))
        Row {
            // The labels are the platform's own ok and cancel strings.
            TextButton(onClick = onConfirm) { Text(text = stringResource(android.R.string.ok)) }
            TextButton(onClick = onDismiss) { Text(text = stringResource(android.R.string.cancel)) }
        }
    }
    c.endRestartGroup()?.block = SettingsPanelLambdaB(titleRes, onConfirm, onDismiss, m, changed, defaultsMask)
}

// One subtitle: its text above its second line.
@Suppress("UNUSED_PARAMETER")
fun SubtitleItem(a: String?, b: String?, modifier: Modifier?, composer: Composer, changed: Int, defaultsMask: Int) =
    Column(modifier = if (defaultsMask and 4 != 0) Modifier else modifier!!) {
        // A null line shows as empty text.
        Text(text = a.orEmpty())
        Text(text = b.orEmpty())
    }
