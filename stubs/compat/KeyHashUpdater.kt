// Stand-in for Compose UI's outlined "set composite key hash" step (invented name).
package compat

import androidx.compose.ui.node.ComposeUiNode

object KeyHashUpdater {
    fun apply(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) =
        activity.applyCompositeKeyHash(hash, composer, value, setter)
}
