// Stand-in for Kotlin's CoroutineContext under an invented package: the real interface.
package context

typealias CoroutineContext = kotlin.coroutines.CoroutineContext
