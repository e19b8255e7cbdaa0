package Y3

import kotlinx.coroutines.CancellableContinuation

/** kotlinx's MutexImpl.CancellableContinuationWithOwner: a waiter of [e_2] and the owner [d] it locks for. */
class c_2(@JvmField val c: CancellableContinuation<Unit>, @JvmField val d: Any?)
