// Stand-in for an R8 outline of Compose code: the group ends after a Box/Row/Column body, innermost first.
package q

import androidx.compose.runtime.ComposerImpl

object p_2 {
    /** end(isNode) for each flag in turn: content group, node, Layout group, outer group. */
    fun h(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
        composer.end(fourth)
    }
}
