package androidx.activity

import androidx.lifecycle.w_2
import app.ui.effects.BackCallback

// Back-press dispatcher: the last added enabled callback handles a back press, else the fallback runs.
class z_2(private val fallback: Runnable? = null) {
    private val callbacks = ArrayList<BackCallback>()

    fun a(owner: w_2, callback: BackCallback) {
        callbacks += callback
        callback.removal = { callbacks -= callback }
    }

    fun onBackPressed() = callbacks.lastOrNull { it.a }?.handleOnBackPressed() ?: fallback?.run()
}

// Owner of a back-press dispatcher, kept in a view's tag.
interface B_2 {
    val onBackPressedDispatcher: z_2
}
