// Stand-in for Kotlin's Function0 (kotlin.jvm.functions) under its R8 name: joins the real interface.
package D3;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
