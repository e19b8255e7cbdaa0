// Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal) whose invokeSuspend is a function: Kotlin code cannot
// extend the real class, so coroutines.ContinuationImpl runs its invokeSuspend on one of these.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class FunctionContinuation extends ContinuationImpl {
    private final Function1<Object, Object> body;

    private FunctionContinuation(Continuation<Object> completion, Function1<Object, Object> body) {
        super(completion);
        this.body = body;
    }

    public static Continuation<Object> of(Continuation<Object> completion, Function1<Object, Object> body) {
        return new FunctionContinuation(completion, body);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return body.invoke(result);
    }
}
