// Stand-in for Compose foundation's ScrollScope and bring-into-view scroll animation (androidx.compose.foundation.gestures).
package androidx.compose.foundation.gestures

interface ScrollScope {
    /** Scrolls by `pixels` and returns how many were consumed. */
    fun scrollBy(pixels: Float): Float
}

/** The bring-into-view animation; `forward` is false when scrolling runs reversed. */
class ScrollAnimation(val forward: Boolean)
