package androidx.activity

// Owner of a back-press dispatcher, kept in a view's tag.
interface OnBackPressedDispatcherOwner {
    /**
     * Both activities build their dispatcher with finish() as the fallback.
     */
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
