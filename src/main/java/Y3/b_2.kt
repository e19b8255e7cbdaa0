package Y3

/** Calls [MutexImpl.unlock] with the owner held by [waiter]; any kind other than 0 first stores that owner in [MutexImpl.owner]. */
class b_2(
    val mutex: MutexImpl,
    val waiter: CancellableContinuationWithOwner,
    val c: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (c) {
            // Kind 0 skips storing the owner in MutexImpl.owner and only calls MutexImpl.unlock.
            0 -> mutex.unlock(waiter.owner)
            else -> {
                // The owner is stored before MutexImpl.unlock runs, so MutexImpl.unlock already sees it in MutexImpl.owner.
                MutexImpl.ownerUpdater.set(mutex, waiter.owner)
                mutex.unlock(waiter.owner)
            }
        }
    }
}
