// Stand-in for the R8 when-mapping residue over an enum (its ordinal).
package util

object EnumUtils {
    @JvmStatic
    fun ordinal(value: Any?) = (value as Enum<*>).ordinal
}
