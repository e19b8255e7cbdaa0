// Stand-in for Compose foundation's PagerState (androidx.compose.foundation.pager).
package androidx.compose.foundation.pager

import androidx.compose.runtime.mutableStateOf

/** The page a pager shows; changing it recomposes. */
class PagerState(currentPage: Int = 0, val pageCount: () -> Int) {
    private val page = mutableStateOf(currentPage)
    val currentPage get() = page.value

    /**
     * This jumps at once, with no animation.
     */
    suspend fun animateScrollToPage(page: Int) {
        this.page.value = page.coerceIn(0, maxOf(0, pageCount() - 1))
    }
}
