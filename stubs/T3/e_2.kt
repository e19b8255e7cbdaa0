// Stand-in for kotlinx.coroutines' Channel (e_2) and SendChannel (i_2) under their R8 names: join the real interfaces.
package T3

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

interface i_2<E> : SendChannel<E>

interface e_2<E> : Channel<E>, i_2<E>
