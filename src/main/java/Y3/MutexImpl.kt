package Y3

import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** kotlinx's MutexImpl: a lock that remembers its [owner]; waiters are handed the lock in turn. */
class MutexImpl {
    /**
     * owner is written through ownerUpdater, and the field is volatile so that a read outside the
     * lock sees the latest owner.
     */
    @Volatile
    @JvmField
    var owner: Any? = null
    /**
     * locked and waiters change only under synchronized(this). Across a hand-over, locked stays
     * true, so no tryLock can slip in between.
     */
    private var locked = false
    private val waiters = ArrayDeque<CancellableContinuationWithOwner>()

    fun tryLock(owner: Any?): Boolean = synchronized(this) {
        !locked && run {
            locked = true
            ownerUpdater.set(this, owner)
            true
        }
    }

    suspend fun lock(owner: Any?) {
        if (tryLock(owner)) return
        suspendCancellableCoroutine { cont ->
            val waiter = CancellableContinuationWithOwner(cont, owner)
            // This is registered before the waiter is queued, so a cancellation at any point
            // removes it from the queue.
            cont.invokeOnCancellation { synchronized(this) { waiters.remove(waiter) } }
            // The lock may have been freed since tryLock failed. If so, this waiter takes the lock
            // itself instead of queueing.
            val free = synchronized(this) { if (locked) { waiters.addLast(waiter); false } else { locked = true; true } }
            if (free) handOver(waiter)
        }
    }

    /** unlock(owner): a null owner skips the owner check; the next waiter, if any, gets the lock. */
    fun unlock(owner: Any?) {
        val next = synchronized(this) {
            check(locked) { "This mutex is not locked" }
            check(owner == null || this.owner === owner) { "This mutex is locked by ${this.owner}, but $owner is expected" }
            // The mutex becomes free only when no waiter is left. Otherwise it passes straight to
            // the first waiter.
            waiters.removeFirstOrNull().also { if (it == null) { locked = false; ownerUpdater.set(this, null) } }
        }
        next?.let(::handOver)
    }

    // A waiter cancelled before it runs gives the lock back through b_2.
    private fun handOver(waiter: CancellableContinuationWithOwner) {
        // The owner is set before the resume, so the resumed waiter already finds itself the
        // owner.
        ownerUpdater.set(this, waiter.owner)
        waiter.cont.resume(Unit, b_2(this, waiter, 0))
    }

    companion object {
        @JvmField
        val ownerUpdater: AtomicReferenceFieldUpdater<MutexImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(MutexImpl::class.java, Any::class.java, "owner")
    }
}
