// Stand-in for Compose UI's inlined Layout step that applies the materialized modifier and opens the content group.
package compose

import H.m_2
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

fun invokeMaterialized(changed: Int, materialized: (SkippableUpdater<ComposeUiNode>, m_2, Int) -> Unit, updater: SkippableUpdater<ComposeUiNode>, composer: m_2, groupKey: Int) {
    materialized(updater, composer, changed)
    composer.startReplaceableGroup(groupKey)
}
