// Stand-in for Compose animation's AnimatedContent internals (transitions.*) under an invented package name.
package transitions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.saveable.SaveableStateHolderImpl.RegistryHolder
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.SnapshotStateList

/** AnimatedContent's root transition scope: the measured size of each target's content. */
class TransitionEntry {
    val targetSizeMap = HashMap<Any?, Any?>()
}

data class Spring(val dampingRatio: Float, val stiffness: Float)

object TransitionDefaults {
    /** EnterExitTransition's DefaultAlphaAndScaleSpring: spring(stiffness = 1600). */
    val defaultSpec: Any? = Spring(1f, 1600f)
}

/**
 * R8-merged onDispose result: (visible list, target, root scope) drops a target's content leaving AnimatedContent;
 * (registry, holder, key) saves a SaveableStateProvider's registry and releases its key.
 */
class DisposeCallback(private val a: Any?, private val b: Any?, private val c: Any?) : DisposableEffectResult {
    override fun dispose() {
        if (a is SnapshotStateList<*>) {
            (a as MutableList<Any?>).remove(b)
            (c as TransitionEntry).targetSizeMap.remove(b)
        } else {
            val holder = b as SaveableStateHolderImpl
            (a as RegistryHolder).saveTo(holder.savedStates)
            holder.registries.remove(c)
        }
    }
}
