package content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import collections.ImmutableList
import model.ItemModel

// A list row (kind 1): the item at the index, selected when it is the model's, reporting a tap to onItem.
class ItemRow(val list: ImmutableList, val kind: Int, val model: ItemModel, val onItem: (Any?) -> Any?) :
    (Any?, Int, Any?, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: Any?, changed: Int) {
        // The index must be within the list, or this throws.
        val item = list[index]
        // Selection compares with equals, so every item equal to the selected one shows as
        // selected.
        Row(modifier = Modifier.selectable(selected = item == model.selected, onClick = { onItem(item) })) {
            Text(text = item.toString())
        }
    }
}
