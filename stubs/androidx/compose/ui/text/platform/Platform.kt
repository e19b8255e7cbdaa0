// Stand-in for Compose UI text's Android platform classes (androidx.compose.ui.text.platform).
package androidx.compose.ui.text.platform

import android.text.TextPaint
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceResult

class AndroidTextPaint(flags: Int) : TextPaint(flags)

/** A paragraph's intrinsics: the resolver its spans use and the typefaces resolved that may still change. */
class AndroidParagraphIntrinsics(val fontFamilyResolver: FontFamilyResolverImpl) {
    var resolvedTypefaces: TypefaceDirtyTracker? = null
}

/** A linked list of non-immutable typeface results, each with the value it had when resolved. */
class TypefaceDirtyTracker(val resolveResult: TypefaceResult, val next: TypefaceDirtyTracker?) {
    val initial = resolveResult.value
}
