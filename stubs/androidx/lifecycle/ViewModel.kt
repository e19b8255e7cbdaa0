// Stand-in for lifecycle-viewmodel's ViewModel and viewModelScope (androidx.lifecycle).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class ViewModel {
    internal var scope: CoroutineScope? = null

    /** Ends the model: its scope is cancelled. */
    fun clear() {
        scope?.cancel()
    }
}

/** A scope that lives as long as the view model (until [ViewModel.clear]). */
val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(this) { scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it } }
