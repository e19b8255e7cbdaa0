// Stand-in for navigation-common/runtime (androidx.navigation): destinations, back-stack entries, navigators, controller.
package navigation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

open class Destination(val route: String?) {
    /** Arguments with default values, added to every navigation here. */
    val defaultArguments = Bundle()

    fun addInDefaultArgs(args: Bundle?): Bundle? {
        if (args == null && defaultArguments.isEmpty) return null
        return Bundle(defaultArguments).apply { if (args != null) putAll(args) }
    }
}

class BackStackEntry(
    val context: Context,
    val destination: Destination,
    private val args: Bundle?,
    var hostLifecycleState: Lifecycle.State,
    val viewModel: Any?,
) {
    fun arguments(): Bundle? = args?.let(::Bundle)
}

class NavOptions

class ControllerNavigatorState(val controller: NavController)

/** A navigator moves to destinations of its kind; by default every destination is accepted as is. */
open class Navigator {
    private var state: ControllerNavigatorState? = null

    fun onAttach(state: ControllerNavigatorState) { this.state = state }

    fun getState(): ControllerNavigatorState = checkNotNull(state) { "You cannot access the Navigator's state until the Navigator is attached" }

    open fun navigate(destination: Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Any?): Destination? = destination
}

class NavController(val context: Context, private val lifecycleOwner: LifecycleOwner? = null, val viewModel: Any? = null) {
    val backQueue = ArrayDeque<BackStackEntry>()

    /**
     * With no owner this gives CREATED; NavController starts at INITIALIZED.
     */
    fun getHostLifecycleState(): Lifecycle.State = lifecycleOwner?.lifecycle?.currentState ?: Lifecycle.State.CREATED

    /** Puts the restored entries and then the entry (or a new one for another node) on the back stack, each once. */
    fun addEntryToBackStack(node: Any?, finalArgs: Bundle, entry: BackStackEntry, restoredEntries: List<Any?>) {
        val top = if (node == entry.destination) entry
        else units.Factories.createEntry(context, node as Destination, finalArgs, getHostLifecycleState(), viewModel)
        for (e in restoredEntries.filterIsInstance<BackStackEntry>() + top) if (e !in backQueue) backQueue.addLast(e)
    }
}
