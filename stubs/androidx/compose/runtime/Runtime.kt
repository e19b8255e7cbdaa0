// Stand-in for Compose runtime's public types (androidx.compose.runtime): Composable, Composer names, State,
// MutableState, Applier, Updater, SkippableUpdater, RememberObserver, effects' scope and result, flags helpers.
package androidx.compose.runtime

import H.u1_2
import kotlin.reflect.KProperty

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

typealias CompositionLocalMap = Map<u1_2<*>, Any?>

interface State<out T> : runtime.State {
    override val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/**
 * Lacks the insert, move and remove calls of Compose's Applier.
 */
interface Applier<N> {
    val current: N
    fun down(node: N)
    fun up()
    fun clear()
}

fun invalidApplier(): Unit = error("Invalid applier")

/** Writes a node property when inserting or when the value differs from the one remembered. */
class Updater<T>(val composer: Composer) {
    fun <V> set(value: V, block: T.(V) -> Unit) = (composer as ComposerImpl).run {
        if (inserting || rememberedValue() != value) {
            updateRememberedValue(value)
            apply(value, block)
        }
    }
}

class SkippableUpdater<T>(val composer: Composer)

/** Told when a remembered value enters the composition and when it leaves it. */
interface RememberObserver {
    /**
     * No onAbandoned, which Compose calls for values remembered by a discarded pass.
     */
    fun onRemembered()
    fun onForgotten()
}

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    fun onDispose(onDisposeEffect: () -> Unit) = object : DisposableEffectResult {
        override fun dispose() = onDisposeEffect()
    }
}

private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0

/** Change flags for a restart: each parameter's "different" becomes "same", "static" stays (Compose's rule). */
fun updateChangedFlags(flags: Int): Int {
    val low = flags and LOW_BITS
    val high = flags and (LOW_BITS shl 1)
    return (flags and (LOW_BITS or (LOW_BITS shl 1)).inv()) or (low or (high shr 1)) or ((low shl 1) and high)
}
