// Stand-in for coil's GenericViewTarget (coil.target).
package coil.target

import android.view.View

abstract class GenericViewTarget {
    abstract val view: View?
}
