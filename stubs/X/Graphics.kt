// Stand-in for Compose UI graphics under R8 names: SolidColor (O_2), the Color companion (q_2).
package X

import androidx.compose.ui.graphics.Color

typealias O_2 = androidx.compose.ui.graphics.SolidColor

object q_2 {
    val b = Color.Black
}
