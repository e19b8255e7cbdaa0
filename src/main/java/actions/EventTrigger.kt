package actions

import model.BarType
import presentation.ContentRequested
import presentation.DrawingCleared

// Sends a fixed value: 4 requests the text, 5 clears the drawings, 8 and 9 choose the standard or speech-bubble bar.
class EventTrigger(val kind: Int, val onEvent: Function1<*, *>) : () -> Any? {
    /**
     * Any kind other than 4, 5 or 8 sends SPEECH_BUBBLE. onEvent must accept whatever value it is
     * sent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (onEvent as (Any?) -> Any?)(
        when (kind) {
            4 -> ContentRequested()
            5 -> DrawingCleared
            8 -> BarType.STANDARD
            else -> BarType.SPEECH_BUBBLE
        }
    )
}
