/*
 * Wraps System.currentTimeMillis in a zero-argument function object; the shared
 * CURRENT_TIME_MILLIS instance carries that method's reflective name and JVM signature, and each
 * invoke reads the wall clock afresh, boxed as Any?.
 */
package app.imageload

import kotlin.jvm.internal.FunctionReferenceImpl

class CurrentTimeMillisFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any? {
    companion object {
        @JvmField
        val CURRENT_TIME_MILLIS = CurrentTimeMillisFunction(
            arity = 0,
            owner = System::class.java,
            name = "currentTimeMillis",
            signature = "currentTimeMillis()J",
            flags = 0
        )
    }

    override fun invoke(): Any? = System.currentTimeMillis()

}
