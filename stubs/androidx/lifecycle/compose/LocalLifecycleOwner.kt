// Stand-in for lifecycle-runtime-compose's LocalLifecycleOwner (androidx.lifecycle.compose); the host provides the activity.
package androidx.lifecycle.compose

import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.LifecycleOwner

/**
 * When nothing is provided, this gives null; the library's throws instead.
 */
val LocalLifecycleOwner = compositionLocalOf<LifecycleOwner?> { null }
