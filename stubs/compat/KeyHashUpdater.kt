// Stand-in for Compose UI's outlined "set composite key hash" step (invented name).
package compat

import androidx.compose.ui.node.ComposeUiNode

object KeyHashUpdater {
    fun apply(hash: Int, composer: H.m_2, value: Int, setter: ComposeUiNode.(Int) -> Unit) =
        activity.applyCompositeKeyHash(hash, composer, value, setter)
}
