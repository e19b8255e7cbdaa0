/*
 * Two-argument composable callback that calls k_2.b with the captured enabled flag, content and
 * flags and the received Composer, setting the lowest bit of changed first.
 */
package app.ui.effects

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2

import androidx.compose.runtime.Composer

class ContentUpdater(
    val enabled: Boolean,
    val content: () -> Any?,
    val changed: Int,
    val flags: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val m = p1 as Composer
        (p2 as Number).toInt()
        k_2.b(enabled, content, m, changed or 1, flags)
        return unit
    }
}
