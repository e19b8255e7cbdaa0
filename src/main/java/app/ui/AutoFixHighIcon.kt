/*
 * Draws one of two icons through R0_2.b, with the instance's kind choosing which. Kind 0 takes its
 * vector from w3.d_2.u2(). Any other kind builds a vector once and reuses it afterwards. When the
 * composer reports it can skip, nothing is drawn.
 */
package app.ui

import H.A0_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import X.O_2
import X.q_2
import androidx.compose.material3.R0_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class AutoFixHighIcon(
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        // Skipping needs both conditions: changed masked by 0x0B must equal 2, and the composer
        // must be skipping. Then V() is called and the method returns before any drawing.
        if ((changed and 0x0B) == 2 && (composer as ComposerImpl).skipping) {
            composer.V()
            return
        }

        // Kind 0 passes the same trailing arguments (null, null, 0L, 48, 0xC) as the other branch.
        // Only the vector differs.
        if (kind == 0) {
            R0_2.b(
                w3.d_2.u2(),
                null,
                null,
                0L,
                composer,
                48,
                0xC,
            )
            return
        }

        // The built vector is cached in w3.d_2.b_3 and reused on later calls.
        val storedIcon = w3.d_2.b_3
        // A null cache means the vector has not been built yet. Any non-null value bypasses the
        // whole builder block.
        val icon = storedIcon ?: run {
            // The 24 dp size and the 24 by 24 viewport match, so one viewport unit maps to 1 dp.
            val builder = ImageVector.Builder("Filled.AutoFixHigh", 24.dp, 24.dp, 24f, 24f)
            val fill = O_2(q_2.b)

            // The calls fall into five runs, each ending in f(). All five runs go into a single
            // addPath call with the same fill.
            val build = A0_2(1).apply {

                m(7.5f, 5.6f)
                k(10.0f, 7.0f)
                k(8.6f, 4.5f)
                k(10.0f, 2.0f)
                k(7.5f, 3.4f)
                k(5.0f, 2.0f)
                l(1.4f, 2.5f)
                k(5.0f, 7.0f)
                f()
                m(19.5f, 15.4f)
                k(17.0f, 14.0f)
                l(1.4f, 2.5f)
                k(17.0f, 19.0f)
                l(2.5f, -1.4f)
                k(22.0f, 19.0f)
                l(-1.4f, -2.5f)
                k(22.0f, 14.0f)
                f()

                m(22.0f, 2.0f)
                l(-2.5f, 1.4f)
                k(17.0f, 2.0f)
                l(1.4f, 2.5f)
                k(17.0f, 7.0f)
                l(2.5f, -1.4f)
                k(22.0f, 7.0f)
                l(-1.4f, -2.5f)
                f()

                m(14.37f, 7.29f)
                h(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f)
                k(1.29f, 18.96f)
                h(-0.39f, 0.39f, -0.39f, 1.02f, 0f, 1.41f)
                l(2.34f, 2.34f)
                h(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0f)
                k(16.7f, 11.05f)
                h(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f)
                l(-2.33f, -2.35f)
                f()

                m(13.34f, 12.78f)
                l(-2.12f, -2.12f)
                l(2.44f, -2.44f)
                l(2.12f, 2.12f)
                l(-2.44f, 2.44f)
                f()
            }

            builder.addPath(
                build.a,
                fill,
            )

            // The built vector is stored in the cache before run returns it, so the next call with
            // kind 1 reuses it.
            builder.build().also { w3.d_2.b_3 = it }
        }

        R0_2.b(
            icon,
            null,
            null,
            0L,
            composer,
            48,
            0xC,
        )
    }

    /**
     * These two instances, kind 0 and kind 1, are the only ones created in this file.
     */
    companion object {
        @JvmField
        val ICON = AutoFixHighIcon(0)

        @JvmField
        val AUTO_FIX_HIGH = AutoFixHighIcon(1)
    }
}
