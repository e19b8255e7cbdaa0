/*
 * Holds the arguments of a composable call so the call can be replayed on recomposition, passing
 * them to k_2.c. The composer's own changed value is ignored. The stored extraC gets bit 1 set and
 * goes through updateChangedFlags.
 */
package text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.k_2

class PanelUpdateB(
    val text: String, val modifier: Modifier, val style: TextStyle,
    val onTextLayout: (Any?) -> Any?, val overflow: Int, val softWrap: Boolean,
    val extraA: Int, val extraB: Int, val extraC: Int, val extraD: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        k_2.c(
            text, modifier, style, onTextLayout,
            overflow, softWrap, extraA, extraB,
            composer, updateChangedFlags(extraC or 1),
            extraD,
        )
    }
}
