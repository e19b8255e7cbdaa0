// Stand-in for an R8 outline of Compose code: the group ends after a Box/Row/Column body, innermost first.
package q

import H.D_2

object p_2 {
    /** end(isNode) for each flag in turn: content group, node, Layout group, outer group. */
    fun h(composer: D_2, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
        composer.end(fourth)
    }
}
