package Y3

/** kotlinx's SemaphoreSegment: node [id] of a semaphore's segment list, after [prev]; [pointers] count its users. */
class l_2(@JvmField val id: Long, @JvmField val prev: l_2?, @JvmField val pointers: Int)
