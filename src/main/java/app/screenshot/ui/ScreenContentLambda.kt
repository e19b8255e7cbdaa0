/*
 * Shared composable lambdas for the screenshot screen: depending on mode, one draws the main
 * screen content, one wraps ThemeContent.content in AppTheme, one draws nothing, and one hands the
 * navigation icon to R0_2.b.
 */
package app.screenshot.ui

import androidx.compose.material3.R0_2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.theme.AppTheme
import ui.Composables

// mode picks which of the four bodies below is drawn.
class ScreenContentLambda(
    @JvmField
    val mode: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // When the changed bits under 0xb equal 2 and the composer is skipping, the
                // previous output is kept and the body does not run.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                Composables.ScreenContent(null, composer, 0, 1)
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The themed tree is whatever the shared ThemeContent.content lambda draws.
                AppTheme.ApplyTheme(false, false, ThemeContent.content, composer, 384, 3)
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        // Mode 2 has no body, so skipping here and carrying on without a return
                        // have the same result.
                        impl.skipToGroupEnd()
                    }
                }
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                R0_2.b(Composables.navigationIcon(), null, null, 0L, composer, 48, 12)
            }
        }
    }

    /**
     * Each mode has one stateless instance; because the else branch takes every mode from 3 up,
     * CONTENT_FOURTH stands for all of them.
     */
    companion object {
        @JvmField
        val CONTENT_DEFAULT = ScreenContentLambda(0)

        @JvmField
        val CONTENT_ALT = ScreenContentLambda(1)

        @JvmField
        val CONTENT_THIRD = ScreenContentLambda(2)

        @JvmField
        val CONTENT_FOURTH = ScreenContentLambda(3)
    }
}
