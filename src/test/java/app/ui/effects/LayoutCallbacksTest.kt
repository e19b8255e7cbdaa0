/*
 * Calls CallbackLambda and its sibling lambdas by hand with a kind number and checks what each
 * kind does. The kinds cover placing children in a 100 px wide right-to-left scope, drawing into a
 * scope that records its calls, and setting layer properties. They also cover remembering an
 * indication modifier, navigating, filling and scrolling a lazy list, and cancelling a scroll
 * animation. Placement cases read back each Placeable's x and y, and drawing cases compare the
 * recorded call list. Compose-backed cases compose into a bare LayoutNode and idle the main looper
 * between state writes.
 */
package app.ui.effects

import android.app.Activity
import android.os.*
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.*
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.*
import androidx.compose.ui.util.packFloats
import androidx.lifecycle.Lifecycle
import app.compose.ui.*
import app.testing.AppRunner
import androidx.compose.ui.graphics.drawscope.*
import graphics.LayerScope
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.*
import androidx.compose.ui.layout.*
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListIntervalContent
import model.ItemModel
import androidx.compose.foundation.layout.*
import navigation.*
import androidx.compose.ui.node.LayoutNodeDrawScope
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.compose.foundation.gestures.*
import kotlin.jvm.internal.Ref

@RunWith(AppRunner::class)
class LayoutCallbacksTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun placementsFollowTheNodeAndDirection() {
        // Density 2 turns every dp or float offset into twice as many pixels.
        val ms = object : MeasureScope {
            override val density = 2f
            override fun getLayoutDirection() = LayoutDirection.Rtl
        }
        // Parent width 100, right to left, so a mirrored child of width w at offset x lands at 100
        // - w - x.
        val rtl = PlacementScope(100, LayoutDirection.Rtl)
        val p = Placeable(10, 6)
        // Runs one kind against the right-to-left scope and returns where the placeable ended up.
        fun at(kind: Int, owner: Any?, target: Any?, extra: Any?, moved: Placeable = p) =
            CallbackLambda(owner, kind, target, extra)(rtl).let { listOf(moved.x, moved.y) }
        // Offset (3, 4) becomes (6, 8) px, and direction-aware placement mirrors x to 100 - 10 - 6
        // = 84.
        assertEquals(listOf(84, 8), at(4, OffsetNode(3f, 4f, true), p, ms))
        // Without direction awareness x stays at 6.
        assertEquals(listOf(6, 8), at(4, OffsetNode(3f, 4f, false), p, ms))
        // A pixel offset is not scaled: x = 100 - 10 - 3 = 87 and y = 5.
        assertEquals(listOf(87, 5), at(5, OffsetPxNode({ IntOffset(3, 5) }, true), ms, p))
        assertEquals(listOf(3, 5), at(5, OffsetPxNode({ IntOffset(3, 5) }, false), ms, p))
        // Start padding 3 and top padding 4 give (6, 8), which is mirrored to 84 as in the offset
        // case.
        assertEquals(listOf(84, 8), at(6, PaddingNode(3f, 4f, 0f, 0f, true), p, ms))
        // x = 10 is the end padding of 5 dp at density 2, which sits on the left in right-to-left
        // and is not mirrored again. The top padding of 4 dp gives y = 8.
        assertEquals(listOf(10, 8), at(7, p, ms, PaddingValuesModifier(PaddingValues(3.dp, 4.dp, 5.dp))))
        val wide = Placeable(20, 6)
        // Two children 10 and 20 px wide, with 4 passed alongside them.
        at(8, RowColumnMeasurePolicy(false, null, null), RowColumnMeasureHelperResult(listOf(p, wide), 4), ms)
        // The first child hugs the right edge at 100 - 10 = 90. The second ends 4 px left of it,
        // at 86, so its x is 66.
        assertEquals(listOf(90, 66), listOf(p.x, wide.x))
        val (anchor, badge, wideBadge) = listOf(Placeable(40, 40), Placeable(10, 10), Placeable(40, 10))
        // Kind 11 places both the anchor and the badge, so the second call places the anchor
        // again.
        CallbackLambda(badge, 11, ms, anchor)(rtl)
        CallbackLambda(wideBadge, 11, ms, anchor)(rtl)
        // The anchor is mirrored to 100 - 40 = 60, and both badges get a negative y, above the
        // anchor's top.
        assertEquals(listOf(60, 0, 62, -17, 28, -13), listOf(anchor.x, anchor.y, badge.x, badge.y, wideBadge.x, wideBadge.y))
    }

    @Test
    fun drawingLayersAndIndication() {
        val brush = SolidColor(Color(0xFF0000FF))
        // Packs width 100 and height 60 into one Long, as Compose's Size does.
        val size = packFloats(100f, 60f)
        // Returns the calls the scope recorded while the lambda drew.
        fun drawn(draw: (Any?) -> Any?) = LayoutNodeDrawScope(size).also { draw(it) }.calls
        val radius = packFloats(1f, 1f)
        val inner = packFloats(92f, 52f)
        // The arguments are fill mode, brush, corner radius, 2 and 4, top-left (2, 2), and inner
        // size 92 x 52, which is 100 - 2·4 by 60 - 2·4, followed by a 4 px stroke.
        fun border(solid: Boolean, r: Long) = drawn(DrawBorderLambda(solid, brush, r, 2f, 4f, packFloats(2f, 2f), inner, Stroke(4f)))
        val filled = DrawOp("roundRect", brush, 0L, size, radius, 1f, Fill)
        // The solid case draws one filled round rect over the whole size, after the content.
        assertEquals(listOf("drawContent", filled), border(true, radius))
        // A corner below the half stroke: only the band outside the inner rectangle is filled.
        assertEquals(listOf("drawContent", "save", listOf("clipRect", 4f, 4f, 96f, 56f, 0), filled, "restore"), border(false, radius))
        // A radius of 10 exceeds the half stroke, so one stroked round rect is drawn at (2, 2)
        // with radius 10 - 2 = 8.
        assertEquals(listOf("drawContent", DrawOp("roundRect", brush, packFloats(2f, 2f), inner, packFloats(8f, 8f), 1f, Stroke(4f))),
            border(false, packFloats(10f, 10f)))
        // The plain stroke lambda draws a cornerless rect with its own top-left, size and stroke.
        assertEquals(listOf("drawContent", DrawOp("rect", brush, packFloats(1f, 1f), inner, 0L, 1f, Stroke(2f))),
            drawn(DrawStrokeLambda(brush, packFloats(1f, 1f), inner, Stroke(2f))))
        // The preset only draws the content.
        assertEquals(listOf("drawContent"), drawn(ModifierPresetLambda.drawContentModifier))

        val origin = TransformOrigin(packFloats(0f, 1f))
        val layer = LayerScope()
        // Kind 2 reads alpha from the first state, one scale for both axes from the second, and
        // the origin from the third.
        CallbackLambda(mutableStateOf(0.5f), 2, mutableStateOf(0.8f), mutableStateOf(origin))(layer)
        assertEquals(listOf(0.5f, 0.8f, 0.8f, origin.a), listOf(layer.alpha, layer.scaleX, layer.scaleY, layer.transformOrigin))
        // Kind 12 takes the same three values in another order: origin first, scale second, alpha
        // third.
        CallbackLambda(mutableStateOf<Any?>(TransformOrigin(0L)), 12, mutableStateOf(0.9f), mutableStateOf(0.3f))(layer)
        assertEquals(listOf(0.3f, 0.9f, 0.9f, 0L), listOf(layer.alpha, layer.scaleX, layer.scaleY, layer.transformOrigin))

        // One indication modifier per indication instance, kept across recompositions.
        val source = object : InteractionSource {}
        // Stays null until set, which yields FallbackIndication.
        val indication = mutableStateOf<IndicationSource?>(null)
        val tick = mutableStateOf(0)
        val made = ArrayList<Any?>()
        // Reading tick subscribes the composition, so changing it recomposes, and each composition
        // appends the modifier it got.
        composeInto(LayoutNode()) { tick.value; made += ComposeSwitchLambda(0, indication.value, source)(Modifier, currentComposer, 0) }
        // A recomposition with the same indication has to give back the same modifier instance.
        tick.value = 1
        idle()
        // A new indication makes a new modifier from its instance, "ripple".
        indication.value = object : IndicationSource {
            override fun rememberInstance(interactionSource: InteractionSource, composer: androidx.compose.runtime.ComposerImpl) = "ripple"
        }
        idle()
        assertSame(made[0], made[1])
        assertEquals(listOf(IndicationDrawModifier(FallbackIndication), IndicationDrawModifier("ripple")), made.distinct())
    }

    @Test
    fun navigationScrollingAndItems() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val controller = NavController(activity)
        val home = Destination("home")
        val other = Destination("other").apply { defaultArguments.putString("tab", "1") }
        // A navigator that answers any navigate call with the given destination, attached to the
        // controller.
        fun to(result: Destination?) = object : Navigator() {
            override fun navigate(destination: Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Any?) = result
        }.apply { onAttach(ControllerNavigatorState(controller)) }
        // A resumed entry with id = 7 in its arguments.
        val entry = BackStackEntry(activity, home, Bundle().apply { putInt("id", 7) }, Lifecycle.State.RESUMED, null)
        // Kind 16 yields null when the navigator returns null.
        assertNull(CallbackLambda(to(null), 16, NavOptions(), "extras")(entry))
        // The same destination keeps the entry itself.
        assertSame(entry, CallbackLambda(to(home), 16, NavOptions(), "extras")(entry))
        // A new destination gives a new entry whose arguments merge the entry's id with the
        // destination's default tab.
        val moved = CallbackLambda(to(other), 16, NavOptions(), "extras")(entry) as BackStackEntry
        assertSame(other, moved.destination)
        assertEquals(listOf(7, "1"), moved.arguments()!!.let { listOf(it.getInt("id"), it.getString("tab")) })

        // Entering entries pass on the transitions from the last handled index up to them.
        val entries = List(4) { BackStackEntry(activity, home, null, Lifecycle.State.CREATED, null) }
        // handled starts false, and last starts at 1, the first index not yet passed on.
        val handled = Ref.BooleanRef()
        val last = Ref.IntRef().apply { element = 1 }
        val push = DisposableEffectLambda(handled, entries, last, controller, Bundle(), 2)
        // Pushing entries[2] adds entries[1] and then entries[2] to the back queue, and moves last
        // past it to 3.
        push(entries[2])
        assertEquals(listOf(entries[1], entries[2], 3), controller.backQueue + last.element)
        // An entry that is not in the list is added on its own. last stays 3 and handled becomes
        // true.
        push(entry)
        assertEquals(listOf(entries[1], entries[2], entry, 3, true), controller.backQueue + last.element + handled.element)

        val items = LazyListIntervalContent()
        // Kind 18 adds one item per list element to the interval content, which makes three items.
        CallbackLambda(persistentListOf<Any?>("a", "b", "c"), 18, ItemModel(null), { it: Any? -> it })(items)
        val state = LazyListState()
        // Kind 9 scrolls to the index and returns true.
        runBlocking { assertEquals(true, CallbackLambda({ items }, 9, this, state)(2)) }
        assertEquals(2, state.firstVisibleItemIndex)
        // With three items the valid range is [0, 3), so index 3 is refused.
        assertEquals("Can't scroll to index 3, it is out of bounds [0, 3)",
            assertThrows(IllegalArgumentException::class.java) { CallbackLambda({ items }, 9, GlobalScope, state)(3) }.message)

        val animation = Job()
        var cause: Throwable? = null
        animation.invokeOnCompletion { cause = it }
        // The scroll scope consumes share of each request, and kind 3 feeds it 10 px and checks
        // how much was consumed.
        fun scroll(share: Float) = CallbackLambda(ScrollAnimation(false), 3, object : ScrollScope { override fun scrollBy(pixels: Float) = pixels * share }, animation)(10f)
        // All 10 px are consumed, so the animation keeps running.
        scroll(1f)
        assertTrue(animation.isActive)
        scroll(0.5f)
        // Only 5 of the 10 px are consumed, so the animation job is cancelled with both numbers in
        // the message.
        assertEquals("Scroll animation cancelled because scroll was not consumed (5.0 < 10.0)", cause?.message)
    }
}
