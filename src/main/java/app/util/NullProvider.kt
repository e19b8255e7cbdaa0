/*
 * Provides a shared zero-argument function that always returns null, typed as Nothing?.
 */
package app.util

import kotlin.jvm.functions.Function0

internal object NullProvider : Function0<Nothing?> {
    override fun invoke(): Nothing? = null
}
