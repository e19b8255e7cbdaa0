// Stand-in for Compose foundation lazy-layout internals (androidx.compose.foundation.lazy.layout).
package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.lazy.LazyListState

interface LazyLayoutItemProvider {
    fun getItemCount(): Int
}

/** The semantics scrollToIndex block: `{ state.scrollToItem(index) }`. */
class ScrollToIndexBlock(val state: LazyListState, val index: Int, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = state.scrollToItem(index)
}

class LazyLayoutItemContentFactory {
    /** A cached item content; disposal clears it. */
    class CachedItemContent(var content: Any?)
}

/** A lazy item pinned `pinsCount` times; each release drops one pin. */
class LazyLayoutPinnableItem {
    class Count(var value: Int) {
        fun getIntValue() = value
    }

    val pinsCount = Count(0)
    fun release() = pinsCount.value--
}
