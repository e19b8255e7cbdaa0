// Stand-in for Compose runtime's composableLambda / composableLambdaInstance (ComposableLambdaKt), invented package.
package support

import H.D_2
import H.m_2
import androidx.compose.runtime.internal.ComposableLambda

/** The lambda remembered under key at this position, updated to block. */
fun composableLambda(composer: m_2, key: Int, block: Any): ComposableLambda =
    (composer as D_2).remember(key, emptyArray()) { ComposableLambda(key, block) }.also { it.block = block }

object Lambdas {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, tracked: Boolean) = ComposableLambda(key, block)
}
