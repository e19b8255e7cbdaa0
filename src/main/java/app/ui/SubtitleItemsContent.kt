/*
 * Composes one row of a list. First it fills in the change bits for index and index2, then decides
 * whether to skip. Otherwise it picks the row from items at index2 and emits a layout node whose
 * modifier depends on whether the row is the last one in subtitles. Finally it hands the row's a
 * and b values to w3.d_2.g0 as the node's content.
 */
package app.ui

import androidx.compose.runtime.ComposerImpl
import H.W0_2
import androidx.compose.runtime.Composer
import S.n_2
import androidx.compose.ui.node.applyCompositeKeyHash
import androidx.compose.ui.node.endLayoutGroups
import u.t_2

class SubtitleItemsContent(
    val items: List<Subtitle>,
    val subtitles: List<*>,
) : Function4<v.c_2, Int, Composer, Int, Unit> {

    override fun invoke(
        index: v.c_2,
        index2: Int,
        composer: Composer,
        droppedIndex: Int,
    ) {
        var droppedIndex = droppedIndex
        // The 0x0E bits describe index. If the caller left them at 0, the composer's changed check
        // fills in 0x04 when index differs and 0x02 when it is the same.
        if ((droppedIndex and 0x0E) == 0) {
            droppedIndex =
                droppedIndex or
                        if ((composer as ComposerImpl).changed(index)) 0x04 else 0x02
        }

        // The 0x70 bits describe index2 in the same way: 0x20 when it changed and 0x10 when it did
        // not.
        if ((droppedIndex and 0x70) == 0) {
            droppedIndex =
                droppedIndex or
                        if ((composer as ComposerImpl).changed(index2)) 0x20 else 0x10
        }

        // Masked by 0x2DB, the bits must equal 0x92. That means 0x02 and 0x10 (neither argument
        // changed), plus 0x80 from the caller, with 0x200, 0x40, 0x08 and 0x01 all clear. For
        // example, 0x92 skips, while 0x94 does not.
        if ((droppedIndex and 0x2DB) == 0x92 && (composer as ComposerImpl).skipping) {

            composer.V()
        } else {

            val items = items[index2]

            // Only the last index of subtitles gets the call with 16f as its fourth value and mask
            // 5. For example, with 3 subtitles index2 2 takes it, while indices 0 and 1 take the
            // one with 0f and mask 13.
            val items2 =
                androidx.compose.foundation.layout.d_2.b(n_2.b).m(
                    if (index2 == subtitles.size - 1)
                        androidx.compose.foundation.layout.a_2.r(n_2.b, 0f, 16f, 0f, 16f, 5)
                    else
                        androidx.compose.foundation.layout.a_2.r(n_2.b, 0f, 16f, 0f, 0f, 13)
                )

            val composerImpl = composer as ComposerImpl
            // Three b0 calls with fixed keys come before the content, and endLayoutGroups follows
            // it. These calls run in the same order on every pass that is not skipped.
            composerImpl.b0(733328855)
            val measurePolicy = t_2.c(
                S.a_2.c,
                false,
                composer
            )

            composerImpl.b0(-1323940314)
            val compositeKeyHash = composerImpl.N
            val localMap = composerImpl.o()

            val composeUiNode = m0.l_2.b

            val modifier = androidx.compose.ui.layout.a_2.l(
                items2
            )

            if (composerImpl.a !is H.e_2) {
                w3.d_2.A2()
            }

            composerImpl.e0()
            // The M flag chooses between n with the node factory and p0. Together with H0 on F(),
            // it also decides whether the composite key hash is written.
            if (composerImpl.M) {
                composerImpl.n(composeUiNode)
            } else {
                composerImpl.p0()
            }
            w3.d_2.r3(composer, measurePolicy, m0.l_2.f)
            w3.d_2.r3(composer, localMap, m0.l_2.e)
            val keyHashSetter = m0.l_2.i
            if (composerImpl.M || !w3.d_2.H0(
                    composerImpl.F(),
                    compositeKeyHash
                )
            ) {
                applyCompositeKeyHash(
                    compositeKeyHash,
                    composerImpl,
                    compositeKeyHash,
                    keyHashSetter
                )
            }

            modifier.invoke(W0_2(composer), composer, 0)
            composerImpl.b0(2058660585)

            // The row's a and b values are passed on, with 64 and 4 as the trailing Int arguments.
            w3.d_2.g0(
                items.a,
                items.b,
                null,
                composer,
                64,
                4
            )

            endLayoutGroups(composerImpl, false, true, false, false)
        }
    }
}
