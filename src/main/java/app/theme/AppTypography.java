/*
 * Builds one shared Material 3 Typography at class load from fifteen styles. Every style uses the
 * same font family from q_2.c, and they differ only in their numeric arguments and in the choice
 * of B_2.d or B_2.j. Each style is a local passed once to the Typography constructor, whose
 * parameters run display, headline, title, body, then label. The constructor argument list, not
 * the order of the locals, decides which slot each style fills.
 */
package app.theme;

import androidx.compose.material3.Typography;

import r0.A_2;

import w0.B_2;
import w0.n_2;
import w0.q_2;

public abstract class AppTypography {
    public static final Typography typography;

    static {
        // Shared by every style, so replacing it here changes all fifteen at once.
        n_2 fontFamily = q_2.c;

        // Only displayLarge passes a negative value, -0.25, through p2 in the fifth position.
        // Styles with zero there use q2(0) instead of p2.
        A_2 displayLarge = new A_2(
                0L,
                w3.d_2.q2(57),
                B_2.d,
                fontFamily,
                w3.d_2.p2(-0.25),
                0L,
                null,
                w3.d_2.q2(64),
                16645977);
        A_2 displayMedium = new A_2(
                0L,
                w3.d_2.q2(45),
                B_2.d,
                fontFamily,
                w3.d_2.q2(0),
                0L,
                null,
                w3.d_2.q2(52),
                16645977);
        A_2 displaySmall = new A_2(
                0L,
                w3.d_2.q2(36),
                B_2.d,
                fontFamily,
                w3.d_2.q2(0),
                0L,
                null,
                w3.d_2.q2(44),
                16645977);
        A_2 headlineLarge = new A_2(
                0L,
                w3.d_2.q2(32),
                B_2.d,
                fontFamily,
                w3.d_2.q2(0),
                0L,
                null,
                w3.d_2.q2(40),
                16645977);
        A_2 headlineMedium = new A_2(
                0L,
                w3.d_2.q2(28),
                B_2.d,
                fontFamily,
                w3.d_2.q2(0),
                0L,
                null,
                w3.d_2.q2(36),
                16645977);
        A_2 headlineSmall = new A_2(
                0L,
                w3.d_2.q2(24),
                B_2.d,
                fontFamily,
                w3.d_2.q2(0),
                0L,
                null,
                w3.d_2.q2(32),
                16645977);
        A_2 titleLarge = new A_2(
                0L,
                w3.d_2.q2(22),
                B_2.d,
                fontFamily,
                w3.d_2.q2(0),
                0L,
                null,
                w3.d_2.q2(28),
                16645977);
        // From titleMedium on, the title and label styles take B_2.j where the others take B_2.d.
        // titleMedium, titleSmall and labelLarge also share 0.1 as the fifth argument.
        A_2 titleMedium = new A_2(
                0L,
                w3.d_2.q2(16),
                B_2.j,
                fontFamily,
                w3.d_2.p2(0.1),
                0L,
                null,
                w3.d_2.q2(24),
                16645977);
        A_2 titleSmall = new A_2(
                0L,
                w3.d_2.q2(14),
                B_2.j,
                fontFamily,
                w3.d_2.p2(0.1),
                0L,
                null,
                w3.d_2.q2(20),
                16645977);
        // labelLarge is built with exactly the same arguments as titleSmall but is a separate
        // object. It is created here, yet it fills the thirteenth Typography slot, after the body
        // styles.
        A_2 labelLarge = new A_2(
                0L,
                w3.d_2.q2(14),
                B_2.j,
                fontFamily,
                w3.d_2.p2(0.1),
                0L,
                null,
                w3.d_2.q2(20),
                16645977);
        // In every style the eighth argument exceeds the second, for example 16 and 24 here, and
        // 12 and 16 for bodySmall. The ninth argument, 16645977, is the same for all fifteen.
        A_2 bodyLarge = new A_2(
                0L,
                w3.d_2.q2(16),
                B_2.d,
                fontFamily,
                w3.d_2.p2(0.5),
                0L,
                null,
                w3.d_2.q2(24),
                16645977);
        A_2 bodyMedium = new A_2(
                0L,
                w3.d_2.q2(14),
                B_2.d,
                fontFamily,
                w3.d_2.p2(0.25),
                0L,
                null,
                w3.d_2.q2(20),
                16645977);
        A_2 bodySmall = new A_2(
                0L,
                w3.d_2.q2(12),
                B_2.d,
                fontFamily,
                w3.d_2.p2(0.4),
                0L,
                null,
                w3.d_2.q2(16),
                16645977);
        A_2 labelMedium = new A_2(
                0L,
                w3.d_2.q2(12),
                B_2.j,
                fontFamily,
                w3.d_2.p2(0.5),
                0L,
                null,
                w3.d_2.q2(16),
                16645977);
        A_2 labelSmall = new A_2(
                0L,
                w3.d_2.q2(11),
                B_2.j,
                fontFamily,
                w3.d_2.p2(0.5),
                0L,
                null,
                w3.d_2.q2(16),
                16645977);

        // All the arguments share one type, so a swap still compiles and quietly puts a style in
        // the wrong slot.
        typography = new Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
    }
}
