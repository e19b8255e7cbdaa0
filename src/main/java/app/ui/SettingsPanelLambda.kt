package app.ui

import androidx.compose.runtime.Composer
import S.q_2

class SettingsPanelLambda(
    val source: app.ocr.RecognitionResult,
    val flags: Int,
    val normaliseAudio: () -> Unit,
    val state: () -> Unit,
    val colors: q_2,
    val changed: Int,
    val rotation: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        w3.d_2.Q(
            source,
            flags,
            normaliseAudio,
            state,
            colors,
            composer,
            w3.d_2.T3(changed or 1),
            rotation,
        )
    }
}
