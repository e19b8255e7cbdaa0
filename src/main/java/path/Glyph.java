/*
 * Describes one character's outline path, advance, font family and style, keyed by a hash of the
 * character, style and family only.
 */
package path;

import java.util.ArrayList;
import java.util.List;

import app.compose.ui.HashStep;

public final class Glyph {
    public final List path;
    public final char character;

    public final double advance;
    public final String family;
    public final String style;

    public Glyph(ArrayList arrayList, char c, double d, String str, String str2) {
        this.path = arrayList;
        this.character = c;
        this.advance = d;
        this.family = str;
        this.style = str2;
    }

    /**
     * Static so a lookup key can be computed without building a Glyph; a null family throws
     * NullPointerException.
     */
    public static int hashOf(char character, String style, String family) {
        return family.hashCode() + HashStep.addString(style, character * 31, 31);
    }

    public final int hashCode() {
        return hashOf(this.character, this.style, this.family);
    }
}
