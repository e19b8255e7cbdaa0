/*
 * Drives the effect lambdas of app.ui.effects under Robolectric and checks what each one
 * registered, attached or undid. Some lambdas run inside a composition set on a live Activity, and
 * others are called directly with a hand-made target. Each test gets its own set-up Activity and a
 * bare LifecycleOwner, which is supplied as the composition's or a view's lifecycle owner. Effects
 * made by counted() report their disposal through the shared disposed counter. After each state
 * write the main looper has to be idled, so that Compose recomposes and runs effect disposals
 * before the next assertion reads their results.
 */
package app.ui.effects

import actors.ChannelOwner
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.*
import androidx.activity.*
import androidx.activity.compose.*
import androidx.activity.result.*
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.foundation.lazy.layout.*
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent
import androidx.compose.material3.s1_2
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.*
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState.NodeState
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.i0_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.*
import androidx.lifecycle.*
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.capture.R
import app.testing.AppRunner
import com.google.accompanist.systemuicontroller.AndroidSystemUiController
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import sizing.ViewSizeResolverImpl
import view.*
import viewtree.ViewTreeOwners

@RunWith(AppRunner::class)
class EffectsTest {
    /**
     * setup() takes the Activity through create, start and resume, so setContent and
     * setContentView work at once. JUnit builds a new test instance for every test, and with it a
     * new Activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val owner = object : LifecycleOwner { override val lifecycle = Lifecycle() }
    /**
     * Counts onDispose runs of counted() effects and calls of the i0_2 callback;
     * disposeActionsUndoEachKind expects 5.
     */
    private var disposed = 0
    /**
     * Runs the tasks queued on the main looper, which is where recomposition and effect disposal
     * happen after a state write.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Keyed on Unit, the effect starts once when it enters composition and bumps disposed only
     * when its composition is disposed.
     */
    private fun counted() = DisposableEffect(Unit) { onDispose { disposed++ } }

    @Test
    fun backHandlerFollowsEnabledAndLeavesWithItsContent() {
        var backs = 0
        var fallbacks = 0
        // The dispatcher's fallback runs only when no enabled callback takes the press, so
        // fallbacks counts unhandled presses.
        val back = object : OnBackPressedDispatcherOwner { override val onBackPressedDispatcher = OnBackPressedDispatcher { fallbacks++ } }
        val shown = mutableStateOf(true)
        val enabled = mutableStateOf(true)
        activity.setContent {
            CompositionLocalProvider(LocalLifecycleOwner provides owner, LocalOnBackPressedDispatcherOwner provides back) {
                // ContentUpdater yields a composable function that is called by hand with the
                // current composer. Its back callback follows enabled and calls the second
                // argument.
                if (shown.value) ContentUpdater(enabled.value, { backs++ }, 0, 0)(currentComposer, 0)
            }
        }
        // Enabled and composed, so the press goes to the callback and backs becomes 1.
        back.onBackPressedDispatcher.onBackPressed()
        // The idle lets the effect push the new enabled value to the callback before the next
        // press, which then falls through to the fallback.
        enabled.value = false; idle()
        back.onBackPressedDispatcher.onBackPressed()
        enabled.value = true; idle()
        // Removing the content removes the callback, so the following press reaches the fallback
        // even though enabled is true again.
        shown.value = false; idle()
        back.onBackPressedDispatcher.onBackPressed()
        // Trace: one press handled while enabled, then two fallbacks, one while disabled and one
        // after removal.
        assertEquals(listOf(1, 2), listOf(backs, fallbacks))
        // ToggleCallback hands its function the negation of true, so the false branch sets backs
        // to 5.
        ToggleCallback(1, { v: Any? -> backs = if (v == false) 5 else 6 }, true)()
        assertEquals(5, backs)
        // The UUID supplier gives a fresh value on each call, and the null supplier returns null.
        assertNotEquals(UuidSupplier.UUID_SUPPLIER(), UuidSupplier.UUID_SUPPLIER())
        assertNull(UuidSupplier.NULL_SUPPLIER())
    }

    @Test
    fun launcherAndPopupLiveWhileComposed() {
        // A real registry on the Activity, so launching records a started-for-result intent on the
        // Activity's shadow.
        val registry = ActivityResultRegistry(activity)
        val holder = LauncherHolder()
        var result: Any? = null
        // Held in state and swapped after registration, so the test can tell whether the launcher
        // calls the current callback or the one captured when it registered.
        val onResult = mutableStateOf<(Any?) -> Any?>({ result = "old"; null })
        val popup = PopupLayout(activity)
        val shown = mutableStateOf(true)
        activity.setContent {
            if (shown.value) {
                // Entering composition registers a StartActivityForResult launcher under key
                // "pick" and stores it in holder. Leaving composition unregisters it.
                DisposableEffect(registry) { DisposableEffectLambda(holder, registry, "pick", StartActivityForResult(), onResult, 0)(this) as DisposableEffectResult }
                // Entering composition adds the popup to a window with tag "menu", and disposal
                // removes it.
                DisposableEffect(popup) { DisposableEffectLambda(popup, { }, PopupProperties(), "menu", LayoutDirection.Rtl)(this) as DisposableEffectResult }
            }
        }
        assertNotNull(popup.parent)
        assertEquals("menu", popup.tag)
        holder.launcher!!.launch(Intent("pick"))
        // If the launcher kept the first callback, result would end up as "old" and the next
        // assertion would fail.
        onResult.value = { result = it; null }
        // The request code is the one the shadow recorded when the launcher started the activity.
        registry.dispatchResult(shadowOf(activity).nextStartedActivityForResult.requestCode, Activity.RESULT_OK, null)
        assertEquals(ActivityResult(Activity.RESULT_OK, null), result)
        // Hiding the content disposes both effects. The popup loses its parent and "pick" is no
        // longer registered, so a later launch throws.
        shown.value = false; idle()
        assertNull(popup.parent)
        assertEquals("Launcher for key pick is not registered", assertThrows(IllegalStateException::class.java) { holder.launcher!!.launch(Intent()) }.message)
        // Kind 0 on a holder whose launcher was never set throws instead of unregistering.
        assertEquals("Launcher has not been initialized", assertThrows(IllegalStateException::class.java) { DisposeAction(LauncherHolder(), 0).dispose() }.message)
    }

    @Test
    fun disposeActionsUndoEachKind() {
        // DisposeAction chooses its undo step by the kind number. Kind 2 drops a cached item's
        // content.
        val slot = CachedItemContent("item").also { DisposeAction(it, 2).dispose() }
        // Kind 3 brings a pin count of 2 down to 0, not to 1.
        val pinned = LazyLayoutPinnableItem().apply { pinsCount.value = 2 }.also { DisposeAction(it, 3).dispose() }
        assertEquals(listOf(null, 0), listOf(slot.content, pinned.pinsCount.value))
        val host = View(activity).also { activity.setContentView(it) }
        // The s1_2 is added to a window through its q and composes a counted() effect, so its
        // disposal shows in the counter.
        val sheet = s1_2(host).apply { q.addView(this, WindowManager.LayoutParams()); setContent { counted() } }
        ViewTreeOwners.setLifecycleOwner(sheet, owner)
        DisposeAction(sheet, 4).dispose()
        // The elvis yields null only when the sheet has no parent and no lifecycle-owner tag left.
        assertNull(sheet.parent ?: sheet.getTag(R.id.view_tree_lifecycle_owner))
        // Kind 5 disposes a composition made on a bare LayoutNode.
        DisposeAction(composeInto(LayoutNode()) { counted() }, 5).dispose()
        val sub = SubcomposeLayoutState()
        val st = sub.state()
        // Builds one subcomposed slot by hand: a child of the root, a node state holding its
        // composition, and key "k" pointing at it.
        LayoutNode().let { st.root.children += it; st.nodeStates[it] = NodeState(composeInto(it) { counted() }); st.slotIdToNode["k"] = it }
        st.precomposedCount = 1
        // Kind 6 takes the state holding the SubcomposeLayoutState, clears all slot bookkeeping
        // and disposes the slot's composition.
        DisposeAction(mutableStateOf(sub), 6).dispose()
        assertTrue(st.root.children.isEmpty() && st.slotIdToNode.isEmpty() && st.precomposedCount == 0)
        // Kind 7 invokes the i0_2 callback itself.
        DisposeAction(i0_2 { disposed++ }, 7).dispose()
        val dialog = DialogWrapper(activity).apply { dialogLayout.setContent { counted() }; show() }
        // Kind 8 dismisses the dialog, which disposes the composition in its layout.
        DisposeAction(dialog, 8).dispose()
        assertFalse(dialog.isShowing)
        // The total matches the five counted sources disposed above, by kinds 4, 5, 6, 7 and 8.
        assertEquals(5, disposed)
        activity.window.statusBarColor = Color.RED
        // Kind 10 resets the status bar colour to transparent.
        DisposeAction(AndroidSystemUiController(activity.window), 10).dispose()
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
    }

    @Test
    fun entriesChannelsAndListeners() {
        val visible = SnapshotStateList<Any?>().apply { add("a"); add("b") }
        // The outgoing entry "a" is in the visible list and has a target size.
        val root = AnimatedContentTransitionScopeImpl().apply { targetSizeMap["a"] = 1 }
        (CallbackLambda(visible, 1, "a", root)(DisposableEffectScope()) as DisposableEffectResult).dispose()
        // Disposing the kind 1 effect drops "a" from both the visible list and the size map, which
        // leaves "b".
        assertEquals(listOf(listOf("b"), emptyMap<Any, Any>()), listOf(visible, root.targetSizeMap))
        val holder = SaveableStateHolderImpl(mutableMapOf("k" to mapOf("v" to 1)))
        val registry = holder.registryHolder("k")
        // Kind 14 registers a registry under "k" and takes its saved values out of savedStates
        // while the entry is live.
        val entry = CallbackLambda(holder, 14, "k", registry)(DisposableEffectScope()) as DisposableEffectResult
        assertTrue(holder.savedStates.isEmpty())
        // A second live registration under the same key is refused.
        assertEquals("Key k was used multiple times ", assertThrows(IllegalArgumentException::class.java) { CallbackLambda(holder, 14, "k", registry)(DisposableEffectScope()) }.message)
        registry.values["v"] = 2
        // Disposing writes the registry's current values back under "k", now v = 2, and forgets
        // the registry.
        entry.dispose()
        assertEquals(listOf(mapOf("k" to mapOf("v" to 2)), emptyMap<Any, Any>()), listOf(holder.savedStates, holder.registries))

        val actor = ChannelOwner().apply { channel.trySend(1); channel.trySend(2) }
        val cause = CancellationException("stop")
        val seen = mutableListOf<Any?>()
        // Kind 15 first hands the cause to the first function. It then passes each buffered
        // element, with the cause, to the second function in send order, and closes the channel.
        CallbackLambda({ e: Any? -> seen.add(e) }, 15, actor, { el: Any?, e: Any? -> seen.add(listOf(el, e)) })(cause)
        assertEquals(listOf(cause, listOf(1, cause), listOf(2, cause)), seen)
        assertTrue(actor.channel.isClosedForSend)
        var caught: Throwable? = null
        // An undelivered-element handler that throws does not escape. Its error is wrapped in a
        // message naming the key and given to the CoroutineExceptionHandler.
        CallbackLambda({ _: Any? -> error("lost") }, 20, "x", CoroutineExceptionHandler { _, e -> caught = e })(null)
        assertEquals(listOf("Exception in undelivered element handler for x", "lost"), listOf(caught?.message, caught?.cause?.message))
        // The same wrapping applies when the failing handler belongs to the channel itself.
        CallbackLambda("y", 19, channels.BufferedChannel { error("gone") }, CoroutineExceptionHandler { _, e -> caught = e })(null)
        assertEquals(listOf("Exception in undelivered element handler for y", "gone"), listOf(caught?.message, caught?.cause?.message))

        // A view that gets no size: the resolver waits on the observer it had before attaching, which then dies.
        val view = View(activity).apply { visibility = View.GONE }
        // Captured before attaching. Attaching hands its listeners to the window's observer and
        // leaves this one dead.
        val floating = view.viewTreeObserver
        // Unconfined starts size() on this thread, so the resolver registers its pre-draw listener
        // on the detached observer before the view is attached.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { ViewSizeResolverImpl(view).size() }
        activity.setContentView(view); idle()
        // Reads the size of an observer's pre-draw listener list through reflection.
        fun preDraws(o: ViewTreeObserver) = ReflectionHelpers.callInstanceMethod<Int>(ReflectionHelpers.getField<Any>(o, "mOnPreDrawListeners"), "size")
        val before = preDraws(view.viewTreeObserver)
        // Cancelling has to remove the listener from the view's current observer, because Android
        // throws when a dead observer is used.
        job.cancel()
        assertFalse(floating.isAlive)
        // Exactly one listener, the resolver's, left the live observer.
        assertEquals(before - 1, preDraws(view.viewTreeObserver))
    }

    @Test
    fun lookupsWalkParentsToTheTaggedOwner() {
        val back = object : OnBackPressedDispatcherOwner { override val onBackPressedDispatcher = OnBackPressedDispatcher() }
        val saved = object : ViewTagValue {}
        val child = View(activity)
        val frame = android.widget.FrameLayout(activity).apply { addView(child) }
        activity.setContentView(frame)
        // Both owners sit on frame, one step above child, and child carries neither.
        frame.setTag(R.id.view_tree_back_owner, back)
        ViewTreeOwners.setSavedStateRegistryOwner(frame, saved)
        // Walks up from child with C_2.d and takes the first non-null C_2.f, which is the owner on
        // frame.
        assertSame(back, generateSequence(child) { C_2.d(it) as View? }.firstNotNullOf { C_2.f(it) })
        assertSame(saved, generateSequence(child) { ViewFinder.PARENT_FINDER(it) as View? }.firstNotNullOf { ViewFinder.TAG_FINDER(it) })
        // The root gives null, so generateSequence ends the walk there.
        assertNull(C_2.d(frame.rootView))
        // child has no tag of its own, so the earlier match came from frame.
        assertNull(ViewFinder.TAG_FINDER(child))
    }
}
