// Stand-in for Material 3's bottom sheet and badge internals (androidx.compose.material3) under their R8 names.
package androidx.compose.material3

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.AbstractComposeView
import kotlin.coroutines.Continuation

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

/** SheetState: where a bottom sheet rests; a change recomposes. */
class g2_2(val skipPartiallyExpanded: Boolean = false, initialValue: SheetValue = SheetValue.Hidden) {
    var currentValue by mutableStateOf(initialValue)
    val isVisible get() = currentValue != SheetValue.Hidden

    /** expand() */
    fun a() {
        currentValue = SheetValue.Expanded
    }

    /** After a drag: a fling up expands, a fling down steps down (expanded to partially expanded, else hidden), none stays. */
    fun settle(velocity: Float) {
        // This stub jumps straight to the target state. Material 3's SheetState animates between
        // anchors and applies a velocity threshold.
        if (velocity < 0) a()
        else if (velocity > 0) currentValue =
            if (currentValue == SheetValue.Expanded && !skipPartiallyExpanded) SheetValue.PartiallyExpanded else SheetValue.Hidden
    }
}

/** BottomSheetScaffoldState: a = its sheet state. */
class f0_2(val a: g2_2)

/** ModalBottomSheet's `launch { sheetState.settle(velocity) }`. */
class H1_2(val sheet: g2_2, val velocity: Float, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheet.settle(velocity)
}

/** ModalBottomSheet's completion: dismissed when the sheet ended hidden (kind 1, the only one). */
class G1_2(val sheet: g2_2, val onDismissRequest: () -> Any?, kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!sheet.isVisible) onDismissRequest()
    }
}

/** ModalBottomSheetWindow: p = the compose view it belongs to, q = its window manager; d() disposes its composition. */
class s1_2(val p: View) : AbstractComposeView(p.context), ViewTreeObserver.OnGlobalLayoutListener {
    val q = p.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    fun d() = disposeComposition()

    /** Follows the compose view's window as it lays out again. */
    override fun onGlobalLayout() {
        if (isAttachedToWindow) q.updateViewLayout(this, layoutParams)
    }
}

/** BadgeKt offsets in dp: b/c = with content (horizontal, vertical), d = without. */
object E {
    const val b = -4f
    const val c = -4f
    const val d = -6f
}
