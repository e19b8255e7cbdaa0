// Stand-in for Kotlin's Lazy under its R8 name, as Kotlin code calls it (getValue(), which kotlin.Lazy hides
// behind its `value` property); w3.d_2.J2 hands out a real lazy through it.
package r3;

public interface n_2 {
    Object getValue();
}
