/*
 * Replays a theme call with its captured arguments when the composition restarts it.
 */
package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes ApplyTheme with its original arguments.
class AppThemeRestartLambda(
    val darkTheme: Boolean,
    val dynamicColor: Boolean,
    val content: (Any?, Any?) -> Any?,
    val changed: Int,
    val defaultsMask: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Ignores the flags passed in, sets the stored flags' force bit, and adjusts them through
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        AppTheme.ApplyTheme(darkTheme, dynamicColor, content, composer, updateChangedFlags(changed or 1), defaultsMask)
}
