// Stand-in for Material 3's ColorDarkTokens under its R8 name: the fixed error, outline-variant and scrim colours.
package G;

import static androidx.compose.ui.graphics.ColorKt.Color;

public final class c_2 {
    public static final long a = Color(0xFFF2B8B5L), c = Color(0xFF601410L), b = Color(0xFF8C1D18L),
            d = Color(0xFFF9DEDCL), e = Color(0xFF49454FL), f = Color(0xFF000000L);
}
