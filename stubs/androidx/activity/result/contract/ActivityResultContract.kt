// Stand-in for activity's ActivityResultContract and ActivityResultContracts.StartActivityForResult (androidx.activity.result.contract).
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * Takes and returns Any?, unlike the library's generic ActivityResultContract<I, O>.
 */
abstract class ActivityResultContract {
    abstract fun createIntent(context: Context, input: Any?): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
}

object ActivityResultContracts {
    class StartActivityForResult : ActivityResultContract() {
        override fun createIntent(context: Context, input: Any?) = input as Intent

        override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
    }
}
