package app.theme

import H.m_2
import androidx.compose.runtime.updateChangedFlags

// Recomposes ApplyTheme with its original arguments.
class AppThemeRestartLambda(
    val darkTheme: Boolean,
    val dynamicColor: Boolean,
    val content: (Any?, Any?) -> Any?,
    val changed: Int,
    val defaultsMask: Int,
) : Function2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, ignored: Int) =
        AppTheme.ApplyTheme(darkTheme, dynamicColor, content, composer, updateChangedFlags(changed or 1), defaultsMask)
}
