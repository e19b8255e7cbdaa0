// Stand-in for the R8 null-check residue (Objects.requireNonNull) on a value whose use was removed.
package util

object Checks {
    @JvmStatic
    fun verify(value: Any?) {
        java.util.Objects.requireNonNull(value)
    }
}
