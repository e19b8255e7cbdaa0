// Stand-in for Compose UI modifier nodes (androidx.compose.ui.node) under R8 names: DelegatingNode (p_2) and the node a spec wraps (n_2).
package m0

/** DelegatingNode: `y0` = delegate(node), kept in `delegates`. */
abstract class p_2 {
    val delegates = ArrayList<Any>()
    /**
     * This only records the node; Compose's delegate also links and attaches it.
     */
    fun <T : Any> y0(node: T): T {
        delegates += node
        return node
    }
}

/** A modifier node held by a zoom spec. */
interface n_2
