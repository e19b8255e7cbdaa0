/*
 * Supplies a shared four-argument handler that ignores its scope, rect, composer and flags.
 */
package app.mellarix

import android.graphics.Rect
import kotlin.jvm.functions.Function4
import androidx.compose.runtime.Composer
import u.u_2

internal object EmptyCropWindowHandler : Function4<u_2, Rect, Composer?, Int, Unit> {
    override fun invoke(scope: u_2, rect: Rect, composer: Composer?, changed: Int) {
    }
}
