// Stand-in for Compose UI text's TypefaceSpan (androidx.compose.ui.text.android.style) under an invented package name.
package span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws and measures its text with the typeface (null = the default one). */
class CustomTypefaceSpan(val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = updateMeasureState(paint)
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
