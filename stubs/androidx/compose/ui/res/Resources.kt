// Stand-in for Compose UI's resource helpers (androidx.compose.ui.res): strings and drawables of the current context.
package androidx.compose.ui.res

import android.content.Context
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

/** A drawable resource, loaded by the host when drawn. */
data class ResourcePainter(val id: Int) : Painter {
    override fun toDrawable(context: Context) = context.getDrawable(id)
}

/**
 * Decoding waits until drawing; Compose's painterResource loads the resource during composition.
 */
fun painterResource(id: Int): Painter = ResourcePainter(id)
