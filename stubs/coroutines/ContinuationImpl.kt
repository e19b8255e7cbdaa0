// Stand-in for Kotlin's ContinuationImpl as Kotlin code extends it under an invented package. Kotlin cannot extend
// the real class, so this one runs its invokeSuspend on a real one, a FunctionContinuation.
package coroutines

import kotlin.coroutines.Continuation

abstract class ContinuationImpl(completion: Continuation<Any?>) : Continuation<Any?> {
    private val impl = FunctionContinuation.of(completion, ::invokeSuspend)

    abstract fun invokeSuspend(result: Any?): Any?

    override val context get() = impl.context

    override fun resumeWith(result: Result<Any?>) = impl.resumeWith(result)
}
