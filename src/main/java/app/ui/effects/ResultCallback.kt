package app.ui.effects

import androidx.activity.result.ActivityResultCallback
import runtime.State

// Hands a result to the latest callback kept in onResult.
class ResultCallback(val onResult: State, kind: Int) : ActivityResultCallback {
    /**
     * onResult must hold a one-argument function, or this throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        (onResult.value as (Any?) -> Any?)(result)
    }
}
