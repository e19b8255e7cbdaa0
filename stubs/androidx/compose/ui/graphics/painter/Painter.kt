// Stand-in for Compose UI's Painter (androidx.compose.ui.graphics.painter): something the host can draw as an Android Drawable.
package androidx.compose.ui.graphics.painter

import android.content.Context
import android.graphics.drawable.Drawable

interface Painter {
    /**
     * An interface here; Compose's Painter is an abstract class.
     */
    fun toDrawable(context: Context): Drawable?
}
