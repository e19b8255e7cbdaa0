package app.compose.ui

// One step of a string hash: (acc + s.hashCode()) * mul.
object p_2 {
    @JvmStatic
    fun b(s: String, acc: Int, mul: Int) = (acc + s.hashCode()) * mul
}
