/*
 * Adds rows to a lazy list and builds a gesture callback. appItems adds one column per app: an
 * icon that opens the app with the given context when clicked, above the app's name. optionItems
 * adds one selectable row per option, highlights the option equal to selectedOption and reports
 * clicks through onSelect. transformHandler returns a callback that adds each gesture pan, turned
 * from pixels into dp, to two offset states owned by the caller, who reads the moved position back
 * from those states.
 */
package app.ui.cards

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.options.SelectableOption
import kotlinx.collections.immutable.ImmutableList

internal fun LazyListScope.appItems(
    apps: ImmutableList<AppItem>,
    context: Context
) {
    // itemsIndexed supplies the index needed to find the last item; an empty list adds no items at
    // all.
    itemsIndexed(apps) { index, app ->
        Column(
            // the last item also gets padding at the end
            modifier = Modifier.then(
                if (index == apps.size - 1) {
                    // With three apps only index 2 takes this branch and gets 16 dp on both sides,
                    // while indices 0 and 1 get start padding only.
                    Modifier.padding(start = 16.dp, end = 16.dp)
                } else {
                    Modifier.padding(start = 16.dp)
                }
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image has no content description, and the click is attached after size, so only
            // the 50 dp icon, not the label, opens the app.
            Image(
                painter = painterResource(app.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .shadow(4.dp, CircleShape)
                    .clickable { app.open(context) },
                contentScale = ContentScale.Crop
            )
            Text(
                text = app.name,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Selection is decided by equality with selectedOption, so a null selectedOption leaves every row
 * unhighlighted. onSelect only reports the clicked option; the caller must pass the new selection
 * back in before the highlight moves.
 */
internal fun LazyListScope.optionItems(
    options: List<SelectableOption>,
    selectedOption: SelectableOption?,
    onSelect: (SelectableOption) -> Unit
) {
    items(options) { option ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = option == selectedOption,
                    onClick = { onSelect(option) }
                )
                .background(
                    color = if (option == selectedOption) {
                        // The background comes before the 14 dp padding in the modifier chain, so
                        // the highlight color fills the whole row, padding included.
                        MaterialTheme.colorScheme.inverseOnSurface
                    } else {
                        Color.Transparent
                    }
                )
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            OptionIcon(option.icon)
            Text(
                text = stringResource(option.titleRes),
                modifier = Modifier.padding(start = 14.dp)
            )
        }
    }
}

// Moves the offsets by the pan of a transform gesture, converted from pixels to dp.
internal fun transformHandler(
    density: Density,
    offsetX: MutableState<Dp>,
    offsetY: MutableState<Dp>
): (Offset, Offset, Float, Float) -> Unit = { _, pan, _, _ ->
    offsetX.value = (pan.x / density.density + offsetX.value.value).dp
    offsetY.value = (pan.y / density.density + offsetY.value.value).dp
}
