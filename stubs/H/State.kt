// Stand-in for Compose runtime's snapshot state (H.u0_2), structural equality policy (H.w1_2) and composition locals
// (H.u1_2, H.D0_2), R8-named; other R8 names of runtime types as typealiases.
package H

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

/** mutableStateOf's state: a write that changes the value (by the policy) schedules a recomposition. */
class u0_2<T>(value: T, private val policy: w1_2) : MutableState<T> {
    @Volatile
    override var value: T = value
        set(v) {
            if (policy.equivalent(field, v)) return
            field = v
            // a write made by the composition itself is already part of the running pass
            if (ComposerImpl.current.get() == null) Composition.invalidateAll()
        }

    override fun toString() = "MutableState(value=$value)"
}

/** structuralEqualityPolicy(); a is the instance. */
object w1_2 {
    @JvmField
    val a: w1_2 = this

    fun equivalent(a: Any?, b: Any?) = a == b
}

/** A composition local (static or not: both behave alike here); consumed by ComposerImpl.consume or `current`. */
class u1_2<T>(defaultFactory: () -> T) {
    internal val defaultValue by lazy(defaultFactory)
    val current: T get() = currentComposer.consume(this)
    infix fun provides(value: T) = D0_2(this, value)
}

/** ProvidedValue: a local with the value a CompositionLocalProvider gives it. */
class D0_2<T>(val local: u1_2<T>, val value: T)

typealias e_2 = androidx.compose.runtime.Applier<*>
typealias W0_2<T> = androidx.compose.runtime.SkippableUpdater<T>
typealias o0_2 = MutableState<androidx.compose.ui.unit.Dp>
