/*
 * Composable callback with three untyped arguments, whose kind selects the body. Kind 0 treats
 * them as a list, a composer and a number, and calls k_2.e with a padded modifier and a
 * SubtitleListItems built from the list. Any other kind only checks whether it may skip and emits
 * nothing.
 */
package app.ui

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import S.n_2
import kotlin.jvm.internal.k_2
import u.i0_2

class SubtitleListLambda(
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
    ) {
        when (kind) {
            0 -> {
                val items = first as List<*>
                val composer = second as Composer
                (third as Number).toInt()
                k_2.e(
                    androidx.compose.foundation.layout.a_2.q(n_2.b, 16f, 0f, 2),
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    SubtitleListItems(items, 7),
                    composer,
                    6,
                    254
                )
            }

            else -> {
                val padding = first as i0_2
                val composer = second as Composer
                val changed = (third as Number).toInt()

                // Skipping needs changed masked by 0x51 to equal 0x10. For example, 0x10 and 0x12
                // qualify, while 0x11 and 0x50 do not. Either way, this branch draws nothing.
                if ((changed and 0x51) == 0x10 &&
                    (composer as ComposerImpl).skipping
                ) {
                    composer.V()
                }
            }
        }
    }

    companion object {
        @JvmField
        val SUBTITLE_LIST = SubtitleListLambda(0)

        @JvmField
        val EMPTY_CONTENT = SubtitleListLambda(1)
    }
}
