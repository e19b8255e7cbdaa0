package b;

/** R8 outline holder: small steps of data-class hash codes. */
public final class g_2 {
    /**
     * One step: (acc + hash) * mul, with Int overflow wrapping silently.
     */
    public static int c(float value, int acc, int mul) {
        return (acc + Float.hashCode(value)) * mul;
    }

    public static int d(long value, int acc, int mul) {
        return (acc + Long.hashCode(value)) * mul;
    }
}
