/*
 * Action that does nothing, usable as a default click handler.
 */
package ui

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
