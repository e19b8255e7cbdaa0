// Stand-in for Compose UI text fonts (androidx.compose.ui.text.font): styles, typeface requests and their resolver.
package androidx.compose.ui.text.font

import android.graphics.Typeface

typealias FontWeight = w0.B_2
typealias FontFamily = w0.n_2

/** 0 = Normal, 1 = Italic. */
@JvmInline
value class FontStyle(val value: Int)

/** Bits: 1 = weight, 2 = style may be synthesized. */
@JvmInline
value class FontSynthesis(val value: Int)

data class TypefaceRequest(
    val fontFamily: FontFamily?, val fontWeight: FontWeight, val fontStyle: FontStyle, val fontSynthesis: FontSynthesis, val resourceLoaderCacheKey: Any?,
)

/** A resolved typeface; results other than Immutable (fonts still loading) may change their value later. */
interface TypefaceResult {
    val value: Any

    data class Immutable(override val value: Any) : TypefaceResult
}

/** Android's interceptor: adds the configuration's font weight adjustment (the bold-text setting). */
class PlatformResolveInterceptor(private val fontWeightAdjustment: Int = 0) {
    fun interceptFontWeight(fontWeight: FontWeight) =
        if (fontWeightAdjustment == 0) fontWeight else FontWeight((fontWeight.weight + fontWeightAdjustment).coerceIn(1, 1000))
}

/** Resolves requests through the adapter; by default to the family's platform typeface at the weight and style asked. */
class FontFamilyResolverImpl(
    val platformResolveInterceptor: PlatformResolveInterceptor = PlatformResolveInterceptor(),
    private val adapter: (TypefaceRequest) -> TypefaceResult = {
        TypefaceResult.Immutable(Typeface.create(it.fontFamily?.typeface ?: Typeface.DEFAULT, it.fontWeight.weight, it.fontStyle.value == 1))
    },
) {
    // Unlike Compose, resolve does not pass the request through platformResolveInterceptor.
    fun resolve(request: TypefaceRequest) = adapter(request)
}
