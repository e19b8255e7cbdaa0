package app.ui

import androidx.compose.runtime.Composer
import S.q_2

class SettingsPanelLambdaB(
    val flags: Int,
    val normaliseAudio: () -> Unit,
    val state: () -> Unit,
    val colorChange: q_2,
    val changed: Int,
    val rotation: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        w3.d_2.T(
            flags,
            normaliseAudio,
            state,
            colorChange,
            composer,
            w3.d_2.T3(changed or 1),
            rotation,
        )
    }
}
