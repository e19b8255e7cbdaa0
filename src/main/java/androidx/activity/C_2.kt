package androidx.activity

import android.view.View
import app.capture.R

class C_2(
    @JvmField val c: Int,
) : (View) -> Any? {
    // 0: the view's parent view; otherwise the owner stored in the view's tag.
    override fun invoke(view: View): Any? =
        when (c) {
            // A parent that is not a View, such as the root's view parent, gives null.
            0 -> view.parent as? View
            else -> view.getTag(R.id.view_tree_back_owner) as? OnBackPressedDispatcherOwner
        }

    companion object {
        /**
         * Shared instances for the two modes, so callers need not allocate per lookup.
         */
        @JvmField
        val d = C_2(0)

        @JvmField
        val f = C_2(1)
    }
}
