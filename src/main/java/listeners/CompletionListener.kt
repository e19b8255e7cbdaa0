package listeners

import com.lingshot.screenshot_presentation.ScreenShotViewModel
import kotlinx.coroutines.flow.update
import model.ActionImage
import model.BarType

// After a bar type other than the standard one is applied, the toolbar is gone, so its tool is put down.
class CompletionListener(kind: Int, val viewModel: ScreenShotViewModel, val barType: BarType) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // A failed or cancelled job leaves the tool as it was; STANDARD keeps its toolbar.
        if (cause == null && barType != BarType.STANDARD) viewModel.screenshotStateFlow.update { it.copy(action = ActionImage.NONE) }
    }
}
