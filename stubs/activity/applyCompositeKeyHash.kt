// Stand-in for Compose UI's inlined Layout step that records the compound key hash on the node (invented package).
package activity

import H.D_2
import H.m_2
import androidx.compose.ui.node.ComposeUiNode

fun applyCompositeKeyHash(hash: Int, composer: m_2, value: Int, setter: ComposeUiNode.(Int) -> Unit) = (composer as D_2).run {
    updateRememberedValue(hash)
    apply(value, setter)
}
