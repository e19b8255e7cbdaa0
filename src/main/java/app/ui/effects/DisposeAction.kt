/*
 * Undoes what the effect callbacks set up: dispose switches on kind and releases the captured
 * target, such as a launcher, back callback, cached item content, pinned item, composition,
 * subcomposition state, dialog, popup or status bar color.
 */
package app.ui.effects

import runtime.DisposableEffectResult

import androidx.compose.ui.window.DialogWrapper
import androidx.compose.ui.window.PopupLayout

import androidx.compose.runtime.Composition
import runtime.State

import graphics.ColorConstants

import androidx.compose.material3.s1_2
import androidx.compose.ui.platform.i0_2

import com.google.accompanist.systemuicontroller.SystemUiController

import androidx.compose.ui.layout.LayoutNodeSubcompositionsState.NodeState
import androidx.compose.ui.layout.SubcomposeLayoutState

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem

import viewtree.ViewTreeOwners

class DisposeAction(
    val target: Any?,
    val kind: Int
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (target as LauncherHolder).launcher
                ?.b()
                ?: error("Launcher has not been initialized")
            1 -> (target as BackCallback).b()
            2 -> (target as CachedItemContent).content = null
            3 -> {
                val v = target as LazyLayoutPinnableItem
                // The pin count is read once and release is called that many times, so every
                // current pin is dropped.
                repeat(v.pinsCount.getIntValue()) { v.release() }
            }
            4 -> {
                // removeViewImmediate takes the view out of the window synchronously, after the
                // tree owners and layout listener are detached.
                val s = target as s1_2
                s.d()
                ViewTreeOwners.setLifecycleOwner(s, null)
                ViewTreeOwners.setSavedStateRegistryOwner(s, null)
                s.p.viewTreeObserver.removeOnGlobalLayoutListener(s)
                s.q.removeViewImmediate(s)
            }
            5 -> (target as Composition).dispose()
            6 -> {
                val h = ((target as State).value as SubcomposeLayoutState).state()
                val root = h.root
                // Each subcomposition is disposed before the bookkeeping is cleared, and the
                // counts are reset to zero so makeSureStateIsConsistent checks an empty state.
                root.t = true
                for (nodeState in h.nodeStates.values) (nodeState as NodeState).composition?.dispose()
                root.K()
                root.t = false
                h.nodeStates.clear()
                h.slotIdToNode.clear()
                h.reusableCount = 0
                h.precomposedCount = 0
                h.precomposeMap.clear()
                h.makeSureStateIsConsistent()
            }
            7 -> (target as i0_2).a.invoke()
            8 -> {
                val t = target as DialogWrapper
                t.dismiss()
                t.dialogLayout.disposeComposition()
            }
            9 -> {
                // Undoes DisposableEffectLambda kind 1: the composition is disposed and the
                // lifecycle owner cleared before the view leaves the window.
                val u = target as PopupLayout
                u.disposeComposition()
                ViewTreeOwners.setLifecycleOwner(u, null)
                u.windowManager.removeViewImmediate(u)
            }
            else -> (target as SystemUiController).setStatusBarColor(ColorConstants.transparent)
        }
    }
}
