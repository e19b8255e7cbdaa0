package listitems

// Key and content type of a list row: the item itself, and no type.
object ItemKeys {
    /**
     * Items serve as their own keys, so they must be distinct.
     */
    val keySelector: (Any?) -> Any? = { it }
    val typeSelector: (Any?) -> Any? = homescreen.NullResult
}
