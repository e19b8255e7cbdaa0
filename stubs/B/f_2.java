// Stand-in for an R8-outlined StringBuilder step (B.f_2): append an int and a char, then build.
package B;

public final class f_2 {
    private f_2() {}

    public static String o(StringBuilder sb, int value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }
}
