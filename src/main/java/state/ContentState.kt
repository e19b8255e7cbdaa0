package state

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

// What the scaffold's content row shows.
class ContentState(val data: Any?)

// The content row: its data as text, then a check mark while its toggle is on.
fun ContentRow(data: Any?, toggle: Boolean?) {
    /**
     * Null data shows as an empty string.
     */
    Text(text = data?.toString().orEmpty())
    /**
     * A null toggle counts as off.
     */
    if (toggle == true) Icon(Icons.Filled.Check, null)
}
