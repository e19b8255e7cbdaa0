// Stand-in for Compose UI geometry's value-class accessors (CornerRadius.x, Size.width/height) under invented names.
package geometry

import androidx.compose.ui.util.unpackFloat1

object CornerRadiusValues {
    fun x(packed: Long) = unpackFloat1(packed)
}

object SizeValues {
    fun width(packed: Long) = W.f_2.e(packed)
    fun height(packed: Long) = W.f_2.c(packed)
}
