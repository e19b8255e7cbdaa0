/*
 * A zero-argument factory whose kind picks what it returns: a new path measure, Unit, a new
 * StateHolder or, for any other kind, a new AnimatorState. The companion keeps one shared instance
 * per kind.
 */
package app.ui.animation

import android.graphics.PathMeasure
import androidx.compose.ui.graphics.AndroidPathMeasure
import kotlin.jvm.internal.Lambda

class PathMeasureFactory(val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> AndroidPathMeasure(PathMeasure())
        1 -> Unit
        2 -> StateHolder()
        else -> AnimatorState()
    }

    companion object {
        @JvmField
        val pathMeasure = PathMeasureFactory(0)
        @JvmField
        val unit = PathMeasureFactory(1)
        @JvmField
        val stateHolder = PathMeasureFactory(2)
        @JvmField
        val animator = PathMeasureFactory(3)
    }
}
