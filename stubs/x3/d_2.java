// Stand-in for Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal) under its R8 name: joins the real class.
package x3;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public abstract class d_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements v3.e_2<Object> {
    public d_2(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);

    /** One whose invokeSuspend is [body], for Kotlin code, which cannot extend this class. */
    public static Continuation<Object> of(Continuation<Object> completion, Function1<Object, Object> body) {
        return new d_2(completion) {
            @Override
            public Object invokeSuspend(Object result) {
                return body.invoke(result);
            }
        };
    }
}
