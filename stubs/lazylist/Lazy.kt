// Stand-in for Compose foundation's LazyListScope and its interval content under the invented package `lazylist`.
package lazylist

import androidx.compose.foundation.lazy.LazyListScope
import lazylayout.ItemProvider

/** The items a LazyListScope content declared, interval by interval. */
class LazyListIntervals : LazyListScope, ItemProvider {
    class Interval(val count: Int, val key: Any?, val contentType: Any?, val itemContent: Any?)

    val intervals = ArrayList<Interval>()

    override fun items(count: Int, key: Any?, contentType: Any?, itemContent: Any?) {
        intervals += Interval(count, key, contentType, itemContent)
    }

    override fun getItemCount() = intervals.sumOf { it.count }
}
