// Stand-in for R8-merged statics under one name: kotlinx.coroutines' Channel() factory and Kotlin's coerce helpers.
package x3

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

object b_2 {
    /** Channel(capacity, onBufferOverflow) with defaults mask [mask] (bit 2: overflow left at SUSPEND). */
    @JvmStatic
    fun a(capacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): T3.e_2<Any?> =
        ChannelOf(Channel(capacity, if (mask and 2 != 0) BufferOverflow.SUSPEND else onBufferOverflow!!))

    @JvmStatic
    fun m(value: Float, min: Float, max: Float) = value.coerceIn(min, max)

    @JvmStatic
    fun k(value: Float, max: Float) = value.coerceAtMost(max)

    private class ChannelOf<E>(channel: Channel<E>) : T3.e_2<E>, Channel<E> by channel
}
