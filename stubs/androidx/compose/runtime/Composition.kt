// Stand-in for Compose runtime's Composition and Recomposer: composes content into a root LayoutNode and composes it
// again, on the main Looper, after a state write.
package androidx.compose.runtime
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.node.LayoutNode
import java.util.concurrent.CopyOnWriteArrayList

class Composition internal constructor(root: LayoutNode, private val content: () -> Unit) {
    private val composer = ComposerImpl(root)

    /** The host's hook, run after each recomposition (e.g. to rebuild its views). */
    var onRecomposed: (() -> Unit)? = null

    @Volatile
    private var scheduled = false

    internal fun compose() = composer.compose(content)

    private fun invalidate() {
        if (scheduled) return
        scheduled = true
        main.post {
            scheduled = false
            if (this in active) {
                compose()
                onRecomposed?.invoke()
            }
        }
    }

    fun dispose() {
        if (active.remove(this)) composer.dispose()
    }

    companion object {
        private val main by lazy { Handler(Looper.getMainLooper()) }
        internal val active = CopyOnWriteArrayList<Composition>()
        /**
         * Marks every active composition, unlike Compose, which recomposes only scopes that read
         * the written state.
         */
        internal fun invalidateAll() = active.forEach { it.invalidate() }
    }
}

/** Composes content into root now; state writes then schedule one recomposition each on the main Looper. */
fun composeInto(root: LayoutNode, content: () -> Unit) = Composition(root, content).also {
    Composition.active += it
    it.compose()
}
