// Stand-in for Material 3's Button in compiled form (androidx.compose.material3.Button), under an invented package.
package support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Mask bits 1 modifier, 2 enabled (true); shape, colours, elevation, border, padding and interactions are styling the host does not draw. */
fun ActionButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
    contentPadding: Any?, interactionSource: Any?, content: Function3<RowScope, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
) = Button(onClick, modifier ?: Modifier, defaults and 4 != 0 || enabled) { content(this, currentComposer, 0) }
