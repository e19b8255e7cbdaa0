/*
 * Composable slots for the bar-type menu, created once and shared by every use.
 */
package menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Crop
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import model.BarType
import androidx.compose.runtime.Composer

// Labels and icons of the bar-type menu's two entries.
object StyleMenuSingletons {
    /**
     * Each label shows the enum constant's name as it stands, STANDARD or SPEECH_BUBBLE.
     */
    val standardLabel: (Composer, Int) -> Unit = { _, _ -> Text(text = BarType.STANDARD.name) }
    /**
     * Icons have no content description; the label beside each one supplies the text.
     */
    val standardIcon: (Composer, Int) -> Unit = { _, _ -> Icon(Icons.Filled.Crop, null) }
    val bubbleLabel: (Composer, Int) -> Unit = { _, _ -> Text(text = BarType.SPEECH_BUBBLE.name) }
    val bubbleIcon: (Composer, Int) -> Unit = { _, _ -> Icon(Icons.Filled.Email, null) }
}
