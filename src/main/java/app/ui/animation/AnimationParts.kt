package app.ui.animation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

// Composes a vector's content at its viewport size; a recomposition replays the call through RenderLambda.
class AnimationRenderer {
    @Suppress("UNCHECKED_CAST")
    fun render(name: String, width: Float, height: Float, content: Function4<*, *, *, *, *>, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1264894527)
        (content as Function4<Any?, Any?, Any?, Any?, Any?>)(width, height, impl, 0)
        // A null from endRestartGroup keeps no restart. Otherwise RenderLambda replays render with
        // the same arguments.
        impl.endRestartGroup()?.block = RenderLambda(this, name, width, height, content, changed)
    }
}

// What PathMeasureFactory kinds 2 and 3 make; callers only construct them.
class StateHolder
class AnimatorState

// What an animated slot shows: an image (bitmap, drawable, vector or painter).
class ContentHolder(val content: Any?)

@Suppress("UNUSED_PARAMETER")
fun DrawContent(content: Any?, modifier: Modifier?, composer: Composer, changed: Int, defaultsMask: Int) {
    /**
     * A null content draws nothing; a missing modifier falls back to Modifier.
     */
    if (content != null) Image(painter = content, contentDescription = null, modifier = modifier ?: Modifier)
}
