// Stand-in for Compose foundation's MutatorMutex and MutatePriority (androidx.compose.foundation).
package androidx.compose.foundation

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

// Mutation priority, lowest first: a mutation interrupts one of the same or a lower priority.
enum class MutatePriority { Default, UserInput, PreventUserInput }

class ActiveMutation(val priority: MutatePriority, val job: Job)

// Lets one mutation run at a time; a new one cancels the running one unless that has a higher priority.
class MutatorMutex {
    val mutex = Mutex()
    val currentMutator = AtomicReference<ActiveMutation?>(null)

    companion object {
        @JvmStatic
        fun tryMutateOrCancel(mutatorMutex: MutatorMutex, mutator: ActiveMutation) {
            while (true) {
                val old = mutatorMutex.currentMutator.get()
                if (old != null && mutator.priority < old.priority) throw CancellationException("Current mutation had a higher priority")
                if (mutatorMutex.currentMutator.compareAndSet(old, mutator)) {
                    old?.job?.cancel(CancellationException("Mutation interrupted"))
                    return
                }
            }
        }
    }
}
