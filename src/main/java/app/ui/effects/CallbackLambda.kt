/*
 * Packs many one-argument callbacks into one function class. Each instance stores an integer kind
 * and three untyped captures. invoke(Any?) switches on kind, casts the argument and captures to
 * what that branch needs, and either handles the call inline or forwards it. It forwards to the
 * typed invoke for DisposableEffect bodies, handleDelta for float deltas, applyLayer for graphics
 * layer properties, onCompletion for completion causes and placeContent for layout placement. Each
 * helper switches on kind again, so a kind must reach the matching branch in both, and a capture
 * of the wrong type fails with ClassCastException only when the callback runs.
 */
package app.ui.effects

import runtime.DisposableEffectResult
import runtime.DisposableEffectScope
import runtime.SnapshotState
import runtime.State

import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import delivery.UndeliveredElements

import graphics.LayerScope
import androidx.compose.ui.graphics.TransformOrigin

import android.view.ViewTreeObserver

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material3.E
import androidx.compose.material3.G1_2
import androidx.compose.material3.H1_2
import androidx.compose.material3.g2_2
import androidx.lifecycle.w_2

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

import androidx.compose.animation.DisposeCallback
import androidx.compose.animation.AnimatedContentTransitionScopeImpl

import androidx.compose.foundation.gestures.ScrollAnimation
import androidx.compose.foundation.gestures.ScrollScope

import androidx.compose.foundation.layout.OffsetNode
import androidx.compose.foundation.layout.OffsetPxNode
import androidx.compose.foundation.layout.PaddingNode
import androidx.compose.foundation.layout.PaddingValuesModifier
import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.foundation.layout.RowColumnMeasureHelperResult

import navigation.BackStackEntry
import navigation.ControllerNavigatorState
import navigation.Destination
import navigation.NavOptions
import navigation.Navigator

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.ScrollToIndexBlock

import actors.ChannelOwner
import androidx.compose.animation.core.AnimationScope
import builders.Builders
import channels.BufferedChannel
import channels.Channel
import channels.ChannelSymbols
import channels.FailedResult
import collections.ImmutableList
import content.ItemRow
import kotlin.coroutines.CoroutineContext
import items.IndexedSelector
import listitems.ItemKeys
import model.ItemModel
import androidx.compose.runtime.saveable.SaveableStateHolderImpl.RegistryHolder
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import sizing.PreDrawCallback
import sizing.ViewBoundSizeResolver
import sizing.ViewSizeResolver
import support.Lambdas
import androidx.compose.material3.tokens.BadgeTokens
import units.Factories
import androidx.compose.ui.unit.IntOffset
import util.Checks
import zoomable.ZoomableGestureHandler
import zoomable.Zooming

class CallbackLambda : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Chooses the branch in every method: kinds 4 to 8 and 11 reach placeContent, 2 and 12 reach
     * applyLayer, 3 and 13 reach handleDelta, and 15, 17, 19 and 20 reach onCompletion.
     */
    val kind: Int
    /**
     * owner, target and extra mean different things per kind, and only the casts in each branch
     * fix which capture holds what, so callers must fill them in the order that branch expects.
     */
    val owner: Any?
    val target: Any?
    val extra: Any?

    constructor(
        owner: Any?,
        kind: Int,
        target: Any?,
        extra: Any?
    ) : super(1) {
        // The super(1) call gives the lambda arity one, matching invoke(Any?).
        this.kind = kind
        this.owner = owner
        this.target = target
        this.extra = extra
    }

    /**
     * Effect body for kinds 0, 1 and 14, with 14 taking the else branch; it returns the
     * DisposableEffectResult that runs when the effect leaves composition.
     */
    operator fun invoke(y: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            0 -> {
                val dispatcher = owner as OnBackPressedDispatcher
                // Registers the callback under the owner passed as target; the returned
                // DisposeAction kind 1 calls b() on this same callback when disposed.
                dispatcher.addCallback(target as w_2, extra as BackCallback)
                return DisposeAction(extra as BackCallback, 1)
            }
            1 -> {
                val t = owner as SnapshotStateList<*>
                val v = extra as AnimatedContentTransitionScopeImpl
                return DisposeCallback(t, target, v)
            }
            else -> {
                val h = owner as SaveableStateHolderImpl
                // A key may hold only one live registry, so a second effect whose key is still
                // registered throws here before the holder is changed.
                if (h.registries.containsKey(target)) {
                    throw IllegalArgumentException(
                        "Key " + target + " was used multiple times "
                    )
                }
                // The saved state for the key is dropped as the registry is stored, so after this
                // step the key appears in registries and not in savedStates.
                h.savedStates.remove(target)
                val registry = extra as RegistryHolder
                h.registries.put(target, registry)
                return DisposeCallback(registry, h, target)
            }
        }
    }

    /**
     * Dispatches on kind and returns Unit for side-effect kinds, true for kind 9, a BackStackEntry
     * or null for kind 16, and the DisposableEffectResult for kinds 0, 1 and 14.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> invoke(p1 as DisposableEffectScope)
            1 -> invoke(p1 as DisposableEffectScope)
            2 -> {
                applyLayer(p1 as LayerScope)
                unit
            }
            3 -> {
                handleDelta((p1 as Number).toFloat())
                unit
            }
            4 -> {
                placeContent(p1 as PlacementScope)
                unit
            }
            5 -> {
                placeContent(p1 as PlacementScope)
                unit
            }
            6 -> {
                placeContent(p1 as PlacementScope)
                unit
            }
            7 -> {
                placeContent(p1 as PlacementScope)
                unit
            }
            8 -> {
                placeContent(p1 as PlacementScope)
                unit
            }
            9 -> {
                // Kind 9 scrolls a lazy list to index p1: owner is invoked to get the current item
                // provider, target is the coroutine scope and extra is the list state.
                val i = (p1 as Number).toInt()
                val layoutInfo = (owner as () -> Any?).invoke() as LazyLayoutItemProvider
                // Valid indices run from 0 up to but not including the item count; with 5 items, 4
                // is accepted while 5 or -1 throws with the bounds in the message.
                if (i < 0 || i >= layoutInfo.getItemCount()) {
                    throw IllegalArgumentException(
                        "Can't scroll to index $i, it is out of bounds [0, ${layoutInfo.getItemCount()})"
                    )
                }
                // The scroll runs in a launched coroutine, and true is returned right after
                // launching, before the scroll has happened.
                Builders.launch(
                    target as CoroutineScope,
                    null,
                    0,
                    ScrollToIndexBlock(
                        extra as LazyListState,
                        i,
                        null
                    ),
                    3
                )
                true
            }
            11 -> {
                placeContent(p1 as PlacementScope)
                unit
            }
            12 -> {
                applyLayer(p1 as LayerScope)
                unit
            }
            13 -> {
                handleDelta((p1 as Number).toFloat())
                unit
            }
            14 -> invoke(p1 as DisposableEffectScope)
            15 -> {
                onCompletion(p1 as Throwable?)
                unit
            }
            16 -> {
                // Kind 16 maps an entry to the entry for the place navigation actually lands. It
                // yields null when the entry's destination is not a Destination or when navigate
                // returns null.
                val k = p1 as BackStackEntry
                var entry: BackStackEntry? = null
                val navDestination = k.destination as? Destination
                if (navDestination != null) {
                    val i = owner as Navigator
                    val bundle = k.arguments()
                    val options = target as NavOptions
                    Checks.verify(extra)
                    val navigated = i.navigate(
                        navDestination,
                        bundle,
                        options,
                        null
                    )
                    if (navigated != null) {
                        // Landing on the requested destination reuses the incoming entry
                        // unchanged. Landing elsewhere builds a new entry from the landed
                        // destination, its default arguments merged into the original arguments,
                        // and the controller's context, host lifecycle state and view model.
                        if (navigated == navDestination) {
                            entry = k
                        } else {
                            val state = i.getState()
                            val arguments = navigated.addInDefaultArgs(k.arguments())
                            val controller = (state as ControllerNavigatorState).controller
                            entry = Factories.createEntry(
                                controller.context,
                                navigated,
                                arguments,
                                controller.getHostLifecycleState(),
                                controller.viewModel
                            )
                        }
                    }
                }
                entry
            }
            17 -> {
                onCompletion(p1 as Throwable?)
                unit
            }
            18 -> {
                // Kind 18 adds the whole list as one items block: the count is the list size, keys
                // and content types come from IndexedSelector over the list, and each row is an
                // ItemRow given the list, the model and the per-item callback.
                val lazyListScope = p1 as LazyListScope
                val list = owner as ImmutableList
                val keySelector = ItemKeys.keySelector
                val model = target as ItemModel
                val onItem = extra as (Any?) -> Any?
                val typeSelector = ItemKeys.typeSelector
                val size = list.size
                val key = IndexedSelector(keySelector, list, 1)
                val contentType = IndexedSelector(typeSelector, list, 2)
                val itemContent = Lambdas.composableLambda(-632812321, ItemRow(list, 1, model, onItem), true)
                (lazyListScope as LazyListIntervalContent).items(size, key, contentType, itemContent)
                unit
            }
            19 -> {
                onCompletion(p1 as Throwable?)
                unit
            }
            20 -> {
                onCompletion(p1 as Throwable?)
                unit
            }
            else -> {
                // Kind 10 and any other unlisted kind apply one frame of a zoom animation around
                // the Zooming centroid. The factor is the new animated value divided by the
                // previous one, so frames compound to the total: values 1.0, 1.5 and 2.0 give
                // factors 1.5 and then about 1.333, whose product is 2.0.
                val l = p1 as AnimationScope
                val centroid = (owner as Zooming).centroid
                val lastValue = target as Ref.FloatRef
                val e = l.valueState
                // A stored value of 0 gives a factor of 1 instead of a division by zero.
                ZoomableGestureHandler.transformBy(
                    extra as ZoomableGestureHandler,
                    if (lastValue.element != 0.0f)
                        (e.value as Number).toFloat() / lastValue.element
                    else
                        1.0f,
                    0L,
                    centroid,
                    6
                )
                // Saved after the transform so the next frame divides by this frame's value.
                lastValue.element = (e.value as Number).toFloat()
                unit
            }
        }
    }

    /**
     * Kind 3 feeds one scroll animation step. Kind 13 takes the else branch, which launches a
     * coroutine in owner with target and the delta and attaches a completion handler built from
     * target and extra.
     */
    fun handleDelta(f: Float) {
        when (kind) {
            3 -> {
                // The animation value has no direction; sign maps it onto the scroll direction and
                // maps consumption back. Backward with f = 10, scrollBy(-10) consuming -10 gives
                // 10 and no cancel, but consuming only -4 gives 4 < 10 and cancels the job in
                // extra.
                val sign = if ((owner as ScrollAnimation).forward) 1.0f else -1.0f
                val delta = sign * f
                val consumed = (target as ScrollScope).scrollBy(delta) * sign
                if (consumed < f) {
                    val e = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $f)"
                    )
                    e.initCause(null)
                    (extra as Job).cancel(e)
                }
            }
            else -> {
                val sheet = target as g2_2
                Builders.launch(
                    (owner as CoroutineScope),
                    null,
                    0,
                    H1_2(
                        sheet,
                        f,
                        null
                    ),
                    3
                ).invokeOnCompletion(G1_2(sheet, extra as () -> Any?, 1))
            }
        }
    }

    /**
     * Kind 2 reads alpha from owner and transform origin from extra. Kind 12 swaps them, reading
     * alpha from extra and origin from owner. Both apply the target scale to X and Y alike.
     */
    fun applyLayer(i: LayerScope) {
        when (kind) {
            2 -> {
                val alphaState = owner as State
                i.alpha = (alphaState.value as Number).toFloat()
                val scaleState = target as State
                i.scaleX = (scaleState.value as Number).toFloat()
                i.scaleY = (scaleState.value as Number).toFloat()
                i.transformOrigin = ((extra as State).value as TransformOrigin).packedValue
            }
            else -> {
                val scaleState = target as State
                i.scaleX = (scaleState.value as Number).toFloat()
                i.scaleY = (scaleState.value as Number).toFloat()
                i.alpha = ((extra as State).value as Number).toFloat()
                i.transformOrigin = ((owner as SnapshotState).value as TransformOrigin).packedValue
            }
        }
    }

    /**
     * The cause passed in may be null; kinds 15, 17, 19 and 20 arrive here, with 20 taking the
     * else branch.
     */
    fun onCompletion(e: Throwable?) {
        when (kind) {
            15 -> {
                (owner as (Any?) -> Any?).invoke(e)
                val channelOwner = target as ChannelOwner
                (channelOwner.channel as Channel).close(e)
                do {
                    val received = (channelOwner.channel as Channel).tryReceive()
                    // A failed tryReceive becomes null, which ends the loop.
                    val next = if (received is FailedResult) null else received
                    val handled = if (next == null) null else {
                        (extra as (Any?, Any?) -> Any?).invoke(next, e)
                        Unit
                    }
                } while (handled != null)
            }
            17 -> {
                val resolver = owner as ViewSizeResolver
                val observer = target as ViewTreeObserver
                val listener = extra as PreDrawCallback
                // Kind 17 removes the pre-draw listener from the captured observer while that
                // observer is alive; a dead ViewTreeObserver throws on use, so otherwise the
                // view's current observer is used.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    (resolver as ViewBoundSizeResolver).view.viewTreeObserver.removeOnPreDrawListener(
                        listener
                    )
                }
            }
            19 -> {
                // Kind 19 ignores the sentinel value. Any other element goes to the channel's
                // undelivered-element handler, and a failure there goes to the exception handling
                // for the context in extra rather than being thrown.
                if (owner !== ChannelSymbols.sentinel) {
                    val onUndelivered = (target as BufferedChannel).onUndeliveredElement
                    Checks.verify(extra)
                    val failure = UndeliveredElements.callCatching(onUndelivered!!, owner, null)
                    if (failure != null) {
                        Builders.handleException(extra as CoroutineContext, failure)
                    }
                }
            }
            else -> {
                // Kind 20 and unlisted kinds follow the same path, with the handler in owner and
                // the element in target.
                val handler = owner as (Any?) -> Any?
                val intr = extra as CoroutineContext
                val failure = UndeliveredElements.callCatching(handler, target, null)
                if (failure != null) {
                    Builders.handleException(intr, failure)
                }
            }
        }
    }

    /**
     * Dp offsets are turned into pixels through the captured MeasureScope. Kind 5 is the
     * exception, since its offset is already an IntOffset, and kind 8 delegates placement.
     */
    fun placeContent(y: PlacementScope) {
        when (kind) {
            4 -> {
                val offsetNode = owner as OffsetNode
                // rtlAware selects placeRelative, which mirrors x in right-to-left layouts;
                // otherwise place keeps x as given.
                if (offsetNode.rtlAware) {
                    PlacementScope.placeRelative(y, target as Placeable, (extra as MeasureScope).roundToPx(offsetNode.offsetX), (extra as MeasureScope).roundToPx(offsetNode.offsetY))
                } else {
                    PlacementScope.place(target as Placeable, (extra as MeasureScope).roundToPx(offsetNode.offsetX), (extra as MeasureScope).roundToPx(offsetNode.offsetY), 0.0f)
                }
            }
            5 -> {
                val pxNode = owner as OffsetPxNode
                // IntOffset packs x into the high 32 bits and y into the low 32, and the shift and
                // mask below undo this. x = 3, y = -2 comes back as 3 and -2 because toInt keeps
                // the sign of the low word.
                val a = (pxNode.offset.invoke(target as MeasureScope) as IntOffset).packedValue
                if (pxNode.rtlAware) {
                    PlacementScope.placeRelativeWithLayer(
                        y,
                        extra as Placeable,
                        (a shr 32).toInt(),
                        (a and 0xFFFFFFFF).toInt()
                    )
                } else {
                    PlacementScope.placeWithLayer(
                        y,
                        extra as Placeable,
                        (a shr 32).toInt(),
                        (a and 0xFFFFFFFF).toInt(),
                        null,
                        12
                    )
                }
            }
            6 -> {
                val paddingNode = owner as PaddingNode
                // The child is shifted by start and top padding only.
                if (paddingNode.rtlAware) {
                    PlacementScope.placeRelative(y, target as Placeable, (extra as MeasureScope).roundToPx(paddingNode.start), (extra as MeasureScope).roundToPx(paddingNode.top))
                } else {
                    PlacementScope.place(target as Placeable, (extra as MeasureScope).roundToPx(paddingNode.start), (extra as MeasureScope).roundToPx(paddingNode.top), 0.0f)
                }
            }
            7 -> {
                // Kind 7 resolves left padding for the layout direction itself, so the offset is
                // already absolute and place is used rather than placeRelative.
                PlacementScope.place(
                    owner as Placeable,
                    (target as MeasureScope).roundToPx((extra as PaddingValuesModifier)
                        .paddingValues
                        .calculateLeftPadding((target as MeasureScope).getLayoutDirection())),
                    (target as MeasureScope).roundToPx((extra as PaddingValuesModifier).paddingValues.calculateTopPadding()),
                    0.0f
                )
            }
            8 -> {
                (owner as RowColumnMeasurePolicy).placeItems(
                    y,
                    target as RowColumnMeasureHelperResult,
                    0,
                    (extra as MeasureScope).getLayoutDirection()
                )
            }
            else -> {
                val badge = owner as Placeable
                // In the else branch (kind 11), a badge wider than the large badge size counts as
                // wide and takes other offsets.
                val wide = badge.width > (target as MeasureScope).roundToPx(BadgeTokens.LargeSize)
                val horizontalOffset = if (wide) E.b else E.d
                val verticalOffset = if (wide) E.c else E.d
                val anchor = extra as Placeable
                // The anchor sits at the origin and the badge goes just past its right edge,
                // raised by half the badge height using integer division: anchor width 24, badge
                // height 15 and zero offsets give (24, -7).
                PlacementScope.placeRelative(y, anchor, 0, 0)
                PlacementScope.placeRelative(
                    y,
                    badge,
                    (target as MeasureScope).roundToPx(horizontalOffset) + anchor.width,
                    (target as MeasureScope).roundToPx(verticalOffset) + (-badge.height) / 2
                )
            }
        }
    }
}
