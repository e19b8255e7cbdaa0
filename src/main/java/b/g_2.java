package b;

import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;

/** R8 outline holder: small steps of Compose's inline Layout and of data-class hash codes. */
public final class g_2 {
    /** Records the compound key hash on the node being emitted (activity.applyCompositeKeyHash). */
    public static void q(int hash, ComposerImpl composer, int value, Function2 setter) {
        activity.ApplyCompositeKeyHashKt.applyCompositeKeyHash(hash, composer, value, setter);
    }

    public static int c(float value, int acc, int mul) {
        return (acc + Float.hashCode(value)) * mul;
    }

    public static int d(long value, int acc, int mul) {
        return (acc + Long.hashCode(value)) * mul;
    }
}
