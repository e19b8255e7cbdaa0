package lambdas

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyRow
import app.ui.cards.AppItem
import app.ui.cards.appItems
import kotlinx.collections.immutable.toImmutableList

// The bottom sheet's body (kind 4): a row of the installed apps that take shared text; a tap opens one.
class ContextContentLambda(val context: Context, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        val pm = context.packageManager
        // Only activities that accept ACTION_SEND with text/plain are listed, queried again on
        // each call.
        val apps = pm.queryIntentActivities(Intent(Intent.ACTION_SEND).setType("text/plain"), 0).map {
            // Every entry gets the generic app icon, not the app's own.
            AppItem(it.activityInfo.packageName, it.loadLabel(pm).toString(), android.R.drawable.sym_def_app_icon)
        }.toImmutableList()
        LazyRow { appItems(apps, context) }
    }
}
