// Stand-in for coil's size resolvers (coil.size): DisplaySizeResolver, ViewSizeResolver and its pre-draw listener.
package sizing

import android.content.Context
import android.util.Size
import android.view.View
import android.view.ViewTreeObserver
import app.ui.effects.CallbackLambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

typealias ViewSizeResolver = ViewBoundSizeResolver

/** Sizes to the screen. */
class ScreenSizeResolver(private val context: Context) {
    fun size() = context.resources.displayMetrics.let { Size(it.widthPixels, it.heightPixels) }
}

interface ViewBoundSizeResolver {
    val view: View

    /** The view's size, waiting for a layout that gives it one. */
    suspend fun size(): Size = measured() ?: suspendCancellableCoroutine { cont ->
        val observer = view.viewTreeObserver
        val listener = PreDrawCallback(this, observer, cont)
        observer.addOnPreDrawListener(listener)
        cont.invokeOnCancellation { CallbackLambda(this, 17, observer, listener).invoke(it) }
    }

    /**
     * Raw width and height: coil's ViewSizeResolver subtracts padding by default and honours
     * layout params; here a zero side means no size yet.
     */
    fun measured() = if (view.width > 0 && view.height > 0) Size(view.width, view.height) else null
}

class ViewSizeResolverImpl(override val view: View) : ViewBoundSizeResolver

class PreDrawCallback(
    private val resolver: ViewBoundSizeResolver,
    private val observer: ViewTreeObserver,
    private val cont: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val size = resolver.measured() ?: return true
        CallbackLambda(resolver, 17, observer, this).invoke(null)
        if (cont.isActive) cont.resume(size)
        return true
    }
}
