// Stand-in for Compose UI's inlined Layout step that records the compound key hash on the node (invented package).
package activity

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: ComposeUiNode.(Int) -> Unit) = (composer as ComposerImpl).run {
    updateRememberedValue(hash)
    apply(value, setter)
}
