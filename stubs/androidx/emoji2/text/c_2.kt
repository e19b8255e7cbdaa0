// Stand-in for an R8-staticized Timber warning (androidx.emoji2.text.c_2.f): its folded-in message is not known here.
package androidx.emoji2.text

object c_2 {
    @JvmStatic
    fun f(args: Array<Any>) = v4.a_2.a.w(*args)
}
