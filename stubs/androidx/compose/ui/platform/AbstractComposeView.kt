// Stand-in for Compose UI's AbstractComposeView (androidx.compose.ui.platform): a view that shows composed content.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.activity.compose.setComposeContent
import androidx.compose.runtime.Composition

/** Shows composed content, here in a window of its own. */
abstract class AbstractComposeView(context: Context) : FrameLayout(context) {
    private var composition: Composition? = null

    /**
     * Compose puts setContent on ComposeView; AbstractComposeView itself has no setContent.
     */
    fun setContent(content: () -> Unit) {
        disposeComposition()
        composition = setComposeContent(content)
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }
}
