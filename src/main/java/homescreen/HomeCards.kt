package homescreen

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.capture.R
import app.home.LanguageModel
import app.ui.cards.CardToggleButton

// The home cards in compiled form: a null modifier is the default.

// The language card: the source and the target language, each a button.
fun LanguageCard(
    firstSelection: LanguageModel?, secondSelection: LanguageModel?, onFirstClick: () -> Unit, onSecondClick: () -> Unit,
    modifier: Modifier?, composer: Composer, changed: Int, default: Int,
) = OutlinedCard(modifier ?: Modifier) {
    // Source first, target second, matching the kind 1 and 2 taps of EventAction.
    Row {
        // A missing selection shows the no-language string instead of an empty button.
        TextButton(onFirstClick) { Text(firstSelection?.name ?: stringResource(R.string.language_none)) }
        TextButton(onSecondClick) { Text(secondSelection?.name ?: stringResource(R.string.language_none)) }
    }
}

// The alternate-mode capture card: its toggle button.
fun AlternateModeCardButton(enabled: Boolean, selected: Boolean, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
    CardToggleButton(enabled, selected, modifier ?: Modifier, onClick)
