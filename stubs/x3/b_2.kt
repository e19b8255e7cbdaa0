// Stand-in for R8-merged statics under one name: Kotlin's coerce helpers.
package x3

import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

object b_2 {
    @JvmStatic
    fun m(value: Float, min: Float, max: Float) = value.coerceIn(min, max)

    @JvmStatic
    fun k(value: Float, max: Float) = value.coerceAtMost(max)
}
