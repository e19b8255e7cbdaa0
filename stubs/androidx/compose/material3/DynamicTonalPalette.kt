// Stand-in for Material 3's dynamic tonal palette (androidx.compose.material3): TonalPalette (R8 fields) and dynamicTonalPalette.
package androidx.compose.material3

import android.content.Context
import androidx.compose.ui.graphics.Color
import android.R.color as C

/** Packed Colors: a-e neutral 99/95/90/20/10, f-j neutral variant 90/80/60/50/30, then primary (k-q), secondary (r-x) and
 *  tertiary (y-E) at tones 100/90/80/40/30/20/10. */
class TonalPalette(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long,
    @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long, @JvmField val i: Long, @JvmField val j: Long,
    @JvmField val k: Long, @JvmField val l: Long, @JvmField val m: Long, @JvmField val n: Long, @JvmField val o: Long,
    @JvmField val p: Long, @JvmField val q: Long, @JvmField val r: Long, @JvmField val s: Long, @JvmField val t: Long,
    @JvmField val u: Long, @JvmField val v: Long, @JvmField val w: Long, @JvmField val x: Long, @JvmField val y: Long,
    @JvmField val z: Long, @JvmField val A: Long, @JvmField val B: Long, @JvmField val C: Long, @JvmField val D: Long,
    @JvmField val E: Long,
)

/** The device's palette (API 31+): the system colour resources; system_X_N is tone 100 - N / 10 (system_X_10 is tone 99). */
fun dynamicTonalPalette(context: Context): TonalPalette {
    fun c(id: Int) = Color(context.getColor(id).toLong()).value.toLong()
    return TonalPalette(
        c(C.system_neutral1_10), c(C.system_neutral1_50), c(C.system_neutral1_100), c(C.system_neutral1_800), c(C.system_neutral1_900),
        c(C.system_neutral2_100), c(C.system_neutral2_200), c(C.system_neutral2_400), c(C.system_neutral2_500), c(C.system_neutral2_700),
        c(C.system_accent1_0), c(C.system_accent1_100), c(C.system_accent1_200), c(C.system_accent1_600),
        c(C.system_accent1_700), c(C.system_accent1_800), c(C.system_accent1_900),
        c(C.system_accent2_0), c(C.system_accent2_100), c(C.system_accent2_200), c(C.system_accent2_600),
        c(C.system_accent2_700), c(C.system_accent2_800), c(C.system_accent2_900),
        c(C.system_accent3_0), c(C.system_accent3_100), c(C.system_accent3_200), c(C.system_accent3_600),
        c(C.system_accent3_700), c(C.system_accent3_800), c(C.system_accent3_900),
    )
}
