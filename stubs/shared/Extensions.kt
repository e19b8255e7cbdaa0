// Stand-in for an R8-merged facade of extension functions: lifecycle-viewmodel's viewModelScope and coil's
// Lifecycle.awaitStarted() (in its compiled form, with app.imageload.ResumeContinuation as its state).
package shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.imageload.ResumeContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

object Extensions {
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * Returns at once when [lifecycle] is started; else suspends until it is (its observer kept in
     * the continuation), and removes the observer when resumed, whether started or cancelled.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun awaitLifecycle(lifecycle: Lifecycle?, continuation: Any): Any? {
        if (continuation is ResumeContinuation && continuation.label < 0) {
            continuation.label -= Int.MIN_VALUE
            continuation.lifecycle!!.removeObserver(continuation.observer!!.element as Lifecycle.Observer)
            w3.d_2.E3(continuation.result)
            return Unit
        }
        if (lifecycle!!.currentState >= Lifecycle.State.STARTED) return Unit
        val state = ResumeContinuation(continuation as Continuation<Any?>)
        state.lifecycle = lifecycle
        state.observer = kotlin.jvm.internal.Ref.ObjectRef()
        state.label = 1
        val wait: suspend () -> Unit = {
            suspendCancellableCoroutine { cont ->
                val observer = Lifecycle.Observer { if (it >= Lifecycle.State.STARTED && cont.isActive) cont.resume(Unit) }
                state.observer!!.element = observer
                lifecycle.addObserver(observer)
            }
        }
        val result = (wait as (Continuation<Unit>) -> Any?)(state as Continuation<Unit>)
        return if (result === COROUTINE_SUSPENDED) result else state.invokeSuspend(result)
    }
}
