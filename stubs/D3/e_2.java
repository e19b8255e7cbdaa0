// Stand-in for Kotlin's Function2 (kotlin.jvm.functions) under its R8 name: joins the real interface.
package D3;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
