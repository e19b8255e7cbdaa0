/*
 * Checks the app's coroutine locking and gesture code under runBlocking. It covers mutex ownership
 * hand-off and release, mutation registrations that cancel or replace one another while leaving
 * the lock free, the delayed opening of the success sheet, and pan gestures turned into dp
 * offsets.
 */
package app.compose.ui

import Y3.*
import androidx.compose.foundation.ActiveMutation
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.f0_2
import androidx.compose.material3.g2_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import app.ocr.RecognitionFailure
import app.ocr.RecognitionSuccess
import app.testing.AppRunner
import app.ui.CollectingSuspendLambda
import app.ui.DelayedActionSuspend
import h0.I_2
import h0.j_2
import h0.q_2
import h0.v_2
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.coroutines.resume

@RunWith(AppRunner::class)
class ConcurrencyTest {
    @Test
    fun mutexUnlockersAndSegments() = runBlocking {
        val m = MutexImpl()
        m.lock("A")
        val b = launch { m.lock("B") }
        yield()
        m.unlock("A") // hands the lock to B, whose resumption is still queued
        b.cancel(); b.join() // B never ran: its b_2 (kind 0) gives the lock back
        assertTrue(m.tryLock("C"))
        suspendCancellableCoroutine { c ->
            // Kind 0 unlocks only with the owner; other kinds take the owner over first.
            assertEquals("This mutex is locked by C, but D is expected", assertThrows(IllegalStateException::class.java) { b_2(m, CancellableContinuationWithOwner(c, "D"), 0)(null) }.message)
            b_2(m, CancellableContinuationWithOwner(c, "D"), 1)(null)
            c.resume(Unit)
        }
        assertTrue(m.tryLock("E"))
        d_2(0, m, "E")(null)
        assertNull(m.owner)
        val prev = l_2(1, null, 2)
        for (ref in listOf(h_2.c, i_2.c)) ref(2L, prev).let { assertEquals(2L, it.id); assertSame(prev, it.prev); assertEquals(0, it.pointers) }
    }

    @Test
    fun newMutationInterruptsTheRunningOne() = runBlocking<Unit> { withTimeout(5000) {
        val guard = MutatorMutex()
        // first holds the guard, parked in awaitCancellation, until a stronger mutation arrives.
        val first = launch { scopedJobRegistration(MutatePriority.Default, guard) { awaitCancellation() } }
        yield()
        // Registered before locking: the holder of the lock is cancelled, so the lock comes free.
        assertEquals("handler moved", scopedJobRegistrationWithInput(MutatePriority.UserInput, guard, { "$this moved" }, "handler"))
        assertTrue(first.isCancelled)
        // Once the interrupting mutation ends, the guard holds no mutator and its mutex is free
        // again.
        assertNull(guard.currentMutator.get())
        assertFalse(guard.mutex.isLocked)
    } }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun failuresAndReplacedRegistrations() = runBlocking {
        val guard = MutatorMutex()
        // GlobalScope has no Job in its context, so registration there fails with a
        // NullPointerException.
        assertTrue(runCatching { GlobalScope.scopedJobRegistration(MutatePriority.Default, guard) { 1 } }.exceptionOrNull() is NullPointerException)
        assertEquals("boom", runCatching { scopedJobRegistration(MutatePriority.Default, guard) { error("boom") } }.exceptionOrNull()?.message)
        // A block that throws still leaves the mutex unlocked and no mutator registered.
        assertFalse(guard.mutex.isLocked)
        assertNull(guard.currentMutator.get())
        val other = ActiveMutation(MutatePriority.PreventUserInput, Job())
        // The block swaps in other through tryMutateOrCancel; the call still returns its input 7
        // and leaves other as the current mutator.
        assertEquals(7, CoroutineScope(Job()).scopedJobRegistrationWithInput(MutatePriority.Default, guard, { MutatorMutex.tryMutateOrCancel(guard, other); this }, 7))
        assertSame(other, guard.currentMutator.get())
        assertFalse(guard.mutex.isLocked)
    }

    @Test
    fun sheetOpensHalfASecondAfterASuccess() = runBlocking {
        val ok = f0_2(g2_2())
        val failed = f0_2(g2_2())
        val shown = launch { DelayedActionSuspend(RecognitionSuccess("text"), ok)(this) }
        val ignored = launch { DelayedActionSuspend(RecognitionFailure("no text"), failed)(this) }
        // At 400 ms, before the half-second delay ends, the success sheet is still hidden; after
        // both jobs finish, only the success sheet shows.
        delay(400)
        assertFalse(ok.a.isVisible)
        joinAll(shown, ignored)
        assertTrue(ok.a.isVisible)
        assertFalse(failed.a.isVisible)
    }

    @Test
    fun panMovesBothOffsetsInDp() = runBlocking {
        val x = mutableStateOf(5.dp)
        val y = mutableStateOf(0.dp)
        // One pressed pointer moving from (10, 0) to (30, 40) pans 20 by 40 pixels. At density 2
        // that is 10 by 20 dp, so x goes from 5 to 15 dp and y from 0 to 20 dp. The empty event
        // that follows has no pressed pointer, which ends the gesture.
        val events = ArrayDeque(listOf(j_2(listOf(q_2(Offset(30f, 40f).a, Offset(10f, 0f).a, true))), j_2(emptyList())))
        val scope = object : v_2, I_2 {
            override val density = 2f
            override suspend fun <R> awaitPointerEventScope(block: suspend I_2.() -> R) = block()
            // Once the queue is empty, the scope suspends until cancelled.
            override suspend fun awaitPointerEvent() = events.removeFirstOrNull() ?: awaitCancellation()
        }
        // yield lets the collector consume both queued events before the job is cancelled.
        launch { CollectingSuspendLambda(x, y)(scope) }.apply { yield(); cancel() }
        assertEquals(15f, x.value.value)
        assertEquals(20f, y.value.value)
    }
}
