// Stand-in for Compose UI's ComposeUiNode and LayoutNode (androidx.compose.ui.node): the node a composition emits.
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier

interface ComposeUiNode {
    var measurePolicy: Any?
    var modifier: Modifier
    var compositeKeyHash: Int
    var locals: CompositionLocalMap

    // R8 names (m0.l_2): b = Constructor, f = SetMeasurePolicy, e = SetResolvedCompositionLocals, i = SetCompositeKeyHash.
    companion object {
        val Constructor: () -> ComposeUiNode = { LayoutNode() }
        val SetMeasurePolicy: ComposeUiNode.(Any?) -> Unit = { measurePolicy = it }
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = { modifier = it }
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = { compositeKeyHash = it }
        val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = { locals = it }
        val b get() = Constructor
        val f get() = SetMeasurePolicy
        val e get() = SetResolvedCompositionLocals
        val i get() = SetCompositeKeyHash
    }
}

/** What a person sees and does; children are rebuilt on every composition pass, the node itself is kept by position. */
class LayoutNode(var kind: String = "Layout") : ComposeUiNode {
    var text: CharSequence? = null
    var contentDescription: String? = null
    var enabled = true
    var selected = false
    var onClick: (() -> Unit)? = null
    var image: Any? = null
    override var measurePolicy: Any? = null
    override var modifier: Modifier = Modifier
    override var compositeKeyHash = 0
    override var locals: CompositionLocalMap = emptyMap()
    val children: MutableList<LayoutNode> = ArrayList()
    val props: MutableMap<String, Any?> = HashMap()
    /** ignoreRemeasureRequests (R8 name), set around disposal by SubcomposeLayoutState. */
    var t = false

    /** removeAll (R8 name). */
    fun K() = children.clear()

    override fun toString() = "$kind(${text ?: contentDescription ?: ""})$children"
}
