// Stand-in for Timber's logging facade (timber.log.Timber.Forest; R8 name v4.a_2): lines go to android.util.Log.
package v4

import android.util.Log

class a_2 private constructor() {
    /**
     * This always logs and joins the arguments; Timber formats them and logs only through planted
     * trees.
     */
    fun w(vararg args: Any?) = Log.w("Timber", args.joinToString())

    companion object {
        @JvmField
        val a = a_2()
    }
}
