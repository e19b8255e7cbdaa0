/*
 * Zero-argument callback that finishes the held activity, or does nothing when it is null; every
 * mode value behaves the same.
 */
package app.screenshot.ui

import android.app.Activity
import kotlin.jvm.internal.Lambda

class FinishActivityAction(
    @JvmField
    val activity: Activity?,
    @JvmField
    val mode: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val context = activity
        when (mode) {
            0 -> context?.finish()
            else -> context?.finish()
        }
    }

}
