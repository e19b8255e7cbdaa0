// Stand-in for Compose runtime's ComposableLambda and ComposableLambdaKt (androidx.compose.runtime.internal): a
// compiled-form content lambda.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/** Runs block in a restart group keyed by key; the composer is always the second-to-last argument. */
class ComposableLambda(private val key: Int, var block: Any) :
    (Any?, Any?) -> Unit, (Any?, Any?, Any?) -> Unit, (Any?, Any?, Any?, Any?) -> Unit {
    private fun run(composer: Any?, call: () -> Any?) {
        val c = composer as ComposerImpl
        c.startRestartGroup(key)
        call()
        c.endRestartGroup()
    }

    override fun invoke(c: Any?, changed: Any?) = run(c) { Invoke.call(block, c, changed) }
    override fun invoke(p1: Any?, c: Any?, changed: Any?) = run(c) { Invoke.call(block, p1, c, changed) }
    override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?) =
        run(c) { Invoke.call(block, p1, p2, c, changed) }
}

/** The lambda remembered under key at this position, updated to block. */
fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
    (composer as ComposerImpl).remember(key, emptyArray()) { ComposableLambda(key, block) }.also { it.block = block }

/**
 * Ignores tracked, which in Compose turns on read tracking for the lambda.
 */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any) = ComposableLambda(key, block)
