// Stand-in for steps of Compose UI's inline Layout (androidx.compose.ui.node) that compiled code calls outlined.
package androidx.compose.ui.node

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater

/** Records the compound key hash on the node being emitted. */
fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) = (composer as ComposerImpl).run {
    // Always writes; Compose writes only when inserting or the hash changed.
    updateRememberedValue(hash)
    apply(value, setter)
}

/** Applies the materialized modifier and opens the content group. */
fun invokeMaterialized(changed: Int, materialized: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit, updater: SkippableUpdater<ComposeUiNode>, composer: Composer, groupKey: Int) {
    materialized(updater, composer, changed)
    composer.startReplaceableGroup(groupKey)
}

/** The group ends after a Box/Row/Column body, innermost first: end(isNode) for each flag in turn: content group, node, Layout group, outer group. */
fun endLayoutGroups(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    composer.end(first)
    composer.end(second)
    composer.end(third)
    composer.end(fourth)
}
