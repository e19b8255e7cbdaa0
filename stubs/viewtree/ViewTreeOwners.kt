// Stand-in for lifecycle-runtime's ViewTreeLifecycleOwner and savedstate's ViewTreeSavedStateRegistryOwner (view-tag owners).
package viewtree

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.capture.R
import view.ViewTagValue

object ViewTreeOwners {
    @JvmStatic
    fun setLifecycleOwner(view: View, owner: LifecycleOwner?) = view.setTag(R.id.view_tree_lifecycle_owner, owner)

    /**
     * Savedstate's own getter reads another tag id.
     */
    @JvmStatic
    fun setSavedStateRegistryOwner(view: View, owner: ViewTagValue?) = view.setTag(R.id.view_tree_tag_value, owner)
}
