// Stand-in for Compose runtime's SnapshotStateList (mutableStateListOf), used raw: a change schedules a recomposition.
package snapshots

import androidx.compose.runtime.Composition

class SnapshotList : AbstractMutableList<Any?>() {
    private val items = ArrayList<Any?>()
    override val size get() = items.size
    override fun get(index: Int) = items[index]
    override fun set(index: Int, element: Any?) = items.set(index, element).also { Composition.invalidateAll() }
    override fun add(index: Int, element: Any?) = items.add(index, element).also { Composition.invalidateAll() }
    override fun removeAt(index: Int) = items.removeAt(index).also { Composition.invalidateAll() }
}
