// Stand-in for Kotlin's Continuation (kotlin.coroutines) under its R8 name: joins the real interface.
package v3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface e_2<T> extends Continuation<T> {
    /** The continuation itself when it already is an e_2, else a view that forwards to it. */
    @SuppressWarnings("unchecked")
    static <T> e_2<T> of(Continuation<T> c) {
        return c instanceof e_2 ? (e_2<T>) c : new e_2<T>() {
            public CoroutineContext getContext() { return c.getContext(); }
            public void resumeWith(Object result) { c.resumeWith(result); }
        };
    }
}
