/*
 * Composable lambda drawing an icon button that finishes the held activity when tapped: mode 0
 * shows the close icon and any other mode shows the back icon. Each branch first checks whether
 * Compose may skip it, then builds a FinishActivityAction that carries its own mode.
 */
package app.screenshot.ui

import android.app.Activity
import kotlin.jvm.internal.Lambda
import navigation.NavigationIcons
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import ui.Composables

class FinishActivityComposable(
    @JvmField
    val activity: Activity?,
    @JvmField
    val mode: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (mode) {
            0 -> {
                // When the changed bits under 0xb equal 2, the inputs are reported unchanged; if
                // the composer is also skipping, the group is skipped and the button from the last
                // composition is kept.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                Composables.ActionIconButton(
                    FinishActivityAction(activity = activity, mode = 0),
                    null,
                    false,
                    null,
                    null,
                    ScreenShotIcons.closeIcon,
                    composer,
                    196608,
                    30
                )
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // This is the same call as in mode 0 except for the icon.
                Composables.ActionIconButton(
                    FinishActivityAction(activity = activity, mode = 1),
                    null,
                    false,
                    null,
                    null,
                    NavigationIcons.backIcon,
                    composer,
                    196608,
                    30
                )
            }
        }
    }
}
