// Stand-in for Kotlin's Function1 (kotlin.jvm.functions) under its R8 name: joins the real interface.
package D3;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
