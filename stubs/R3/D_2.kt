// Stand-in for compose-foundation's awaitEachGesture (R8-merged into R3): runs a gesture block per gesture.
package R3

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

object D_2 {
    /** awaitEachGesture: [block] (which returns once every pointer is up) runs again for each gesture until cancelled. */
    @JvmStatic
    suspend fun h(scope: h0.v_2, block: suspend (h0.I_2) -> Unit) {
        val context = currentCoroutineContext()
        // Unlike Compose, this does not wait for all pointers to go up after block returns early.
        scope.awaitPointerEventScope { while (context.isActive) block(this) }
    }
}
