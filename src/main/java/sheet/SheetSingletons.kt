package sheet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer

// The bottom sheet's header: the share icon above the apps row.
object SheetSingletons {
    /**
     * Icon only; a null description leaves it unannounced.
     */
    val headerContent: (Composer, Int) -> Unit = { _, _ -> Icon(Icons.Filled.Share, null) }
}
