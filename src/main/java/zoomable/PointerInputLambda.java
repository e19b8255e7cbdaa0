/*
 * Runs the quick-zoom consumer as a two-argument suspend lambda. invoke makes a fresh copy through
 * create and starts it, and invokeSuspend calls Transforms.consumeQuickZoom for node and then
 * completes with Unit.
 */
package zoomable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The zoomable node's pointer-input handler: runs Transforms.consumeQuickZoom for the node. */
public final class PointerInputLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ZoomableNode node;
    private int label;

    public PointerInputLambda(ZoomableNode node, Continuation completion) {
        super(2, completion);
        this.node = node;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new PointerInputLambda(node, completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value, Object completion) {
        return ((PointerInputLambda) create(value, (Continuation<Object>) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        w3.d_2.E3(result);
        // label moves to 1 before the call, so a resume after suspension skips the call and
        // returns Unit; E3 above first rethrows any failure the resume carried.
        if (label == 0) {
            label = 1;
            Object r = Transforms.consumeQuickZoom(node, this);
            if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
