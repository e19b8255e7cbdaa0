// Stand-in for Material 3's theme (androidx.compose.material3): Typography, LocalTypography, LocalContentColor, MaterialTheme.
package androidx.compose.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class Typography(
    val displayLarge: TextStyle = TextStyle(), val displayMedium: TextStyle = TextStyle(), val displaySmall: TextStyle = TextStyle(),
    val headlineLarge: TextStyle = TextStyle(), val headlineMedium: TextStyle = TextStyle(), val headlineSmall: TextStyle = TextStyle(),
    val titleLarge: TextStyle = TextStyle(), val titleMedium: TextStyle = TextStyle(), val titleSmall: TextStyle = TextStyle(),
    val bodyLarge: TextStyle = TextStyle(), val bodyMedium: TextStyle = TextStyle(), val bodySmall: TextStyle = TextStyle(),
    val labelLarge: TextStyle = TextStyle(), val labelMedium: TextStyle = TextStyle(), val labelSmall: TextStyle = TextStyle(),
)

val LocalTypography = staticCompositionLocalOf { Typography() }

/** The colour that Text and Icon use when given none; containers provide the "on" colour of theirs. */
val LocalContentColor = compositionLocalOf { Color.Black }

object MaterialTheme {
    val colorScheme: ColorScheme get() = a.current
    val typography: Typography get() = LocalTypography.current
}

/** Gives content the scheme and typography (MaterialTheme.colorScheme / .typography read them), on the scheme's background. */
fun MaterialTheme(colorScheme: ColorScheme = MaterialTheme.colorScheme, typography: Typography = MaterialTheme.typography, content: () -> Unit) =
    CompositionLocalProvider(a provides colorScheme, LocalTypography provides typography, LocalContentColor provides colorScheme.onBackground) {
        // The stub fills the space and paints the scheme's background. Material 3's MaterialTheme
        // draws nothing itself.
        Box(Modifier.fillMaxSize().background(colorScheme.background)) { content() }
    }
