// Stand-in for Compose runtime's composableLambda / composableLambdaInstance (ComposableLambdaKt), invented package.
package support

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The lambda remembered under key at this position, updated to block. */
fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
    (composer as ComposerImpl).remember(key, emptyArray()) { ComposableLambda(key, block) }.also { it.block = block }

object Lambdas {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, tracked: Boolean) = ComposableLambda(key, block)
}
