// Stand-in for Material 3's ColorScheme (androidx.compose.material3): the scheme, lightColorScheme (R8 `c`) and LocalColorScheme (R8 `a`).
package androidx.compose.material3

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The 29 roles, passed as packed Colors in Material 3's order. */
class ColorScheme(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
    secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
    tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long,
    surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long,
    error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long,
) {
    /**
     * Every role is fixed at construction and the class has no copy, so a changed scheme needs a
     * whole new instance; Material 3's ColorScheme also offers copy to change some roles.
     */
    val primary = Color(primary.toULong())
    val onPrimary = Color(onPrimary.toULong())
    val primaryContainer = Color(primaryContainer.toULong())
    val onPrimaryContainer = Color(onPrimaryContainer.toULong())
    val inversePrimary = Color(inversePrimary.toULong())
    val secondary = Color(secondary.toULong())
    val onSecondary = Color(onSecondary.toULong())
    val secondaryContainer = Color(secondaryContainer.toULong())
    val onSecondaryContainer = Color(onSecondaryContainer.toULong())
    val tertiary = Color(tertiary.toULong())
    val onTertiary = Color(onTertiary.toULong())
    val tertiaryContainer = Color(tertiaryContainer.toULong())
    val onTertiaryContainer = Color(onTertiaryContainer.toULong())
    val background = Color(background.toULong())
    val onBackground = Color(onBackground.toULong())
    val surface = Color(surface.toULong())
    val onSurface = Color(onSurface.toULong())
    val surfaceVariant = Color(surfaceVariant.toULong())
    val onSurfaceVariant = Color(onSurfaceVariant.toULong())
    val surfaceTint = Color(surfaceTint.toULong())
    val inverseSurface = Color(inverseSurface.toULong())
    val inverseOnSurface = Color(inverseOnSurface.toULong())
    val error = Color(error.toULong())
    val onError = Color(onError.toULong())
    val errorContainer = Color(errorContainer.toULong())
    val onErrorContainer = Color(onErrorContainer.toULong())
    val outline = Color(outline.toULong())
    val outlineVariant = Color(outlineVariant.toULong())
    val scrim = Color(scrim.toULong())
}

private fun argb(argb: Long) = Color(argb).value.toLong()

/**
 * lightColorScheme in R8's shrunk defaults form: `mask` always defaults the seven roles not passed, i.e. surface tint
 * (= primary) and the light error, outline-variant and scrim tokens.
 */
fun c(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
    secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
    tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long,
    inverseSurface: Long, inverseOnSurface: Long, outline: Long, mask: Int,
) = ColorScheme(
    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer,
    onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface,
    onSurface, surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface,
    argb(0xFFB3261E), argb(0xFFFFFFFF), argb(0xFFF9DEDC), argb(0xFF410E0B), outline, argb(0xFFCAC4D0), argb(0xFF000000),
)

/** LocalColorScheme; without a theme, Material 3's baseline light scheme. */
@JvmField
val a = staticCompositionLocalOf {
    c(
        argb(0xFF6750A4), argb(0xFFFFFFFF), argb(0xFFEADDFF), argb(0xFF21005D), argb(0xFFD0BCFF), argb(0xFF625B71),
        argb(0xFFFFFFFF), argb(0xFFE8DEF8), argb(0xFF1D192B), argb(0xFF7D5260), argb(0xFFFFFFFF), argb(0xFFFFD8E4),
        argb(0xFF31111D), argb(0xFFFFFBFE), argb(0xFF1C1B1F), argb(0xFFFFFBFE), argb(0xFF1C1B1F), argb(0xFFE7E0EC),
        argb(0xFF49454F), argb(0xFF313033), argb(0xFFF4EFF4), argb(0xFF79747E), 0,
    )
}
