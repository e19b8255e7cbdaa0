// Stand-in for Compose runtime (State and friends) under the invented package name `runtime`.
package runtime

/** State seen raw: callers read `value` of any state. androidx.compose.runtime.State<T> narrows it. */
interface State {
    val value: Any?
}

typealias SnapshotState = H.u0_2<Any?>
typealias DisposableEffectResult = androidx.compose.runtime.DisposableEffectResult
typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
