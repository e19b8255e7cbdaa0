/*
 * Suspends while the pager animates to page 1; scope is unused.
 */
package app.ui.permission

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class DelayedNavigation(
    val state: PagerState
) {
    suspend fun run(scope: CoroutineScope) {
        state.animateScrollToPage(1)
    }
}
