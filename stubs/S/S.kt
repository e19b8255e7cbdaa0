// Stand-in for Compose UI's Modifier and Alignment under R8 names (q_2 Modifier, n_2 its companion, d_2 Alignment, a_2 its companion).
package S

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias q_2 = Modifier
typealias d_2 = Alignment

object n_2 {
    val b: Modifier = Modifier
}

object a_2 {
    val c = Alignment.TopStart
}
