/*
 * No-argument callback: kind 0 writes enabled into a BackCallback's a and runs its c if set, and
 * any other kind passes the negated flag to target.
 */
package app.ui.effects

import kotlin.jvm.internal.Lambda

class ToggleCallback(
    val kind: Int,
    val target: Any?,
    val enabled: Boolean
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val q = target as BackCallback
                q.a = enabled
                q.c?.invoke()
            }
            else -> (target as (Any?) -> Any?).invoke(!enabled)
        }
        return unit
    }
}
