package v4

import android.util.Log

// Records errors that the app survives.
object Diagnostics {
    /**
     * Logs only a fixed warning; the error itself is neither passed nor kept.
     */
    fun recordNonFatal() {
        Log.w("Diagnostics", "non-fatal error")
    }
}
