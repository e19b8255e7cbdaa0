package sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.capture.R
import com.lingshot.screenshot_presentation.ScreenShotViewModel

// The text sheet's header, and a note while the text is being read.
fun TextSheetHeader(model: ScreenShotViewModel, header: (Composer, Int) -> Unit, composer: Composer) = Column {
    header(composer, 0)
    // The loading note shows only while a load is running.
    if (model.screenshotStateFlow.value.loading) Text(stringResource(R.string.text_loading))
}

// The text sheet's body: the text read from the screenshot, then the content.
fun TextSheetBody(model: ScreenShotViewModel, content: (Composer, Int) -> Unit, composer: Composer) = Column {
    // With no text yet, an empty line is shown rather than null.
    Text(model.screenshotStateFlow.value.text.orEmpty())
    content(composer, 0)
}
