/*
 * Looks one step from a view. Kind 0 returns its parent if that is a View, and any other kind
 * returns its ViewTagValue tag; a mismatched type gives null.
 */
package view

import android.view.View
import app.capture.R

class ViewFinder(val kind: Int) : (View) -> Any? {

    override fun invoke(view: View): Any? = when (kind) {
        0 -> view.parent as? View
        else -> view.getTag(R.id.view_tree_tag_value) as? ViewTagValue
    }

    companion object {
        @JvmField
        val PARENT_FINDER = ViewFinder(0)

        @JvmField
        val TAG_FINDER = ViewFinder(1)
    }
}
