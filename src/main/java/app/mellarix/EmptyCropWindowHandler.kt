package app.mellarix

import android.graphics.Rect
import kotlin.jvm.functions.Function4
import H.m_2
import u.u_2

/**
 * Four-argument callback that ignores every argument and does nothing when invoked.
 */
internal object EmptyCropWindowHandler : Function4<u_2, Rect, m_2?, Int, Unit> {
    override fun invoke(p1: u_2, p2: Rect, p3: m_2?, p4: Int) {
    }
}
