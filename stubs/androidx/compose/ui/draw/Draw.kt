// Stand-in for Compose UI's draw modifiers (androidx.compose.ui.draw): clip and shadow.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.record
import androidx.compose.ui.unit.Dp

fun Modifier.clip(shape: Shape) = record("clip", shape)
/**
 * Records only; Compose's shadow also clips when elevation is positive.
 */
fun Modifier.shadow(elevation: Dp, shape: Shape) = record("shadow", elevation.value, shape)
