// Stand-in for Compose foundation's InteractionSource (androidx.compose.foundation.interaction).
package androidx.compose.foundation.interaction

/** Where a component's presses and focus changes come from (the code only passes it on). */
interface InteractionSource
