// Stand-in for Compose runtime (State, Composer and friends) under the invented package name `runtime`.
package runtime

/** State seen raw: callers read `value` of any state. androidx.compose.runtime.State<T> narrows it. */
interface State {
    val value: Any?
}

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias SnapshotState = H.u0_2<Any?>
typealias Applier<N> = androidx.compose.runtime.Applier<N>
typealias SkippableUpdater<T> = androidx.compose.runtime.SkippableUpdater<T>
typealias DisposableEffectResult = androidx.compose.runtime.DisposableEffectResult
typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
typealias Composition = androidx.compose.runtime.Composition
