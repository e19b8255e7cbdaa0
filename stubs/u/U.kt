// Stand-in for Compose foundation layout under R8 names: BoxKt (t_2), PaddingValues (i0_2), RowScope (s0_2), BoxScope (u_2).
package u

import androidx.compose.foundation.layout.BoxPolicy
import androidx.compose.ui.Alignment

typealias i0_2 = androidx.compose.foundation.layout.PaddingValues
typealias s0_2 = androidx.compose.foundation.layout.RowScope
typealias u_2 = androidx.compose.foundation.layout.BoxScope

/**
 * c ignores the composer; Compose remembers the policy.
 */
object t_2 {
    /** rememberBoxMeasurePolicy. */
    fun c(alignment: Any, propagateMinConstraints: Boolean, composer: androidx.compose.runtime.Composer) = BoxPolicy(alignment as Alignment, propagateMinConstraints)
}
