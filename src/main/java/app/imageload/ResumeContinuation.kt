/*
 * Continuation for the suspending Extensions.awaitLifecycle: each resumption stores the incoming
 * result, flags label, and re-enters awaitLifecycle with this object; observer and lifecycle are
 * fields it can read back after suspending.
 */
package app.imageload

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import coroutines.ContinuationImpl
import kotlin.jvm.internal.Ref
import shared.Extensions

class ResumeContinuation(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var observer: Ref.ObjectRef<Any?>? = null

    @JvmField
    var lifecycle: Lifecycle? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the suspending function that it is being resumed.
        label = label or Int.MIN_VALUE
        return Extensions.awaitLifecycle(null, this)
    }
}
