package Y3

/** Calls [MutexImpl.f] with the owner held by [f]; any kind other than 0 first stores that owner in [MutexImpl.owner]. */
class b_2(
    val d: MutexImpl,
    val f: CancellableContinuationWithOwner,
    val c: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (c) {
            // Kind 0 skips storing the owner in MutexImpl.owner and only calls MutexImpl.f.
            0 -> d.f(f.d)
            else -> {
                // The owner is stored before MutexImpl.f runs, so MutexImpl.f already sees it in MutexImpl.owner.
                MutexImpl.ownerUpdater.set(d, f.d)
                d.f(f.d)
            }
        }
    }
}
