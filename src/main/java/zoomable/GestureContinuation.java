/*
 * Continuation passed to the suspending TransformEvent.detectZoom. Its mutable fields give that
 * call a place to keep pointer, channel, zoom, rotation, pan and slop values between suspensions.
 */
package zoomable;

import h0.I_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.SendChannel;

public final class GestureContinuation extends ContinuationImpl {
    public I_2 pointerScope;
    public SendChannel channel;
    public Function1 canPan;
    public i0.c_2 tracker;
    public h0.j_2 pointerEvent;
    public boolean pastTouchSlop;
    public float zoom;
    public float rotation;
    public float touchSlop;
    public long pan;
    public int pointerId;
    public int index;
    public int count;
    public Object result;
    public int resultState;

    public GestureContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, then re-enters detectZoom with null and false arguments and
        // this continuation as the last one.
        this.result = obj;
        // Marks the call as a resumption.
        this.resultState |= Integer.MIN_VALUE;
        return TransformEvent.detectZoom(null, false, null, null, null, this);
    }
}
