// Stand-in for activity-compose's BackHandler and LocalOnBackPressedDispatcherOwner (androidx.activity.compose).
package androidx.activity.compose

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.effects.BackCallback
import app.ui.effects.CallbackLambda
import app.ui.effects.ToggleCallback

/**
 * Unlike activity-compose, which falls back to the view tree's or the context's owner when none is
 * provided, this local gives null then, so BackHandler throws.
 */
val LocalOnBackPressedDispatcherOwner = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

/** Compiled form (defaults bit 1: enabled = true). */
fun BackHandler(enabled: Boolean, onBack: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
    BackHandler(defaults and 1 != 0 || enabled, onBack)

/** While composed, back presses on the dispatcher of the owner go to the latest [onBack] when [enabled]. */
fun BackHandler(enabled: Boolean = true, onBack: () -> Any?) {
    val currentOnBack = remember { mutableStateOf(onBack) }
    currentOnBack.value = onBack
    val callback = remember { object : BackCallback(enabled) { override fun handleOnBackPressed() { currentOnBack.value() } } }
    ToggleCallback(0, callback, enabled).invoke()
    val dispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) { "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner" }
        .onBackPressedDispatcher
    val lifecycleOwner = checkNotNull(LocalLifecycleOwner.current) { "No LifecycleOwner was provided via LocalLifecycleOwner" }
    DisposableEffect(lifecycleOwner, dispatcher) { CallbackLambda(dispatcher, 0, lifecycleOwner, callback).invoke(this) as DisposableEffectResult }
}
