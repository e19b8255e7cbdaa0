// Stand-in for kotlinx.coroutines' callUndeliveredElementCatchingException (internal there).
package delivery

object UndeliveredElements {
    /** Runs [handler] on [element]; its failure is added to [previous], or returned as a new one. */
    @JvmStatic
    fun callCatching(handler: (Any?) -> Any?, element: Any?, previous: Throwable?): Throwable? =
        try {
            handler(element)
            previous
        } catch (e: Throwable) {
            // kotlinx.coroutines wraps the failure in UndeliveredElementException rather than
            // RuntimeException.
            previous?.apply { addSuppressed(e) } ?: RuntimeException("Exception in undelivered element handler for $element", e)
        }
}
