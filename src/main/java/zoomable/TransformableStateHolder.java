/*
 * Owns the transform callback, a ZoomableGestureHandler that calls back into it, a mutex and an
 * isTransforming flag. transform runs a block at a given MutatePriority as a coroutine.
 */
package zoomable;

import H.u0_2;
import H.w1_2;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import w3.d_2;

public final class TransformableStateHolder {
    public final Function4 onTransformation;

    public final ZoomableGestureHandler gestureHandler;

    public final MutatorMutex transformMutex;

    public final u0_2 isTransforming;

    /**
     * onTransformation is set before the handler that points back here; isTransforming starts
     * false.
     */
    public TransformableStateHolder(OnTransformation onTransformation) {
        this.onTransformation = onTransformation;
        this.gestureHandler = new ZoomableGestureHandler(this);
        this.transformMutex = new MutatorMutex();
        this.isTransforming = d_2.T2(Boolean.FALSE, w1_2.a);
    }

    /**
     * Builds a TransformLambda from this holder, the priority and the block, and hands it to
     * d_2.E1. A COROUTINE_SUSPENDED result is passed straight up so the caller suspends; any other
     * result is replaced by Unit.
     */
    public final Object transform(MutatePriority priority, Function2 block, Continuation continuation) {
        Object result = d_2.E1(new TransformLambda(this, priority, block, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
