// Stand-in for Kotlin's Function4 (kotlin.jvm.functions) under its R8 name: joins the real interface.
package D3;

public interface g_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
