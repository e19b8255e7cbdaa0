/*
 * Function object that ignores its argument and always returns null.
 */
package homescreen

object NullResult : (Any?) -> Nothing? {
    override fun invoke(value: Any?) = null
}
