package androidx.compose.animation

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.permission.PermissionPage

// R8-merged composable lambdas over one value, called with or without a scope before the composer.
// Kind 2: the frame of the crop window (bounds in px), white; kind 6: the label of a permission page's button.
class ContentLambda(val data: Any?, val kind: Int) : (Any?, Any?) -> Unit, (Any?, Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) = when (kind) {
        2 -> {
            // Kind 2 needs a Rect as data. Every other kind casts data to PermissionPage, and a
            // wrong type throws ClassCastException.
            val bounds = data as Rect
            // Pixels become dp: a window 300 px wide at density 2.0 gives a box 150 dp wide.
            val density = LocalDensity.current.density
            Box(Modifier.size((bounds.width() / density).dp, (bounds.height() / density).dp).background(Color.White).border(2.dp, Color.White))
        }
        else -> Text(stringResource((data as PermissionPage).actionRes))
    }

    /**
     * The scope is dropped, so both call shapes draw the same content.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = invoke(composer, changed)
}
