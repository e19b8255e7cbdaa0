/*
 * Calls w3.d_2.T with the stored title, callbacks, modifier and defaultsMask. It passes changed,
 * with its lowest bit forced on, through T3, and leaves the incoming Int unused.
 */
package app.ui

import androidx.compose.runtime.Composer
import S.q_2

class SettingsPanelLambdaB(
    val titleRes: Int,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val modifier: q_2,
    val changed: Int,
    val defaultsMask: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        w3.d_2.T(
            titleRes,
            onConfirm,
            onDismiss,
            modifier,
            composer,
            w3.d_2.T3(changed or 1),
            defaultsMask,
        )
    }
}
