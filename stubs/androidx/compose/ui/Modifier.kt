// Stand-in for Compose UI's Modifier (androidx.compose.ui): a chain of recorded elements that can be read back.
package androidx.compose.ui

interface Modifier {
    /** The elements of this chain in order; any Modifier that is not a chain is one element. */
    val elements: List<Modifier> get() = listOf(this)

    /**
     * Flattens both sides into one list, where Compose nests them in a CombinedModifier.
     */
    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else ModifierChain(elements + other.elements)
    fun m(other: Modifier) = then(other) // R8 name of then

    companion object : Modifier {
        override val elements get() = emptyList<Modifier>()
        override fun then(other: Modifier) = other
        override fun toString() = "Modifier"
    }
}

private class ModifierChain(override val elements: List<Modifier>) : Modifier {
    override fun toString() = elements.joinToString(".", "Modifier.")
}

/** One recorded modifier call, e.g. ("padding", [start, top, end, bottom]) in dp, ("clickable", [onClick]). */
data class ModifierElement(val name: String, val args: List<Any?>) : Modifier {
    override fun toString() = "$name${args.joinToString(", ", "(", ")")}"
}

fun Modifier.record(name: String, vararg args: Any?) = then(ModifierElement(name, args.toList()))
fun Modifier.find(name: String) = elements.lastOrNull { it is ModifierElement && it.name == name } as ModifierElement?
