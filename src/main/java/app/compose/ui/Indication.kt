package app.compose.ui

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ComposerImpl

// How a component shows its presses; rememberInstance gives what draws them for one interaction source.
interface IndicationSource {
    fun rememberInstance(interactionSource: InteractionSource, composer: ComposerImpl): Any
}

// The indication that shows nothing: it is its own instance.
object FallbackIndication : IndicationSource {
    /**
     * It returns itself for every interaction source, so all sources share one instance.
     */
    override fun rememberInstance(interactionSource: InteractionSource, composer: ComposerImpl): Any = this
}

// Draw modifier through which the indication instance draws over the content.
data class IndicationDrawModifier(val instance: Any) : Modifier

/**
 * ScrollPositionState is another name for Compose's ScrollState.
 */
typealias ScrollPositionState = androidx.compose.foundation.ScrollState
