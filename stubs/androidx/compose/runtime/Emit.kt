// Stand-in for Compose runtime's source-form API (androidx.compose.runtime): the current composer, node emission,
// remember, state, effects and composition locals, for code compiled without the Compose compiler.
package androidx.compose.runtime

import H.D0_2
import H.u0_2
import H.u1_2
import H.w1_2
import androidx.compose.ui.node.LayoutNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The composer of the running pass. */
val currentComposer: ComposerImpl get() = ComposerImpl.current.get() ?: error("Not in a composition")

/** Emits (or reuses, by position) a node of this kind; block configures it and composes its children. */
fun emitNode(kind: String, block: LayoutNode.() -> Unit = {}): LayoutNode = currentComposer.emit(kind, block)

fun <T> remember(vararg keys: Any?, calculation: () -> T): T = currentComposer.remember(calculation.javaClass, keys, calculation)

fun <T> mutableStateOf(value: T): MutableState<T> = u0_2(value, w1_2.a)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = u1_2(defaultFactory)
/**
 * Built the same as the static form here, unlike Compose, where only readers of a changed value
 * recompose.
 */
fun <T> compositionLocalOf(defaultFactory: () -> T) = u1_2(defaultFactory)

fun CompositionLocalProvider(vararg values: D0_2<*>, content: () -> Unit) = currentComposer.provide(values, content)

fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    currentComposer.remember(effect.javaClass, keys) { DisposableEffectImpl(effect) }
}

fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    currentComposer.remember(block.javaClass, keys) { ScopeObserver(block) }
}

/** A scope on the main thread, cancelled when the call leaves the composition. */
fun rememberCoroutineScope(): CoroutineScope = currentComposer.remember(ScopeObserver::class.java, emptyArray()) { ScopeObserver(null) }.scope

private class DisposableEffectImpl(val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }

    override fun onForgotten() {
        result?.dispose()
    }
}

/** Runs block (if any) in its scope once remembered; cancels the scope when forgotten. */
private class ScopeObserver(val block: (suspend CoroutineScope.() -> Unit)?) : RememberObserver {
    val scope = CoroutineScope(Dispatchers.Main + Job())
    override fun onRemembered() {
        if (block != null) scope.launch(block = block)
    }

    override fun onForgotten() = scope.cancel()
}
