package app.compose.ui

import androidx.compose.foundation.ActiveMutation
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Same as scopedJobRegistration, but runs the block with the given receiver.
suspend fun <T, R> CoroutineScope.scopedJobRegistrationWithInput(
    dependency1: MutatePriority,
    dependency2: MutatorMutex,
    dependency3: suspend T.() -> R,
    dependency4: T,
): R {
    // Throws if the scope's context holds no Job.
    val job = this.coroutineContext[Job]!!
    val scopedJob = ActiveMutation(dependency1, job)
    // The mutator is registered before the mutex is acquired.
    MutatorMutex.tryMutateOrCancel(dependency2, scopedJob)
    val mutex = dependency2.mutex
    mutex.lock(null)
    try {
        try {
            // The block runs with dependency4 as its receiver.
            return dependency4.dependency3()
        } finally {
            // A registration already replaced by another mutator is left in place.
            val current = dependency2.currentMutator
            // Clears the registration only while it still points to this mutator.
            while (!current.compareAndSet(scopedJob, null) && current.get() === scopedJob) {
            }
        }
    } finally {
        // Unlocking runs even when the block or the cleanup throws.
        mutex.unlock(null)
    }
}
