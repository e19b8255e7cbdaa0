package app.ui

import R3.C_2
import androidx.compose.material3.f0_2

class DelayedActionSuspend(
    val connectivity: v2.h_2,
    val snackbarState: f0_2,
) : suspend (C_2) -> Unit {

    override suspend fun invoke(scope: C_2) {
        // After 500 ms the snackbar is acted on, but only if the connectivity is a v2.g_2.
        w3.d_2.O1(500L)
        if (connectivity is v2.g_2) {
            snackbarState.a.a()
        }
    }
}
