package androidx.vectordrawable.graphics.drawable

import androidx.compose.foundation.layout.Column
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screen.ScreenModel

// R8-merged app functions: the home cards (a, b), a launch helper (r), the text sheet's header (v) and body (t).
// The composables are in compiled form: a null modifier is the default.
object a_2 {
    // The language card: the source and the target language, each a button.
    fun a(
        firstSelection: LanguageModel?, secondSelection: LanguageModel?, onFirstClick: () -> Unit, onSecondClick: () -> Unit,
        modifier: Modifier?, composer: Composer, changed: Int, default: Int,
    ) = OutlinedCard(modifier ?: Modifier) {
        Row {
            TextButton(onFirstClick) { Text(firstSelection?.name ?: stringResource(R.string.language_none)) }
            TextButton(onSecondClick) { Text(secondSelection?.name ?: stringResource(R.string.language_none)) }
        }
    }

    // The alternate-mode capture card: its toggle button.
    fun b(enabled: Boolean, selected: Boolean, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
        CardToggleButton(enabled, selected, modifier ?: Modifier, onClick)

    fun r(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit, onCompletion: (Throwable?) -> Unit) =
        scope.launch(block = block).apply { invokeOnCompletion(onCompletion) }

    // The header, and a note while the text is being read.
    fun v(model: ScreenModel, header: (Composer, Int) -> Unit, composer: Composer) = Column {
        header(composer, 0)
        if (model.screenshotStateFlow.value.loading) Text(stringResource(R.string.text_loading))
    }

    // The text read from the screenshot, then the content.
    fun t(model: ScreenModel, content: (Composer, Int) -> Unit, composer: Composer) = Column {
        Text(model.screenshotStateFlow.value.text.orEmpty())
        content(composer, 0)
    }
}
