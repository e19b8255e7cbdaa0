/*
 * Shows a box, sized by the given modifier or the empty Modifier when it is null, holding one
 * add-icon button that calls onAction on each click.
 */
package support

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// A destination with one action; mask bit 1 defaults the modifier.
@Suppress("UNUSED_PARAMETER")
fun ActionScreen(modifier: Modifier?, onAction: Function0<*>, composer: Composer, changed: Int, defaultsMask: Int) =
    Box(modifier = modifier ?: Modifier) {
        // The wrapper lambda drops onAction's result.
        IconButton(onClick = { onAction() }) { Icon(Icons.Filled.Add, null) }
    }
