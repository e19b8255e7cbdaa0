package androidx.vectordrawable.graphics.drawable

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// The speech bubble over the crop window: the window's border content, then the text read from it.
fun OverlayContent(source: Any?, content: ComposableLambda, composer: Composer) = Box {
    content(composer, 0)
    Text(text = source?.toString() ?: "")
}
