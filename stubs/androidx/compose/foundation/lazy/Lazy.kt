// Stand-in for Compose foundation lazy lists (androidx.compose.foundation.lazy): LazyColumn/LazyRow compose every item at once;
// the list scope's interval content, the list state.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface LazyItemScope
private object ItemScope : LazyItemScope

/** `items` takes either a compiled item content (scope, index, composer, changed) or a `(LazyItemScope, Int) -> Unit`. */
interface LazyListScope {
    fun items(count: Int, key: Any?, contentType: Any?, itemContent: Any?)
}

/** The items a LazyListScope content declared, interval by interval. */
class LazyListIntervalContent : LazyListScope, LazyLayoutItemProvider {
    class Interval(val count: Int, val key: Any?, val contentType: Any?, val itemContent: Any?)

    val intervals = ArrayList<Interval>()

    override fun items(count: Int, key: Any?, contentType: Any?, itemContent: Any?) {
        intervals += Interval(count, key, contentType, itemContent)
    }

    override fun getItemCount() = intervals.sumOf { it.count }
}

/** Position of a lazy list: the first visible item. */
class LazyListState(var firstVisibleItemIndex: Int = 0) {
    /**
     * The index is stored unchecked; Compose's scrollToItem throws for a negative index.
     */
    suspend fun scrollToItem(index: Int) {
        firstVisibleItemIndex = index
    }
}

fun <T> LazyListScope.items(items: List<T>, itemContent: LazyItemScope.(T) -> Unit) =
    items(items.size, null, null) { s: LazyItemScope, i: Int -> s.itemContent(items[i]) }

fun <T> LazyListScope.itemsIndexed(items: List<T>, itemContent: LazyItemScope.(Int, T) -> Unit) =
    items(items.size, null, null) { s: LazyItemScope, i: Int -> s.itemContent(i, items[i]) }

/** Emits the list node, then each item in a group keyed by its key (or index) under it. */
private fun lazyList(kind: String, modifier: Modifier, policy: RowColumnMeasurePolicy, content: LazyListScope.() -> Unit) {
    val intervals = LazyListIntervalContent().apply(content)
    emitNode(kind) {
        this.modifier = modifier
        measurePolicy = policy
        var index = 0
        for (interval in intervals.intervals) for (i in 0 until interval.count) {
            val composer = currentComposer
            // Duplicate keys give equal group keys here without an error; Compose's lazy lists
            // throw for a key that was already used.
            composer.startReplaceableGroup((interval.key as? (Int) -> Any)?.invoke(i)?.hashCode() ?: index++)
            @Suppress("UNCHECKED_CAST")
            when (val c = interval.itemContent) {
                is Function4<*, *, *, *, *> -> (c as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(ItemScope, i, composer, 0)
                else -> (c as (LazyItemScope, Int) -> Unit).invoke(ItemScope, i)
            }
            composer.endReplaceableGroup()
        }
    }
}

fun LazyColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical? = null,
    horizontalAlignment: Alignment.Horizontal? = null,
    content: LazyListScope.() -> Unit
) = lazyList("LazyColumn", modifier, RowColumnMeasurePolicy(true, verticalArrangement, horizontalAlignment), content)

fun LazyRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal? = null,
    verticalAlignment: Alignment.Vertical? = null,
    content: LazyListScope.() -> Unit
) = lazyList("LazyRow", modifier, RowColumnMeasurePolicy(false, horizontalArrangement, verticalAlignment), content)
