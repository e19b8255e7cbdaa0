package app.ui

import R3.C_2
import androidx.compose.material3.f0_2

class DelayedActionSuspend(
    val result: app.ocr.RecognitionResult,
    val scaffoldState: f0_2,
) : suspend (C_2) -> Unit {

    override suspend fun invoke(scope: C_2) {
        // After 500 ms the sheet is expanded, but only if the result is a RecognitionSuccess.
        w3.d_2.O1(500L)
        if (result is app.ocr.RecognitionSuccess) {
            scaffoldState.a.a()
        }
    }
}
