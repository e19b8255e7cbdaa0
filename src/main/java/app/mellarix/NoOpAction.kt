/*
 * Provides a shared zero-argument action whose invocation does nothing.
 */
package app.mellarix

import kotlin.jvm.functions.Function0

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
