// Stand-in for Kotlin's Continuation under an invented package: the real interface.
package continuation

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
