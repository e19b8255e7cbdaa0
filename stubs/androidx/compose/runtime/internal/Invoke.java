// Part of the Compose runtime stand-in: calls a content lambda by arity with plain casts, as compiled Compose code
// does, since Kotlin's checked function-type casts refuse a class that implements several FunctionN at once.
package androidx.compose.runtime.internal;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"rawtypes", "unchecked"})
final class Invoke {
    static Object call(Object f, Object a, Object b) { return ((Function2) f).invoke(a, b); }
    static Object call(Object f, Object a, Object b, Object c) { return ((Function3) f).invoke(a, b, c); }
    static Object call(Object f, Object a, Object b, Object c, Object d) { return ((Function4) f).invoke(a, b, c, d); }
}
