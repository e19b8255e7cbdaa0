package Y3

import kotlinx.coroutines.CancellableContinuation

/** kotlinx's MutexImpl.CancellableContinuationWithOwner: a waiter of [MutexImpl] and the [owner] it locks for. */
class CancellableContinuationWithOwner(@JvmField val cont: CancellableContinuation<Unit>, @JvmField val owner: Any?)
