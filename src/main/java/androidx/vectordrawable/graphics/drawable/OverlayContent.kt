package androidx.vectordrawable.graphics.drawable

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// The speech bubble over the crop window: the window's frame (a plain white box), then the text read from it, dark on it.
fun OverlayContent(source: Any?, content: ComposableLambda, composer: Composer) = Box {
    // The frame is drawn first, so the text lies over it.
    content(composer, 0)
    // A null source shows an empty text; any other value shows its toString().
    Text(text = source?.toString() ?: "", color = Color.Black, fontSize = 20.sp)
}
