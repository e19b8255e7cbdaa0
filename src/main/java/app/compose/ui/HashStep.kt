package app.compose.ui

// One step of a string hash: (acc + s.hashCode()) * mul.
object HashStep {
    /**
     * Int arithmetic wraps on overflow. Example: acc 1, "a" (hash 97), mul 31 gives (1 + 97) * 31
     * = 3038.
     */
    @JvmStatic
    fun addString(s: String, acc: Int, mul: Int) = (acc + s.hashCode()) * mul
}
