/*
 * Stores one composable lambda that draws the filled close icon.
 */
package app.screenshot.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer

// The screenshot screen's close icon.
object ScreenShotIcons {
    /**
     * Ignores both arguments; the icon has no content description.
     */
    val closeIcon: (Composer, Int) -> Unit = { _, _ -> Icon(Icons.Filled.Close, null) }
}
