package app.compose.ui

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode
import compose.invokeMaterialized

/** R8 outline of the materialize step of Column/Row/Box (compose.invokeMaterialized). */
object NodeContent {
    fun materialize(changed: Int, materialized: (SkippableUpdater<ComposeUiNode>, H.m_2, Int) -> Unit, updater: SkippableUpdater<ComposeUiNode>, composer: H.m_2, groupKey: Int) =
        invokeMaterialized(changed, materialized, updater, composer, groupKey)
}
