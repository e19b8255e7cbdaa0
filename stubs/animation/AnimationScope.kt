// Stand-in for Compose animation-core's AnimationScope (androidx.compose.animation.core) under an invented package, used raw.
package animation

import runtime.State

/** The receiver of an animation's per-frame block: the animated value so far. */
class AnimationScope(val valueState: State)
