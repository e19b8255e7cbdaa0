// Stand-in for Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal) under its R8 name: joins the real class.
package x3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements v3.e_2<Object> {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract v3.e_2 create(Object value, v3.e_2 completion);

    /** Kotlin's coroutine starters call this form. */
    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation completion) {
        return create(value, v3.e_2.of(completion));
    }
}
