/*
 * Behaves as a callable reference to createSegment. Every invoke builds a fresh l_2 from id and
 * prev, with 0 as the third argument.
 */
package Y3

class i_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.j_2(arity, owner, name, signature, flags), (Long, l_2?) -> l_2 {

    override fun invoke(id: Long, prev: l_2?): l_2 {
        return l_2(id, prev, 0)
    }

    companion object {
        /**
         * This is the only instance made here, with arity 2 and flags 1.
         */
        @JvmField
        val c = i_2(
            2, SemaphoreKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
