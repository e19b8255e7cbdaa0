// Stand-in for Compose animation-core's AnimationScope (androidx.compose.animation.core), used raw.
package androidx.compose.animation.core

import runtime.State

/** The receiver of an animation's per-frame block: the animated value so far. */
class AnimationScope(val valueState: State)
