package ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ContentScreen
import androidx.compose.ui.Modifier
import app.compose.ui.ComposeSwitchLambda
import drawing.DrawingState
import model.ActionImage
import model.BarType
import androidx.compose.runtime.Composer
import screen.ScreenModel

// The screenshot screen's pieces in compiled form: defaultsMask marks the parameters left to their defaults.
object Composables {
    // The screen model ScreenContent shows; the screenshot activity provides it.
    val LocalScreenModel = compositionLocalOf<ScreenModel?> { null }

    // An icon button; mask bit 2 defaults the modifier, bit 4 enabled (true).
    fun ActionIconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        content: (Composer, Int) -> Unit, composer: Composer, changed: Int, defaultsMask: Int,
    ) = IconButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = defaultsMask and 4 != 0 || enabled) {
        // Content gets the ambient composer, not the composer parameter, and 0 as its changed
        // flags.
        content(currentComposer, 0)
    }

    /**
     * Throws IllegalStateException when no ScreenModel was provided, since LocalScreenModel
     * defaults to null; a null modifier passes through as given.
     */
    fun ScreenContent(modifier: Modifier?, composer: Composer, changed: Int, defaultsMask: Int) =
        ContentScreen(checkNotNull(LocalScreenModel.current), modifier, composer, 0, 0)

    /**
     * AutoMirrored, so the arrow flips under right-to-left layouts.
     */
    fun navigationIcon() = Icons.AutoMirrored.Filled.ArrowBack

    // The top bar's actions: read the text, and the bar-type menu with the current type disabled.
    fun TopBarActions(
        barType: BarType, onSelect: (Any?) -> Any?, modifier: Modifier?, onRead: () -> Any?,
        composer: Composer, changed: Int, defaultsMask: Int,
    ) = Row(modifier = modifier ?: Modifier) {
        IconButton(onClick = { onRead() }) { Icon(Icons.Filled.Search, null) }
        // remember keeps the menu's open state across recompositions; it starts closed.
        val expanded = remember { mutableStateOf(false) }
        IconButton(onClick = { expanded.value = true }) { Icon(Icons.Filled.MoreVert, null) }
        // Dismissing only closes the menu; nothing is selected.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // Choosing an entry marks the menu closed before forwarding the choice to onSelect.
            ComposeSwitchLambda(3, barType, { it: Any? -> expanded.value = false; onSelect(it) })(this, currentComposer, 0)
        }
    }

    // The drawing toolbar: the brush (selected while active), applying its strokes, and clearing the drawings.
    fun ScreenShotToolbar(
        actionImage: ActionImage, drawing: DrawingState, onBrushClick: (Any?) -> Any?, onBrushApply: (Any?) -> Any?,
        modifier: Modifier?, onClear: () -> Any?, composer: Composer, changed: Int, defaultsMask: Int,
    ) = Row(modifier = modifier ?: Modifier) {
        // The click always sends BRUSH, even when the brush is already the active action.
        IconButton(onClick = { onBrushClick(ActionImage.BRUSH) }, selected = actionImage == ActionImage.BRUSH) { Icon(Icons.Filled.Edit, null) }
        // Apply stays disabled until at least one stroke exists, so this button never sends APPLY
        // for an empty drawing.
        IconButton(onClick = { onBrushApply(ActionImage.APPLY) }, enabled = drawing.strokes.isNotEmpty()) { Icon(Icons.Filled.Check, null) }
        // Clear has no enabled check; onClear runs even with no strokes.
        IconButton(onClick = { onClear() }) { Icon(Icons.Filled.Delete, null) }
    }
}
