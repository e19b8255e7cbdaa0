/*
 * Wraps one transform as a two-argument suspend lambda. create copies holder, priority and block
 * into a new instance and keeps the value it receives as scope, invoke starts that copy, and
 * invokeSuspend hands all four to Transforms.transformWith, ending with Unit once that call
 * returns.
 */
package zoomable;

import androidx.compose.foundation.MutatePriority;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine of TransformableStateHolder.transform: runs the block through Transforms.transformWith. */
public final class TransformLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    private final TransformableStateHolder holder;
    private final MutatePriority priority;
    private final Function2 block;
    private Object scope;
    private int label;

    public TransformLambda(TransformableStateHolder holder, MutatePriority priority, Function2 block, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.priority = priority;
        this.block = block;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        TransformLambda lambda = new TransformLambda(holder, priority, block, completion);
        // The coroutine scope arrives as create's value; invokeSuspend casts it to CoroutineScope.
        lambda.scope = value;
        return lambda;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value, Object completion) {
        return ((TransformLambda) create(value, (Continuation<Object>) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invokeSuspend(Object result) {
        w3.d_2.E3(result);
        if (label == 0) {
            // Because label is set before the call, a resume after suspension returns Unit instead
            // of starting transformWith again.
            label = 1;
            Object r = Transforms.transformWith((CoroutineScope) scope, holder, priority, block, this);
            if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return r;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
