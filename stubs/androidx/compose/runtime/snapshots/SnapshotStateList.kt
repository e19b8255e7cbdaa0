// Stand-in for Compose runtime's SnapshotStateList (mutableStateListOf): a change schedules a recomposition.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Composition

class SnapshotStateList<T> : AbstractMutableList<T>() {
    private val items = ArrayList<T>()
    override val size get() = items.size
    override fun get(index: Int) = items[index]
    /**
     * Any change recomposes every active composition, unlike Compose, which recomposes only
     * readers.
     */
    override fun set(index: Int, element: T) = items.set(index, element).also { Composition.invalidateAll() }
    override fun add(index: Int, element: T) = items.add(index, element).also { Composition.invalidateAll() }
    override fun removeAt(index: Int) = items.removeAt(index).also { Composition.invalidateAll() }
}
