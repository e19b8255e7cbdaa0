// Stand-in for Material 3's components (androidx.compose.material3): each emits a node that carries what a person sees
// and does (text, icon, click action, enabled/selected) for the host to show.
package androidx.compose.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Scope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowColumnMeasurePolicy

/** A node of this kind laying out content in a row (or a column), on color with content in contentColor (if given); a
 *  node reused from another kind is reset first. */
private fun container(
    kind: String, modifier: Modifier, vertical: Boolean = false, configure: LayoutNode.() -> Unit = {}, color: Color? = null,
    contentColor: Color? = null, content: () -> Unit,
) =
    emitNode(kind) {
        onClick = null
        enabled = true
        selected = false
        props.clear()
        this.modifier = color?.let { Modifier.background(it).then(modifier) } ?: modifier
        measurePolicy = if (vertical) RowColumnMeasurePolicy(true, Arrangement.Top, Alignment.Start) else RowColumnMeasurePolicy(false, Arrangement.Start, Alignment.CenterVertically)
        configure()
        CompositionLocalProvider(LocalContentColor provides (contentColor ?: LocalContentColor.current), content = content)
    }

private fun button(
    kind: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, selected: Boolean = false, color: Color? = null,
    contentColor: Color? = null, content: RowScope.() -> Unit,
) =
    container(kind, modifier, false, {
        this.onClick = onClick
        this.enabled = enabled
        this.selected = selected
    }, color, contentColor) { Scope.content() }

/** Text over the style, with the colour (else LocalContentColor), size and alignment given here taking precedence. */
fun Text(text: String, modifier: Modifier = Modifier, color: Color? = null, fontSize: TextUnit? = null, textAlign: TextAlign? = null, style: TextStyle = TextStyle()) =
    BasicText(text, modifier, style.copy(
        color = color?.value?.toLong() ?: style.color.takeIf { it != 16L } ?: LocalContentColor.current.value.toLong(),
        fontSize = fontSize?.packedValue ?: style.fontSize,
        textAlign = textAlign ?: style.textAlign,
    ))

/** Compiled form; mask bits 1 modifier, 2 color, 3 fontSize, 9 textAlign, 16 style. The other parameters are defaulted by every caller. */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = Text(
    text, modifier ?: Modifier, if (defaults and 4 == 0) Color(color.toULong()) else null, if (fontSize != 0L) TextUnit(fontSize) else null,
    textAlign, style ?: TextStyle(),
)

/** image: an ImageVector or a Painter. */
fun Icon(image: Any, contentDescription: String?, modifier: Modifier = Modifier, tint: Color? = null) {
    // An explicit Color.Unspecified tint is still stored and passed on here, whereas Material 3's
    // Icon then draws the image with no tint at all.
    emitNode("Icon") {
        this.image = image
        this.contentDescription = contentDescription
        this.modifier = modifier
        props["tint"] = (tint ?: LocalContentColor.current).toArgb()
    }
}

/** IconKt: b = Icon(imageVector, contentDescription, modifier, tint) in compiled form; mask bits 2 modifier, 3 tint. */
object R0_2 {
    fun b(imageVector: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        Icon(imageVector, contentDescription, modifier ?: Modifier, if (defaults and 8 == 0) Color(tint.toULong()) else null)
}

fun ListItem(headlineContent: () -> Unit, modifier: Modifier = Modifier, leadingContent: (() -> Unit)? = null, trailingContent: (() -> Unit)? = null) =
    container("ListItem", modifier, color = MaterialTheme.colorScheme.surface, contentColor = MaterialTheme.colorScheme.onSurface) {
        leadingContent?.invoke()
        headlineContent()
        trailingContent?.invoke()
    }

/**
 * The container and content colours stay primary and onPrimary even when enabled is false;
 * Material 3's Button switches to its disabled colours then.
 */
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    button("Button", onClick, modifier, enabled, false, MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onPrimary, content)

/**
 * No elevation or shadow is applied, unlike Material 3's ElevatedButton.
 */
fun ElevatedButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    button("ElevatedButton", onClick, modifier, enabled, false, MaterialTheme.colorScheme.surface, MaterialTheme.colorScheme.primary, content)

fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    button("TextButton", onClick, modifier, enabled, contentColor = MaterialTheme.colorScheme.primary, content = content)

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, selected: Boolean = false, content: () -> Unit) =
    button("IconButton", onClick, modifier, enabled, selected) { content() }

fun OutlinedCard(modifier: Modifier = Modifier, content: ColumnScope.() -> Unit) = MaterialTheme.colorScheme.run {
    container("OutlinedCard", Modifier.border(1.dp, outlineVariant).then(modifier), true, color = surface, contentColor = onSurface) { Scope.content() }
}

/** Shown in place (not in a popup window) while expanded. */
fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, content: ColumnScope.() -> Unit) {
    if (expanded) MaterialTheme.colorScheme.run {
        container("DropdownMenu", modifier, true, { props["onDismissRequest"] = onDismissRequest }, surface, onSurface) { Scope.content() }
    }
}

fun DropdownMenuItem(
    text: () -> Unit, onClick: () -> Unit, modifier: Modifier = Modifier, leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null, enabled: Boolean = true,
) = button("DropdownMenuItem", onClick, modifier, enabled) {
    leadingIcon?.invoke()
    text()
    trailingIcon?.invoke()
}

/** A full-width line of the thickness and colour (default: the scheme's outline variant). */
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = MaterialTheme.colorScheme.outlineVariant) =
    container("Divider", modifier.fillMaxWidth().heightIn(thickness, thickness).background(color)) {}

fun TopAppBar(title: () -> Unit, modifier: Modifier = Modifier, navigationIcon: () -> Unit = {}, actions: RowScope.() -> Unit = {}) =
    container("TopAppBar", modifier, color = MaterialTheme.colorScheme.surface, contentColor = MaterialTheme.colorScheme.onSurface) {
        navigationIcon()
        title()
        Scope.actions()
    }

/** An editable text: the host reports edits through props["onValueChange"]. */
fun OutlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) {
    emitNode("TextField") {
        text = value
        this.modifier = modifier
        props["onValueChange"] = onValueChange
        props["color"] = MaterialTheme.colorScheme.onSurface.toArgb()
    }
}

/**
 * Only the node and modifier are recorded, with no colour or animation; Material 3's indeterminate
 * indicator draws an animated arc in the scheme's primary colour.
 */
fun CircularProgressIndicator(modifier: Modifier = Modifier) {
    emitNode("ProgressIndicator") { this.modifier = modifier }
}
