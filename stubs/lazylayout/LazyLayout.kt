// Stand-in for Compose foundation lazy-layout internals under the invented package `lazylayout`.
package lazylayout

interface ItemProvider {
    fun getItemCount(): Int
}

/** Position of a lazy list: the first visible item. */
class LazyListState(var firstVisibleItemIndex: Int = 0) {
    suspend fun scrollToItem(index: Int) {
        firstVisibleItemIndex = index
    }
}

/** The semantics scrollToIndex block: `{ state.scrollToItem(index) }`. */
class ScrollToIndexBlock(val state: LazyListState, val index: Int, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = state.scrollToItem(index)
}

/** A cached item content; disposal clears it. */
class ContentSlot(var content: Any?)

/** A lazy item pinned `pinsCount` times; each release drops one pin. */
class PinnableItem {
    class Count(var value: Int) {
        fun getIntValue() = value
    }

    val pinsCount = Count(0)
    fun release() = pinsCount.value--
}
