// Stand-in for Kotlin's ContinuationImpl as Kotlin code extends it under an invented package. Kotlin cannot extend
// the real class (nor x3.d_2, which joins it), so this one runs its invokeSuspend on a real one made by x3.d_2.of.
package coroutines

import kotlin.coroutines.Continuation

abstract class ContinuationImpl(completion: Continuation<Any?>) : Continuation<Any?> {
    private val impl = x3.d_2.of(completion, ::invokeSuspend)

    abstract fun invokeSuspend(result: Any?): Any?

    override val context get() = impl.context

    override fun resumeWith(result: Result<Any?>) = impl.resumeWith(result)
}
