package app.ui

import androidx.compose.foundation.lazy.LazyListScope

// The subtitle list's items: one SubtitleItemsContent row per subtitle.
class SubtitleListItems(val items: List<*>, kind: Int) : (LazyListScope) -> Unit {
    /**
     * The cast is unchecked, so an element that is not a Subtitle fails only when its row is
     * built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) = scope.items(items.size, null, null, SubtitleItemsContent(items as List<Subtitle>, items))
}
