// Stand-in for coil's ImageRequest, DefinedRequestOptions, DefaultRequestOptions and Precision (coil.request, coil.size).
package request

import android.content.Context
import coil.target.GenericViewTarget
import sizing.ScreenSizeResolver
import sizing.ViewSizeResolverImpl

enum class Precision { EXACT, INEXACT, AUTOMATIC }

/** The options the request set itself (null = not set). */
class DefinedRequestOptions(val sizeResolver: Any?)

class RequestDefaults(val precision: Precision = Precision.AUTOMATIC)

/** Without its own size resolver a request sizes to its target's view, else to the screen. */
class ImageLoadRequest(
    val context: Context,
    val target: Any? = null,
    sizeResolver: Any? = null,
    precision: Precision? = null,
    defaults: RequestDefaults = RequestDefaults(),
) {
    val defined = DefinedRequestOptions(sizeResolver)
    val size: Any = sizeResolver ?: (target as? GenericViewTarget)?.view?.let(::ViewSizeResolverImpl) ?: ScreenSizeResolver(context)
    val precision: Precision = precision ?: defaults.precision
}
