/*
 * Exercises ImageLoadRequest's size and placeholder rules, the lifecycle wait in Extensions and
 * the clock function, on Robolectric's application context. allowInexactSize is checked across
 * precision, target view and size resolver. resolvePlaceholder is checked across own drawable,
 * resource id and default. awaitLifecycle is checked for resuming at STARTED and for cancellation,
 * and each time the test confirms the lifecycle's observer list ends up empty.
 */
package app.imageload

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import coil.target.GenericViewTarget
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import request.ImageLoadRequest
import request.Precision
import shared.Extensions
import sizing.ScreenSizeResolver
import sizing.ViewSizeResolverImpl
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(app.testing.AppRunner::class)
class RequestUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val image = ImageView(context)
    /**
     * Any view becomes a target this way, so each test can choose whether the target is an
     * ImageView.
     */
    private fun target(v: View) = object : GenericViewTarget() { override val view = v }

    @Test
    fun requestIntoImageView() {
        val request = ImageLoadRequest(context, target(image))
        assertTrue(request.allowInexactSize())
        val default = ColorDrawable()
        // With neither a drawable nor a resource id, the same default instance comes back.
        assertSame(default, request.resolvePlaceholder(null, null, default))
    }

    @Test
    fun inexactSizeByPrecision() {
        assertFalse(ImageLoadRequest(context, target(image), precision = Precision.EXACT).allowInexactSize())
        assertTrue(ImageLoadRequest(context, target(View(context)), precision = Precision.INEXACT).allowInexactSize())
        // AUTOMATIC: screen-sized without own resolver; else only the target's own ImageView.
        assertTrue(ImageLoadRequest(context).allowInexactSize())
        assertFalse(ImageLoadRequest(context, sizeResolver = ScreenSizeResolver(context)).allowInexactSize())
        assertFalse(ImageLoadRequest(context, target(View(context))).allowInexactSize())
        // A resolver on a different ImageView than the target's does not count.
        assertFalse(ImageLoadRequest(context, target(image), ViewSizeResolverImpl(ImageView(context))).allowInexactSize())
        assertTrue(ImageLoadRequest(context, target(image), ViewSizeResolverImpl(image)).allowInexactSize())
    }

    @Test
    fun placeholder() {
        val request = ImageLoadRequest(context)
        val own = ColorDrawable()
        assertSame(own, request.resolvePlaceholder(own, 0, ColorDrawable()))
        // Resource id 0 gives null even though a default is present; only a null id falls back to
        // the default.
        assertNull(request.resolvePlaceholder(null, 0, ColorDrawable()))
        assertTrue(request.resolvePlaceholder(null, android.R.drawable.ic_menu_add, null) != null)
        // An id the resources lack throws IllegalStateException, with the id written in decimal in
        // the message.
        val error = runCatching { request.resolvePlaceholder(null, 0x7f7f7f7f, ColorDrawable()) }.exceptionOrNull()
        assertEquals("Invalid resource ID: ${0x7f7f7f7f}", (error as IllegalStateException).message)
    }

    @Test
    fun awaitLifecycleAndClock() = runBlocking {
        // Reflection reads Lifecycle's private observers list, to check that the waiter
        // unregisters itself.
        val observers = Lifecycle::class.java.getDeclaredField("observers").apply { isAccessible = true }
        val lifecycle = Lifecycle().apply { currentState = Lifecycle.State.CREATED }
        suspend fun await() = suspendCoroutineUninterceptedOrReturn<Any?> { Extensions.awaitLifecycle(lifecycle, it) }
        var done: Result<Any?>? = null
        // UNDISPATCHED runs await at once, up to its suspension at CREATED, so done is still null.
        launch(start = CoroutineStart.UNDISPATCHED) { done = runCatching { await() } }
        assertNull(done)
        lifecycle.currentState = Lifecycle.State.STARTED
        // Joining an empty job gives the resumed waiter a turn on runBlocking's event loop.
        launch { }.join()
        assertEquals(Unit, done!!.getOrThrow())
        assertEquals(0, (observers.get(lifecycle) as List<*>).size)
        lifecycle.currentState = Lifecycle.State.CREATED
        launch(start = CoroutineStart.UNDISPATCHED) { done = runCatching { await() } }.apply { cancel(); join() }
        // Cancelling the waiter fails it with CancellationException and, as the next line checks,
        // also removes its observer.
        assertTrue(done!!.exceptionOrNull() is kotlinx.coroutines.CancellationException)
        assertEquals(0, (observers.get(lifecycle) as List<*>).size)
        val before = System.currentTimeMillis()
        val now = CurrentTimeMillisFunction.CURRENT_TIME_MILLIS() as Long
        // The function's value must fall between two System.currentTimeMillis readings.
        assertTrue(now in before..System.currentTimeMillis())
    }
}
