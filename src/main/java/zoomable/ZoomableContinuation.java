package zoomable;

import h0.I_2;

public final class ZoomableContinuation extends x3.d_2 {
    public int resultState;
    public Object result;
    public I_2 panHandler;

    public ZoomableContinuation(v3.e_2 continuation) {
        super(continuation);
    }

    /**
     * result is stored first so the resumed call can read the value it waited for.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.resultState |= Integer.MIN_VALUE;
        return TransformEvent.consumeUntilUp(null, this);
    }
}
