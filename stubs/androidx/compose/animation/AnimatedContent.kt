// Stand-in for Compose animation's AnimatedContent internals (androidx.compose.animation).
package androidx.compose.animation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.saveable.SaveableStateHolderImpl.RegistryHolder
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.SnapshotStateList

/** AnimatedContent's root transition scope: the measured size of each target's content. */
class AnimatedContentTransitionScopeImpl {
    val targetSizeMap = HashMap<Any?, Any?>()
}

/**
 * R8-merged onDispose result: (visible list, target, root scope) drops a target's content leaving AnimatedContent;
 * (registry, holder, key) saves a SaveableStateProvider's registry and releases its key.
 */
class DisposeCallback(private val a: Any?, private val b: Any?, private val c: Any?) : DisposableEffectResult {
    override fun dispose() {
        if (a is SnapshotStateList<*>) {
            (a as MutableList<Any?>).remove(b)
            (c as AnimatedContentTransitionScopeImpl).targetSizeMap.remove(b)
        } else {
            val holder = b as SaveableStateHolderImpl
            (a as RegistryHolder).saveTo(holder.savedStates)
            holder.registries.remove(c)
        }
    }
}
