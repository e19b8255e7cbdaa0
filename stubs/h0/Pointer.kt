// Stand-in for Compose UI pointer input (androidx.compose.ui.input.pointer) under R8 names.
package h0

import androidx.compose.ui.unit.Density

/** PointerInputChange: position `c` and the previous one (packed Offsets); `a()` consumes it. */
class q_2(val c: Long, val previousPosition: Long, val pressed: Boolean) {
    var isConsumed = false
    fun a() {
        isConsumed = true
    }
}

/** PointerEvent. */
class j_2(val changes: List<q_2>)

/** AwaitPointerEventScope. */
interface I_2 : Density {
    suspend fun awaitPointerEvent(): j_2
}

/** PointerInputScope: runs `block` where pointer events can be awaited. */
interface v_2 : Density {
    suspend fun <R> awaitPointerEventScope(block: suspend I_2.() -> R): R
}

/** SuspendingPointerInputModifierNode. */
interface E

/** SuspendingPointerInputModifierNodeImpl: holds the handler and the job running it; `A0()` cancels that job so the handler restarts. */
class K_2(val pointerInputHandler: (Any?, Any?) -> Any?) : E {
    var job: kotlinx.coroutines.Job? = null
    fun A0() {
        job?.cancel()
        job = null
    }
}
