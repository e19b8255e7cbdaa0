package app.home

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.capture.R
import app.language.ScriptType
import app.ui.options.SelectableOption

// The languages to choose on the home screen, one per script in ScriptType's order (Latin script as English).
// Each icon is a plain placeholder: a solid shape of its own (square, diamond, triangle, bar).
val languageOptions = listOf(
    R.string.language_english to listOf(4f, 4f, 20f, 4f, 20f, 20f, 4f, 20f),
    R.string.language_chinese to listOf(12f, 2f, 22f, 12f, 12f, 22f, 2f, 12f),
    R.string.language_japanese to listOf(12f, 3f, 22f, 21f, 2f, 21f),
    R.string.language_korean to listOf(2f, 8f, 22f, 8f, 22f, 16f, 2f, 16f),
).map { (name, points) ->
    val shape = PathBuilder().moveTo(points[0], points[1]).apply { for (i in 2 until points.size step 2) lineTo(points[i], points[i + 1]) }.close()
    // Points are x,y pairs in a 24 by 24 viewport drawn at 24 dp, closed back to the first point.
    // The list order must match ScriptType, because option() indexes by ordinal.
    SelectableOption(ImageVector.Builder("Language", 24.dp, 24.dp, 24f, 24f).addPath(shape.nodes, SolidColor(Color.Black)).build(), name)
}

// The option row of a stored language, and the language of a chosen row.
fun LanguageModel.option() = languageOptions[scriptType.ordinal]

/**
 * An option not found in languageOptions gives index -1, and entries[-1] throws.
 */
fun SelectableOption.language(context: Context) = LanguageModel(context.getString(titleRes), ScriptType.entries[languageOptions.indexOf(this)])
