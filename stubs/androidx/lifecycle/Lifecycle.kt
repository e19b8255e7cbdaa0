// Stand-in for lifecycle-common's Lifecycle and LifecycleOwner (androidx.lifecycle; LifecycleOwner's R8 name w_2).
package androidx.lifecycle

typealias w_2 = LifecycleOwner

/** A lifecycle whose state the owner moves; observers hear each change. */
open class Lifecycle {
    enum class State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    fun interface Observer { fun onStateChanged(state: State) }

    private val observers = mutableListOf<Observer>()

    var currentState = State.INITIALIZED
        set(value) {
            if (field == value) return
            field = value
            observers.toList().forEach { it.onStateChanged(value) }
        }

    /**
     * Unlike LifecycleRegistry, adding an observer does not replay changes up to the current
     * state.
     */
    fun addObserver(observer: Observer) { observers += observer }

    fun removeObserver(observer: Observer) { observers -= observer }
}

interface LifecycleOwner {
    val lifecycle: Lifecycle
}
