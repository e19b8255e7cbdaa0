/*
 * Looks up an item by any Number index, truncated to Int, and returns it passed through transform.
 */
package homescreen

class ItemMapper(
    val transform: (Any?) -> Any?,
    val items: List<Any?>,
    val kind: Int,
) : (Any?) -> Any? {

    fun itemAt(index: Int): Any? = transform(items[index])

    override fun invoke(index: Any?): Any? = itemAt((index as Number).toInt())
}
