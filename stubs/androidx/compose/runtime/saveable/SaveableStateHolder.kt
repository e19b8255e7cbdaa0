// Stand-in for compose runtime-saveable's SaveableStateHolderImpl and its RegistryHolder.
package androidx.compose.runtime.saveable

/** Keys with live content have a registry; the others keep their saved values. */
class SaveableStateHolderImpl(val savedStates: MutableMap<Any?, Map<String, Any?>> = mutableMapOf()) {
    val registries = mutableMapOf<Any?, RegistryHolder>()

    fun registryHolder(key: Any?) = RegistryHolder(key, savedStates[key])

    /** The saveable values of one key's content, starting from what was saved for the key before. */
    class RegistryHolder(val key: Any?, restored: Map<String, Any?>?) {
        val values = restored.orEmpty().toMutableMap()

        /** On dispose: keeps the values for the key's return (none: forgets the key). */
        fun saveTo(savedStates: MutableMap<Any?, Map<String, Any?>>) {
            if (values.isEmpty()) savedStates.remove(key) else savedStates[key] = values.toMap()
        }
    }
}
