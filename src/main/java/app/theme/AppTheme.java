/*
 * Builds the light and dark Material 3 ColorScheme objects from AppColors once at class load.
 * ApplyTheme then works out per-parameter change flags and fills defaults for darkTheme and
 * dynamicColor from a bit mask. It chooses among a palette-based dark scheme, a palette-based
 * light scheme, or one of the two static schemes, depending on dynamicColor, the API level and
 * darkTheme. The chosen scheme is handed on together with content, and a restart lambda is
 * registered with the original flags.
 */
package app.theme;

import kotlin.jvm.functions.Function2;

import H.D0_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TonalPalette;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import lambdas.LambdaGroup;

public abstract class AppTheme {
    /**
     * Built once in the static block and shared by every ApplyTheme call that ends up without
     * dynamic color; ApplyTheme only reads them.
     */
    public static final ColorScheme lightColorScheme;
    public static final ColorScheme darkColorScheme;

    static {
        // Reading the first AppColors field here runs AppColors' static initializer if it has not
        // run yet, so these copies see the assigned colors rather than default zeros.
        long lightPrimary = AppColors.lightPrimary;
        long lightOnPrimary = AppColors.lightOnPrimary;
        long lightPrimaryContainer = AppColors.lightPrimaryContainer;
        long lightOnPrimaryContainer = AppColors.lightOnPrimaryContainer;
        long lightSecondary = AppColors.lightSecondary;
        long lightOnSecondary = AppColors.lightOnSecondary;
        long lightSecondaryContainer = AppColors.lightSecondaryContainer;
        long lightOnSecondaryContainer = AppColors.lightOnSecondaryContainer;
        long lightTertiary = AppColors.lightTertiary;
        long lightOnTertiary = AppColors.lightOnTertiary;
        long lightTertiaryContainer = AppColors.lightTertiaryContainer;
        long lightOnTertiaryContainer = AppColors.lightOnTertiaryContainer;
        long lightOutline = AppColors.lightOutline;
        long lightScrim = AppColors.lightScrim;
        long lightOutlineVariant = AppColors.lightOutlineVariant;
        long lightError = AppColors.lightError;
        long lightBackground = AppColors.lightBackground;
        long lightOnBackground = AppColors.lightOnBackground;
        long lightSurface = AppColors.lightSurface;
        long lightOnSurface = AppColors.lightOnSurface;
        long lightSurfaceVariant = AppColors.lightSurfaceVariant;
        long lightOnSurfaceVariant = AppColors.lightOnSurfaceVariant;
        long lightOnError = AppColors.lightOnError;
        long lightInverseOnSurface = AppColors.lightInverseOnSurface;
        long lightInverseSurface = AppColors.lightInverseSurface;
        long lightInversePrimary = AppColors.lightInversePrimary;
        long lightSurfaceTint = AppColors.lightSurfaceTint;
        long lightErrorContainer = AppColors.lightErrorContainer;
        long lightOnErrorContainer = AppColors.lightOnErrorContainer;
        // The ColorScheme constructor takes roles in its own order, so the argument list below does
        // not follow the order of the locals.
        // The argument order must match the ColorScheme constructor exactly. Every argument is a
        // long, so a swap still compiles and silently miscolors a role.
        lightColorScheme = new ColorScheme(lightPrimary, lightOnPrimary, lightPrimaryContainer, lightOnPrimaryContainer, lightInversePrimary, lightSecondary, lightOnSecondary, lightSecondaryContainer, lightOnSecondaryContainer, lightTertiary, lightOnTertiary, lightTertiaryContainer, lightOnTertiaryContainer, lightBackground, lightOnBackground, lightSurface, lightOnSurface, lightSurfaceVariant, lightOnSurfaceVariant, lightSurfaceTint, lightInverseSurface, lightInverseOnSurface, lightError, lightOnError, lightErrorContainer, lightOnErrorContainer, lightOutline, lightOutlineVariant, lightScrim);
        // Dark copies follow the light pattern. The dark constructor call lists them in the same
        // positions as the light one, so a given position names the same role in both calls.
        long darkPrimary = AppColors.darkPrimary;
        long darkOnPrimary = AppColors.darkOnPrimary;
        long darkPrimaryContainer = AppColors.darkPrimaryContainer;
        long darkOnPrimaryContainer = AppColors.darkOnPrimaryContainer;
        long darkSecondary = AppColors.darkSecondary;
        long darkOnSecondary = AppColors.darkOnSecondary;
        long darkSecondaryContainer = AppColors.darkSecondaryContainer;
        long darkOnSecondaryContainer = AppColors.darkOnSecondaryContainer;
        long darkTertiary = AppColors.darkTertiary;
        long darkOnTertiary = AppColors.darkOnTertiary;
        long darkTertiaryContainer = AppColors.darkTertiaryContainer;
        long darkOnTertiaryContainer = AppColors.darkOnTertiaryContainer;
        long darkOutline = AppColors.darkOutline;
        long darkScrim = AppColors.darkScrim;
        long darkOutlineVariant = AppColors.darkOutlineVariant;
        long darkError = AppColors.darkError;
        long darkBackground = AppColors.darkBackground;
        long darkOnBackground = AppColors.darkOnBackground;
        long darkSurface = AppColors.darkSurface;
        long darkOnSurface = AppColors.darkOnSurface;
        long darkSurfaceVariant = AppColors.darkSurfaceVariant;
        long darkOnSurfaceVariant = AppColors.darkOnSurfaceVariant;
        long darkOnError = AppColors.darkOnError;
        long darkInverseOnSurface = AppColors.darkInverseOnSurface;
        long darkInverseSurface = AppColors.darkInverseSurface;
        long darkInversePrimary = AppColors.darkInversePrimary;
        long darkSurfaceTint = AppColors.darkSurfaceTint;
        long darkErrorContainer = AppColors.darkErrorContainer;
        long darkOnErrorContainer = AppColors.darkOnErrorContainer;
        darkColorScheme = new ColorScheme(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer, darkInversePrimary, darkSecondary, darkOnSecondary, darkSecondaryContainer, darkOnSecondaryContainer, darkTertiary, darkOnTertiary, darkTertiaryContainer, darkOnTertiaryContainer, darkBackground, darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant, darkOnSurfaceVariant, darkSurfaceTint, darkInverseSurface, darkInverseOnSurface, darkError, darkOnError, darkErrorContainer, darkOnErrorContainer, darkOutline, darkOutlineVariant, darkScrim);
    }

    /**
     * Chooses and supplies the color scheme for content. changed carries a three-bit field per
     * parameter (darkTheme in mask 14, dynamicColor in 112, content in 896) plus the value 1.
     * defaultsMask marks defaulted parameters: 1 for darkTheme, 2 for dynamicColor, 4 for content.
     */
    public static final void ApplyTheme(boolean darkTheme, boolean dynamicColor, Function2 content, Composer composer, int changed, int defaultsMask) {
        Context context;
        TonalPalette colorScheme;
        ColorScheme appliedScheme;
        w3.d_2.b1(content, "content");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1717469037);
        // Change flags for this call; the restart scope gets the original ones.
        int dirty = changed;
        // The darkTheme field is left as given when changed already fills mask 14. Otherwise it
        // gets 4 only when darkTheme was not defaulted and g(darkTheme) returns true, and 2 in
        // every other case.
        if ((changed & 14) == 0) {
            dirty = (defaultsMask & 1) == 0 && composerImpl.g(darkTheme) ? changed | 4 : changed | 2;
        }
        // A defaulted dynamicColor forces 48, which sets both 16 and 32 in its field. Otherwise it
        // gets 32 or 16 from the g call, as darkTheme does.
        if ((defaultsMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.g(dynamicColor) ? 32 : 16;
        }
        if ((defaultsMask & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.h(content) ? 256 : 128;
        }
        // Worked example: with changed 0, defaultsMask 0 and both checks false, dirty is 2|16|128
        // = 146, so the body is skipped if C() returns true. If the darkTheme check returns true
        // instead, dirty is 148, and 148 & 731 = 144, so the body runs.
        if ((dirty & 731) != 146 || !composerImpl.C()) {
            composerImpl.X();
            // Defaults are filled in only on this branch. On the other branch darkTheme and
            // dynamicColor keep the values passed in, even if defaultsMask marks them.
            if ((changed & 1) == 0 || composerImpl.B()) {
                if ((defaultsMask & 1) != 0) {
                    // Night mode comes from the current Configuration: uiMode & 48 keeps the
                    // UI_MODE_NIGHT_MASK bits, and only UI_MODE_NIGHT_YES (32) counts as dark. An
                    // undefined night mode therefore gives light.
                    darkTheme = (((Configuration) composerImpl.l(AndroidCompositionLocals_androidKt.LocalConfiguration)).uiMode & 48) == 32;
                }
                if ((defaultsMask & 2) != 0) {
                    dynamicColor = true;
                }
            } else {
                composerImpl.V();
            }
            composerImpl.v();
            // Dynamic colors need API level 31 or higher.
            boolean isDynamicColorAvailable = true;
            // A dynamicColor request below that level falls back to the static schemes with no
            // other signal. With dynamicColor false, the level is never checked.
            if (dynamicColor) {
                if (Build.VERSION.SDK_INT < 31) {
                    isDynamicColorAvailable = false;
                }
            } else {
                isDynamicColorAvailable = false;
            }
            // Three outcomes. Dynamic and dark builds a scheme from the TonalPalette that U1
            // returns for the context. Dynamic and light reaches the last else, because a true
            // flag with a false darkTheme fails both tests. Without dynamic color, the static dark
            // or light scheme is used.
            if (isDynamicColorAvailable && darkTheme) {
                composerImpl.b0(-1607977633);
                context = (Context) composerImpl.l(AndroidCompositionLocals_androidKt.LocalContext);
                w3.d_2.b1(context, "context");
                colorScheme = w3.d_2.U1(context);
                long primary = colorScheme.m;
                long onPrimary = colorScheme.p;
                long primaryContainer = colorScheme.o;
                long onPrimaryContainer = colorScheme.l;
                long inversePrimary = colorScheme.n;
                long secondary = colorScheme.t;
                long onSecondary = colorScheme.w;
                long secondaryContainer = colorScheme.v;
                long onSecondaryContainer = colorScheme.s;
                long tertiary = colorScheme.A;
                long onTertiary = colorScheme.D;
                long tertiaryContainer = colorScheme.C;
                long onTertiaryContainer = colorScheme.z;
                // This branch reads no separate surface or inverse-surface field. In the
                // constructor below, background fills both background and surface, onBackground
                // fills onSurface and inverseSurface, and primary doubles as surfaceTint.
                long background = colorScheme.e;
                long onBackground = colorScheme.c;
                long surfaceVariant = colorScheme.j;
                long onSurfaceVariant = colorScheme.g;
                long inverseOnSurface = colorScheme.d;
                long outline = colorScheme.h;
                // Error, outlineVariant and scrim come from G.c_2 fields rather than from the
                // palette, so they do not vary with the palette.
                long error = G.c_2.a;
                long onError = G.c_2.c;
                long errorContainer = G.c_2.b;
                long onErrorContainer = G.c_2.d;
                long outlineVariant = G.c_2.e;
                long scrim = G.c_2.f;
                ColorScheme dynamicDarkScheme = new ColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, background, onBackground, surfaceVariant, onSurfaceVariant, primary, onBackground, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim);
                composerImpl.u(false);
                appliedScheme = dynamicDarkScheme;
            } else if (!isDynamicColorAvailable || darkTheme) {
                // Both static schemes were built at class load, so this path creates no new
                // ColorScheme.
                if (darkTheme) {
                    composerImpl.b0(-1607977479);
                    appliedScheme = darkColorScheme;
                } else {
                    composerImpl.b0(-1607977447);
                    appliedScheme = lightColorScheme;
                }
                composerImpl.u(false);
            } else {
                composerImpl.b0(-1607977548);
                context = (Context) composerImpl.l(AndroidCompositionLocals_androidKt.LocalContext);
                w3.d_2.b1(context, "context");
                colorScheme = w3.d_2.U1(context);
                // The two palette branches read different fields for the same role, such as m for
                // primary in the dark branch and n here. Changing a role's source therefore means
                // editing each branch separately.
                long primary = colorScheme.n;
                long onPrimary = colorScheme.k;
                long primaryContainer = colorScheme.l;
                long onPrimaryContainer = colorScheme.q;
                long inversePrimary = colorScheme.m;
                long secondary = colorScheme.u;
                long onSecondary = colorScheme.r;
                long secondaryContainer = colorScheme.s;
                long onSecondaryContainer = colorScheme.x;
                long tertiary = colorScheme.B;
                long onTertiary = colorScheme.y;
                long tertiaryContainer = colorScheme.z;
                long onTertiaryContainer = colorScheme.E;
                long background = colorScheme.a;
                long onBackground = colorScheme.e;
                long surfaceVariant = colorScheme.f;
                long onSurfaceVariant = colorScheme.j;
                long inverseSurface = colorScheme.d;
                long inverseOnSurface = colorScheme.b;
                long outline = colorScheme.i;
                // Unlike the dark branch, this one calls ColorSchemeKt.c with a trailing int mask
                // instead of the ColorScheme constructor. It passes 22 colors, with background and
                // onBackground each given twice, and no error, outlineVariant, scrim or
                // surfaceTint value.
                ColorScheme scheme = ColorSchemeKt.c(
                        primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
                        secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                        onTertiaryContainer, background, onBackground, background, onBackground,
                        surfaceVariant, onSurfaceVariant, inverseSurface, inverseOnSurface, outline,
                        466092032
                );
                composerImpl.u(false);
                appliedScheme = scheme;
            }
            // appliedScheme reaches content only through this LambdaGroup; content is never
            // invoked directly in this method.
            w3.d_2.g(new D0_2[0], w3.d_2.p1(composerImpl, -1313545261, new LambdaGroup(12, appliedScheme, content)), composerImpl, 56);
        } else {
            // On the skipped path no scheme is chosen and content is not handed on, but the
            // restart lambda is still registered below.
            composerImpl.V();
        }
        // darkTheme and dynamicColor passed to the lambda may already hold the defaults filled in
        // above. A null scope means no lambda is stored.
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AppThemeRestartLambda(darkTheme, dynamicColor, content, changed, defaultsMask);
        }
    }
}
