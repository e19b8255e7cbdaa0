package app.compose.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

// Mutation priority, lowest first: a mutation interrupts one of the same or a lower priority.
enum class r0_2 { Default, UserInput, PreventUserInput }

typealias MutationPriority = r0_2

class ActiveMutation(val priority: r0_2, val job: Job)

// Lets one mutation run at a time; a new one cancels the running one unless that has a higher priority.
class v0_2 {
    val mutex = Mutex()
    val currentMutator = AtomicReference<ActiveMutation?>(null)

    companion object {
        @JvmStatic
        fun install(guard: v0_2, mutator: ActiveMutation) {
            while (true) {
                val old = guard.currentMutator.get()
                if (old != null && mutator.priority < old.priority) throw CancellationException("Current mutation had a higher priority")
                if (guard.currentMutator.compareAndSet(old, mutator)) {
                    old?.job?.cancel(CancellationException("Mutation interrupted"))
                    return
                }
            }
        }
    }
}

typealias MutationGuard = v0_2
