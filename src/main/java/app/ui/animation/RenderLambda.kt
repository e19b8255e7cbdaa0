/*
 * Replays a stored render call as a two-argument composable: invoke casts the first argument to
 * the Composer and calls target.render with the saved values and flags, forcing bit 1 on through
 * updateChangedFlags. The second argument is ignored.
 */
package app.ui.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class RenderLambda(
    val target: AnimationRenderer,
    val label: String,
    val width: Float,
    val height: Float,
    val content: Function4<*, *, *, *, *>,
    val flags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        target.render(label, width, height, content, composer, updateChangedFlags(flags or 1))
    }
}
