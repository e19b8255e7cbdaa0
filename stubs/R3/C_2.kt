// Stand-in for kotlinx.coroutines' CoroutineScope under its R8 name: the real interface.
package R3

typealias C_2 = kotlinx.coroutines.CoroutineScope
