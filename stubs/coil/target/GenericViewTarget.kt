// Stand-in for coil's GenericViewTarget (coil.target); g() is the R8 name of getView().
package coil.target

import android.view.View

abstract class GenericViewTarget {
    abstract fun g(): View?
}
