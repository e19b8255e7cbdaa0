package Y3

/** Calls [e_2.f] with the owner held by [f]; any kind other than 0 first stores that owner in [e_2.h]. */
class b_2(
    val d: e_2,
    val f: c_2,
    val c: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (c) {
            // Kind 0 skips storing the owner in e_2.h and only calls e_2.f.
            0 -> d.f(f.d)
            else -> {
                // The owner is stored before e_2.f runs, so e_2.f already sees it in e_2.h.
                e_2.h.set(d, f.d)
                d.f(f.d)
            }
        }
    }
}
