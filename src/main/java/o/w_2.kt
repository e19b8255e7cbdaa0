package o

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.SubtitleItemsContent

// The subtitle list's items: one SubtitleItemsContent row per subtitle.
class w_2(val items: List<*>, kind: Int) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) = scope.items(items.size, null, null, SubtitleItemsContent(items as List<X2.a_2>, items))
}
