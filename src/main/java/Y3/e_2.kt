package Y3

import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** kotlinx's MutexImpl: a lock that remembers its [owner]; waiters are handed the lock in turn. */
class e_2 {
    @Volatile
    @JvmField
    var owner: Any? = null
    private var locked = false
    private val waiters = ArrayDeque<c_2>()

    fun tryLock(owner: Any?): Boolean = synchronized(this) {
        !locked && run {
            locked = true
            h.set(this, owner)
            true
        }
    }

    suspend fun lock(owner: Any?) {
        if (tryLock(owner)) return
        suspendCancellableCoroutine { cont ->
            val waiter = c_2(cont, owner)
            cont.invokeOnCancellation { synchronized(this) { waiters.remove(waiter) } }
            val free = synchronized(this) { if (locked) { waiters.addLast(waiter); false } else { locked = true; true } }
            if (free) handOver(waiter)
        }
    }

    /** unlock(owner): a null owner skips the owner check; the next waiter, if any, gets the lock. */
    fun f(owner: Any?) {
        val next = synchronized(this) {
            check(locked) { "This mutex is not locked" }
            check(owner == null || this.owner === owner) { "This mutex is locked by ${this.owner}, but $owner is expected" }
            waiters.removeFirstOrNull().also { if (it == null) { locked = false; h.set(this, null) } }
        }
        next?.let(::handOver)
    }

    // A waiter cancelled before it runs gives the lock back through b_2.
    private fun handOver(waiter: c_2) {
        h.set(this, waiter.d)
        waiter.c.resume(Unit, b_2(this, waiter, 0))
    }

    companion object {
        @JvmField
        val h: AtomicReferenceFieldUpdater<e_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(e_2::class.java, Any::class.java, "owner")
    }
}
