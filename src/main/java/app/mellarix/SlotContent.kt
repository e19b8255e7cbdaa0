/*
 * Supplies content lambdas that emit nothing. The two shared instances differ only in kind, and
 * invoke runs the same change-flag check for either value.
 */
package app.mellarix

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import u.s0_2

internal class SlotContent(
    private val kind: Int
) : Function3<s0_2, Composer?, Int, Unit> {

    companion object {
        val FIRST_INSTANCE = SlotContent(0)
        val SECOND_INSTANCE = SlotContent(1)
    }

    override fun invoke(p0: s0_2, p1: Composer?, p2: Int) {
        val i = p2

        when (kind) {
            0 -> {
                // For example, p2 = 0x12 masks to 0x10 and reaches the composer calls, while p2 =
                // 0x11 masks to 0x11 and returns at once.
                val mask1 = i and 0x51
                // Nothing changed: let the composer skip this group.
                if (mask1 == 0x10) {
                    val composer = p1 as ComposerImpl
                    if (composer.C()) {
                        composer.V()
                    }
                }
            }
            else -> {
                val mask1 = i and 0x51
                if (mask1 == 0x10) {
                    val composer = p1 as ComposerImpl
                    if (composer.C()) {
                        composer.V()
                    }
                }
            }
        }
    }
}
