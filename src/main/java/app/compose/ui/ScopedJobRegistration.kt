package app.compose.ui

import androidx.compose.foundation.ActiveMutation
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Registers a mutator for this scope's job, then runs the block while holding the guard's lock.
suspend fun <R> CoroutineScope.scopedJobRegistration(
    dependency1: MutatePriority,
    dependency2: MutatorMutex,
    dependency3: suspend () -> R,
): R {
    // Throws if the scope's context holds no Job.
    val job = this.coroutineContext[Job]!!
    val scopedJob = ActiveMutation(dependency1, job)
    // The mutator is registered before waiting on the mutex.
    MutatorMutex.tryMutateOrCancel(dependency2, scopedJob)
    val mutex = dependency2.mutex
    mutex.lock(null)
    try {
        try {
            return dependency3()
        } finally {
            // If another mutator has replaced this one, the loop ends without clearing it.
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
