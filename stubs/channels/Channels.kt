// Stand-in for kotlinx.coroutines' channel internals as the R8-compiled code reads them (BufferedChannel,
// ChannelResult.Failed, CHANNEL_CLOSED): a real kotlinx Channel underneath.
package channels

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.Channel as RealChannel

/** A channel whose [tryReceive] hands back the element itself, or [FailedResult] when there is none. */
interface Channel : SendChannel<Any?> {
    fun tryReceive(): Any?
}

object FailedResult

object ChannelSymbols {
    @JvmField
    val sentinel = Any()
}

class BufferedChannel private constructor(
    private val queue: RealChannel<Any?>,
    @JvmField val onUndeliveredElement: ((Any?) -> Unit)?,
) : Channel, SendChannel<Any?> by queue {
    constructor(capacity: Int = RealChannel.UNLIMITED, onUndeliveredElement: ((Any?) -> Unit)? = null) :
        this(RealChannel(capacity, onUndeliveredElement = onUndeliveredElement), onUndeliveredElement)

    override fun tryReceive(): Any? = queue.tryReceive().let { if (it.isSuccess) it.getOrThrow() else FailedResult }
}
