/*
 * Receiver lambda on LambdaScope that does nothing, usable as a default.
 */
package text

import scopes.LambdaScope

object NoOpReceiverAction : (LambdaScope) -> Unit {
    override fun invoke(receiver: LambdaScope) = Unit
}
