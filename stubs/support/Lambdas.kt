// Second names (invented package) of Compose runtime's composableLambda / composableLambdaInstance
// (androidx.compose.runtime.internal.ComposableLambdaKt), for the callers that still use them.
package support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

fun composableLambda(composer: Composer, key: Int, block: Any) = androidx.compose.runtime.internal.composableLambda(composer, key, block)

object Lambdas {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, tracked: Boolean) = composableLambdaInstance(key, tracked, block)
}
