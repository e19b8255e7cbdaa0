// Stand-in for Compose UI's inlined Layout step that applies the materialized modifier and opens the content group.
package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

fun invokeMaterialized(changed: Int, materialized: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit, updater: SkippableUpdater<ComposeUiNode>, composer: Composer, groupKey: Int) {
    materialized(updater, composer, changed)
    composer.startReplaceableGroup(groupKey)
}
