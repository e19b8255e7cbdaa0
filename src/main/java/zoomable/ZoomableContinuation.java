/*
 * Continuation for the suspending TransformEvent.consumeUntilUp, keeping the pointer scope and the
 * resume value between suspensions.
 */
package zoomable;

import h0.I_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZoomableContinuation extends ContinuationImpl {
    public int resultState;
    public Object result;
    public I_2 pointerScope;

    public ZoomableContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume, the value is stored and consumeUntilUp is re-entered with a null first
        // argument and this continuation.
        this.result = obj;
        // Marks the call as a resumption.
        this.resultState |= Integer.MIN_VALUE;
        return TransformEvent.consumeUntilUp(null, this);
    }
}
