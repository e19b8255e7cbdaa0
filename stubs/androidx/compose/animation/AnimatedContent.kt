// Stand-in for Compose animation's AnimatedContent internals (androidx.compose.animation).
package androidx.compose.animation

import androidx.compose.runtime.DisposableEffectResult
import saveable.RegistryHolder
import saveable.SaveableStateHolder
import snapshots.SnapshotList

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
        if (a is SnapshotList) {
            a.remove(b)
            (c as AnimatedContentTransitionScopeImpl).targetSizeMap.remove(b)
        } else {
            val holder = b as SaveableStateHolder
            (a as RegistryHolder).saveTo(holder.savedStates)
            holder.registries.remove(c)
        }
    }
}
