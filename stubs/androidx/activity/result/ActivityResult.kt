// Stand-in for activity's result API (androidx.activity.result): launcher, callback, result and registry (R8 name h_2,
// as DisposableEffectLambda names it).
package androidx.activity.result

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)

    /** unregister(): the launcher can no longer launch. */
    abstract fun b()
}

fun interface ActivityResultCallback {
    fun onActivityResult(result: Any?)
}

data class ActivityResult(val resultCode: Int, val data: Intent?)

typealias h_2 = ActivityResultRegistry

/** Registry of launchers keyed by name; the activity hands its onActivityResult to [dispatchResult]. */
open class ActivityResultRegistry(private val activity: Activity) {
    private class Entry(val contract: ActivityResultContract, val callback: ActivityResultCallback)

    private val codes = mutableMapOf<String, Int>()
    private val entries = mutableMapOf<Int, Entry>()

    fun d(key: String, contract: ActivityResultContract, callback: ActivityResultCallback): ActivityResultLauncher<Any?> {
        /**
         * Request codes count up from 0x10000 here; Activity's registry picks random ones at or
         * above that value.
         */
        val code = codes.getOrPut(key) { 0x10000 + codes.size }
        entries[code] = Entry(contract, callback)
        return object : ActivityResultLauncher<Any?>() {
            override fun launch(input: Any?) {
                check(entries[code] != null) { "Launcher for key $key is not registered" }
                activity.startActivityForResult(contract.createIntent(activity, input), code)
            }

            override fun b() { entries.remove(code) }
        }
    }

    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val entry = entries[requestCode] ?: return false
        entry.callback.onActivityResult(entry.contract.parseResult(resultCode, data))
        return true
    }
}
