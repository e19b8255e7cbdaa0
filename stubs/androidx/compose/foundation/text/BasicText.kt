// Stand-in for Compose foundation's BasicText (androidx.compose.foundation.text): a text node.
package androidx.compose.foundation.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** Emits a "Text" node with the text, and the size (sp), colour (argb), alignment and line limit the style gives. */
fun BasicText(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle(), maxLines: Int = Int.MAX_VALUE) {
    emitNode("Text") {
        this.text = text
        this.modifier = modifier
        props["style"] = style
        if (style.fontSize != 0L) props["fontSize"] = TextUnit(style.fontSize).value
        if (style.color != 16L) props["color"] = Color(style.color.toULong()).toArgb()
        props["textAlign"] = style.textAlign
        // maxLines is not checked here; Compose's BasicText throws when it is below 1.
        props["maxLines"] = maxLines
    }
}

/** Compiled form; mask bits 1 modifier, 2 style, 6 maxLines. Overflow, wrapping and layout callbacks are not modelled. */
fun BasicText(
    text: String, modifier: Modifier?, style: TextStyle?, onTextLayout: Function1<*, *>?, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, composer: Composer, changed: Int, defaults: Int,
) = BasicText(text, modifier ?: Modifier, style ?: TextStyle(), if (defaults and 64 != 0) Int.MAX_VALUE else maxLines)
