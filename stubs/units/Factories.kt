// Stand-in for navigation's NavBackStackEntry.Companion.create (androidx.navigation).
package units

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import navigation.BackStackEntry
import navigation.Destination

object Factories {
    /**
     * Gives no id, unlike navigation's random UUID.
     */
    @JvmStatic
    fun createEntry(context: Context, destination: Destination, arguments: Bundle?, hostLifecycleState: Lifecycle.State, viewModel: Any?) =
        BackStackEntry(context, destination, arguments, hostLifecycleState, viewModel)
}
