/*
 * Request helpers for image loading: a shared RequestDefaults, a check of whether a request may be
 * served at an inexact size, and the choice of a placeholder drawable from an explicit drawable, a
 * resource id or a fallback.
 */
package app.imageload

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.target.GenericViewTarget
import kotlin.jvm.internal.k_2
import request.ImageLoadRequest
import request.RequestDefaults
import sizing.ScreenSizeResolver
import sizing.ViewBoundSizeResolver
import sizing.ViewSizeResolverImpl
import util.EnumUtils

@JvmField
val DEFAULT_OPTIONS = RequestDefaults()

/**
 * Decides by the request's mode: the first never, the second always, the third only when the size
 * comes from the screen with no resolver of its own, or from the [ImageView] the target draws into.
 */
fun ImageLoadRequest.allowInexactSize(): Boolean {
    // Dispatches on the position of precision in its enum, so reordering that enum changes the
    // outcome.
    return when (EnumUtils.ordinal(precision)) {
        0 -> false
        1 -> true
        2 -> {
            val sizeResolver = this.defined.sizeResolver
            val size = this.size
            // A screen size with no resolver of its own skips both checks below and returns true;
            // any other combination must pass them.
            if (sizeResolver != null || size !is ScreenSizeResolver) {
                val target = this.target
                if (target !is GenericViewTarget || size !is ViewBoundSizeResolver) {
                    return false
                }
                // This is an identity test, not an equality test: the target's view must be the
                // very ImageView that the size resolver measures.
                if (target.view !is ImageView || target.view !== (size as ViewSizeResolverImpl).view) {
                    return false
                }
            }
            true
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

fun ImageLoadRequest.resolvePlaceholder(
    placeholder: Drawable?,
    placeholderResId: Int?,
    defaultPlaceholder: Drawable?
): Drawable? {
    return placeholder
        ?: if (placeholderResId != null) {
            // An id of 0 gives no placeholder at all rather than falling back to
            // defaultPlaceholder.
            if (placeholderResId == 0) {
                null
            } else {
                val res: Int = placeholderResId
                val context = this.context
                val drawable = k_2.t(context, res)
                // A nonzero id that yields no drawable throws, and the message names that id.
                if (drawable == null) {
                    throw IllegalStateException("Invalid resource ID: $res")
                }
                drawable
            }
        } else {
            defaultPlaceholder
        }
}
