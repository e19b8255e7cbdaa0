package androidx.activity

import androidx.lifecycle.LifecycleOwner
import app.ui.effects.BackCallback

// Back-press dispatcher: the last added enabled callback handles a back press, else the fallback runs.
class OnBackPressedDispatcher(private val fallback: Runnable? = null) {
    private val callbacks = ArrayList<BackCallback>()

    fun addCallback(owner: LifecycleOwner, callback: BackCallback) {
        callbacks += callback
        // A callback is removed only through its removal hook; the owner is not used for that.
        callback.removal = { callbacks -= callback }
    }

    /**
     * The list is searched from the end, so the latest callback whose a is true wins.
     */
    fun onBackPressed() = callbacks.lastOrNull { it.a }?.handleOnBackPressed() ?: fallback?.run()
}
