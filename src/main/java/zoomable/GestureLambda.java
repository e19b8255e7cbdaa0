/*
 * Two-argument suspend lambda whose body only passes its input to d_2.E3 and finishes with Unit.
 */
package zoomable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import w3.d_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class GestureLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores its first argument, so each copy differs only in its completion
        // continuation.
        return new GestureLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit and returns Unit, discarding whatever invokeSuspend
        // returns; a first argument that is not a ZoomableGestureHandler fails the cast.
        GestureLambda lambda = (GestureLambda) create((ZoomableGestureHandler) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d_2.E3(obj);
        return Unit.INSTANCE;
    }

    public GestureLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
