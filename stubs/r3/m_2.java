// Stand-in for Kotlin's Unit under its R8 name: kotlin.Unit is final, so this is its own single value.
package r3;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
