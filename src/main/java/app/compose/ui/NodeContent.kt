package app.compose.ui

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode
import compose.invokeMaterialized

/** R8 outline of the materialize step of Column/Row/Box (compose.invokeMaterialized). */
object NodeContent {
    fun materialize(changed: Int, materialized: (SkippableUpdater<ComposeUiNode>, androidx.compose.runtime.Composer, Int) -> Unit, updater: SkippableUpdater<ComposeUiNode>, composer: androidx.compose.runtime.Composer, groupKey: Int) =
        invokeMaterialized(changed, materialized, updater, composer, groupKey)
}
