package app.home

import F2.ScriptType
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.capture.R
import app.ui.options.SelectableOption

// The languages to choose on the home screen, one per script in ScriptType's order (Latin script as English).
// Each icon is a plain placeholder: a square in the language's own colour.
val languageOptions = listOf(
    R.string.language_english to 0xFF1E88E5, R.string.language_chinese to 0xFFE53935,
    R.string.language_japanese to 0xFF8E24AA, R.string.language_korean to 0xFF43A047,
).map { (name, color) ->
    val square = PathBuilder().moveTo(4f, 4f).horizontalLineToRelative(16f).verticalLineToRelative(16f).horizontalLineToRelative(-16f).close()
    SelectableOption(ImageVector.Builder("Language", 24.dp, 24.dp, 24f, 24f).addPath(square.nodes, SolidColor(Color(color))).build(), name)
}

// The option row of a stored language, and the language of a chosen row.
fun LanguageModel.option() = languageOptions[scriptType.ordinal]

fun SelectableOption.language(context: Context) = LanguageModel(context.getString(titleRes), ScriptType.entries[languageOptions.indexOf(this)])
