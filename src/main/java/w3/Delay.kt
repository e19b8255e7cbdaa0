package w3

/** kotlinx's delay as Kotlin code calls it through the Java holder: `w3.d_2.O1(ms)` is this object's invoke. */
object Delay {
    /**
     * Suspends without blocking the thread and is cancellable; zero or negative delays return at
     * once.
     */
    suspend operator fun invoke(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
