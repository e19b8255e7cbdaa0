// Stand-in for Compose UI's AndroidView (androidx.compose.ui.viewinterop): hosts a real Android View in the composition.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Modifier

/** The view is made once per node by `factory` (the host keeps it in props["view"]); `update` runs after each composition. */
fun <V : View> AndroidView(factory: (Context) -> V, modifier: Modifier = Modifier, update: (V) -> Unit = {}) {
    emitNode("AndroidView") {
        this.modifier = modifier
        props["factory"] = factory
        props["update"] = update
    }
}
