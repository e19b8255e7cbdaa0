// Stand-in for kotlinx.coroutines and Kotlin coroutine types under an invented package: the real ones.
package coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

typealias CancellableTask = kotlinx.coroutines.Job

typealias Builders = builders.Builders
