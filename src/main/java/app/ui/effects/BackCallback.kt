package app.ui.effects

// A back-press handler: a is whether it is enabled, c runs when that changes, b() removes it from its dispatcher.
abstract class BackCallback(enabled: Boolean) {
    var a = enabled
    var c: (() -> Any?)? = null
    internal var removal: (() -> Unit)? = null

    /**
     * Calling it again does nothing, since the removal is cleared after it runs.
     */
    fun b() {
        removal?.invoke()
        removal = null
    }

    abstract fun handleOnBackPressed()
}
