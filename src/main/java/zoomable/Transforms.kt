@file:JvmName("Transforms")

package zoomable

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import app.compose.ui.scopedJobRegistrationWithInput
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Runs block on the gesture handler under the holder's transform mutex, flagging the holder as transforming meanwhile.
@Suppress("UNCHECKED_CAST")
suspend fun transformWith(scope: CoroutineScope, holder: TransformableStateHolder, priority: MutatePriority, block: (Any?, Any?) -> Any?) =
    scope.scopedJobRegistrationWithInput(priority, holder.transformMutex, {
        val transforming = holder.isTransforming as MutableState<Any?>
        // Set inside the mutex block, so it turns true only once this mutation holds the lock.
        transforming.value = true
        try {
            // block gets the handler and this coroutine's continuation; it may suspend or return
            // directly.
            suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) }
        } finally {
            // finally resets the flag on completion, failure and cancellation alike.
            transforming.value = false
        }
    }, holder.gestureHandler)

// The node's pointer input: applies its quick-zoom events, each zoom step through the transform mutex, a stop to onQuickZoomStopped.
suspend fun consumeQuickZoom(node: ZoomableNode) {
    // Runs until the channel closes; each event waits for the previous transform to finish.
    for (event in node.gestureChannel) {
        // Anything but Zooming counts as a stop.
        if (event !is Zooming) node.onQuickZoomStopped.invoke()
        else node.transformableStateHolder.transform(MutatePriority.UserInput) { handler, _ ->
            ZoomableGestureHandler.transformBy(handler as ZoomableGestureHandler, event.zoomDelta, 0L, event.centroid, 2)
        }
    }
}
