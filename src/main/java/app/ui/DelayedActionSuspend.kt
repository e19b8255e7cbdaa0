package app.ui

import androidx.compose.material3.f0_2
import kotlinx.coroutines.CoroutineScope

class DelayedActionSuspend(
    val result: app.ocr.RecognitionResult,
    val scaffoldState: f0_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // After 500 ms the sheet is expanded, but only if the result is a RecognitionSuccess.
        w3.d_2.O1(500L)
        if (result is app.ocr.RecognitionSuccess) {
            scaffoldState.a.a()
        }
    }
}
