@file:JvmName("Transforms")

package zoomable

import androidx.compose.runtime.MutableState
import app.compose.ui.r0_2
import app.compose.ui.scopedJobRegistrationWithInput
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Runs block on the gesture handler under the holder's mutation guard, flagging the holder as transforming meanwhile.
@Suppress("UNCHECKED_CAST")
suspend fun transformWith(scope: CoroutineScope, holder: TransformableStateHolder, priority: r0_2, block: (Any?, Any?) -> Any?) =
    scope.scopedJobRegistrationWithInput(priority, holder.velocityTracker, {
        val transforming = holder.isTransforming as MutableState<Any?>
        transforming.value = true
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) }
        } finally {
            transforming.value = false
        }
    }, holder.gestureHandler)

// The node's pointer input: applies its quick-zoom events, each zoom step through the transform guard, a stop to onQuickZoomStopped.
suspend fun consumeQuickZoom(node: ZoomableNode) {
    for (event in node.gestureChannel) {
        if (event !is Zooming) node.onQuickZoomStopped.invoke()
        else node.transformableStateHolder.transform(r0_2.UserInput) { handler, _ ->
            ZoomableGestureHandler.transformBy(handler as ZoomableGestureHandler, event.zoomDelta, 0L, event.centroid, 2)
        }
    }
}
