// Stand-in for Compose UI's PointerEventKt under its R8 name: `u` = positionChange.
package b0

import androidx.compose.ui.util.*

object b_2 {
    /** How far the change moved since the previous event (Offset.Zero once consumed, unless ignoreConsumed). */
    @JvmStatic fun u(change: h0.q_2, ignoreConsumed: Boolean) =
        if (!ignoreConsumed && change.isConsumed) 0L
        else packFloats(unpackFloat1(change.c) - unpackFloat1(change.previousPosition), unpackFloat2(change.c) - unpackFloat2(change.previousPosition))
}
