// Stand-in for kotlinx.coroutines' launch and handleCoroutineException, R8-merged under an invented name.
package builders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object Builders {
    /** launch in its defaults form: [block] is a suspend CoroutineScope.() -> Unit; mask bit 1 = no context. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        scope.launch(if (mask and 1 != 0) EmptyCoroutineContext else context!!, CoroutineStart.entries[start], block as suspend CoroutineScope.() -> Unit)

    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun handleException(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}
