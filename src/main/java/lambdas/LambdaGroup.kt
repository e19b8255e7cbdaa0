package lambdas

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import app.theme.AppTypography

// The theme's body (kind 12): the content under the chosen colour scheme and the app's typography.
class LambdaGroup(val kind: Int, val scheme: ColorScheme, val content: (Any?, Any?) -> Any?) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) = MaterialTheme(colorScheme = scheme, typography = AppTypography.typography) {
        // content is called with the current composer and no change flags.
        content.invoke(currentComposer, 0)
    }
}
