// Stand-in for Compose UI layout (androidx.compose.ui.layout): ScaleFactor, ContentScale, MeasurePolicy, materializerOf.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

typealias ScaleFactor = k0.f0_2

enum class ContentScale { Crop, Fit, FillBounds, Inside, None }

/** What a layout node's children are measured and placed by; read by the host to arrange views. */
interface MeasurePolicy

/** The inline Layout's modifier step: sets the modifier on the node being emitted. */
fun materializerOf(modifier: Modifier): (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit =
    { _, composer, _ -> (composer as androidx.compose.runtime.ComposerImpl).apply(modifier, ComposeUiNode.SetModifier) }

object a_2 {
    fun l(modifier: Modifier) = materializerOf(modifier)
}
