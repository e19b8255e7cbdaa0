// Stand-in for Compose UI's popup and dialog windows (androidx.compose.ui.window): PopupLayout, DialogWrapper.
package androidx.compose.ui.window

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.LayoutDirection

data class PopupProperties(val dismissOnBackPress: Boolean = true, val dismissOnClickOutside: Boolean = true)

/** Popup's window: added to the window manager with params; back and outside touches request dismissal as the properties allow. */
class PopupLayout(context: Context) : AbstractComposeView(context) {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val params = WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL).apply {
        flags = flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
    }
    private var onDismissRequest: () -> Any? = {}
    private var properties = PopupProperties()

    fun updateParameters(onDismissRequest: () -> Any?, properties: PopupProperties, testTag: String, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        tag = testTag
        this.layoutDirection = if (layoutDirection == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && properties.dismissOnBackPress) {
            // Any back key-up dismisses; Compose's PopupLayout also requires the press to have
            // been tracked from its key-down.
            if (event.action == KeyEvent.ACTION_UP) onDismissRequest()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_OUTSIDE dismisses; Compose's popup also dismisses on a down outside its
        // bounds.
        if (event.action == MotionEvent.ACTION_OUTSIDE && properties.dismissOnClickOutside) {
            onDismissRequest()
            return true
        }
        return super.onTouchEvent(event)
    }
}

/** The view that shows a dialog's content. */
class DialogLayout(context: Context) : AbstractComposeView(context)

/** Dialog's window: a dialog whose content view shows the composed content. */
class DialogWrapper(context: Context) : Dialog(context) {
    val dialogLayout = DialogLayout(context)

    init {
        setContentView(dialogLayout)
    }
}
