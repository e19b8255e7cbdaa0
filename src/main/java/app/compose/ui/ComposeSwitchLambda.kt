/*
 * Packs five composable or callback bodies into one three-argument function object, picked by
 * caseIndex, with primary and secondary carrying the values each body closes over. Case 0 builds a
 * cached indication draw modifier. Case 1 puts a typeface span on a Spannable. Case 2 emits a
 * padded row. Case 3 and every other index go to columnContent, which emits either a two-item
 * style menu or a sheet column. The composable bodies follow Compose's generated protocol: check
 * the changed mask to skip, open groups, cache values through rememberedValue, and close every
 * group in reverse order before returning.
 */
package app.compose.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ModifierLocalConsumedWindowInsets
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesConsumingModifier
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.applyCompositeKeyHash
import androidx.compose.ui.node.invokeMaterialized
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda
import lambdas.ContextContentLambda
import menu.StyleMenuSingletons
import model.BubbleStyle
import node.OptionSelectLambda
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import screen.ScreenModel
import sheet.SheetSingletons
import sheet.TextSheetBody
import sheet.TextSheetHeader
import span.CustomTypefaceSpan
import state.ContentState
import support.Helpers
import text.SpanStyle
import app.theme.AppColors

/**
 * caseIndex decides both which branch of invoke runs and what primary and secondary must be. Case
 * 0 takes an IndicationSource? and an InteractionSource, case 1 a Spannable and a four-argument
 * font resolver, case 2 a ContentState and a MutableState, case 3 a BubbleStyle and a one-argument
 * callback, and any other index a ScreenModel and a Context. A mismatch fails with
 * ClassCastException at the cast.
 */
class ComposeSwitchLambda(
    val caseIndex: Int,
    val primary: Any?,
    val secondary: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    // Content of the style dropdown menu (case 3) or of the bottom sheet (other cases).
    fun columnContent(scope: ColumnScope, composer: Composer, changed: Int) {
        when (caseIndex) {
            3 -> {
                // Skips only when changed masked by 0x51 equals 16 and the composer reports it is
                // skipping; for example changed = 16 can skip, while changed = 17 (bit 0 set) or 0
                // always re-runs the body.
                if ((changed and 0x51) == 16) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val style = primary as BubbleStyle
                // True unless the current style is STANDARD, so the item for the style already in
                // use receives false as the sixth argument of dropdownMenuItem.
                val standardEnabled = style != BubbleStyle.STANDARD
                val standardLabel = StyleMenuSingletons.standardLabel
                val composerImpl = composer as ComposerImpl
                // This replaceable group keeps the remembered click callback in its own slot,
                // separate from the bubble item's group below.
                composerImpl.startReplaceableGroup(1528042962)
                val onSelect = secondary as Function1<*, *>
                val standardChanged = composerImpl.changedInstance(onSelect)
                var standardClick = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // Rebuilds the callback when onSelect is a different instance than in the last
                // composition, or when the slot is still empty on first composition; otherwise the
                // cached OptionSelectLambda is reused, so the item receives the same lambda
                // object.
                if (standardChanged || standardClick === empty) {
                    standardClick = OptionSelectLambda(8, onSelect)
                    composerImpl.updateRememberedValue(standardClick)
                }
                val onStandardClick = standardClick as () -> Unit
                // The group must be closed here, before dropdownMenuItem emits, or the composer's
                // group nesting would be unbalanced.
                composerImpl.end(false)
                Helpers.dropdownMenuItem(
                    standardLabel, onStandardClick, null, StyleMenuSingletons.standardIcon, null,
                    standardEnabled, null, null, null, composerImpl, 3078, 468,
                )
                // Same pattern as the standard item, with its own group key and OptionSelectLambda
                // index 9, passing false when the style is SPEECH_BUBBLE.
                val bubbleEnabled = style != BubbleStyle.SPEECH_BUBBLE
                val bubbleLabel = StyleMenuSingletons.bubbleLabel
                composerImpl.startReplaceableGroup(1528043510)
                val bubbleChanged = composerImpl.changedInstance(onSelect)
                var bubbleClick = composerImpl.rememberedValue()
                if (bubbleChanged || bubbleClick === empty) {
                    bubbleClick = OptionSelectLambda(9, onSelect)
                    composerImpl.updateRememberedValue(bubbleClick)
                }
                val onBubbleClick = bubbleClick as () -> Unit
                composerImpl.end(false)
                Helpers.dropdownMenuItem(
                    bubbleLabel, onBubbleClick, null, StyleMenuSingletons.bubbleIcon, null,
                    bubbleEnabled, null, null, null, composerImpl, 3078, 468,
                )
            }
            else -> {
                // Same skip test as the menu branch: changed masked by 0x51 must equal 16 and the
                // composer must be skipping.
                if ((changed and 0x51) == 16) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val modifier = Modifier
                val sizedModifier = androidx.compose.foundation.layout.d_2.e(modifier, 80f, 200f)
                // The model and the Context are used only below, by the header, the body and the
                // content lambda that closes over the Context.
                val model = primary as ScreenModel
                val context = secondary as Context
                val composerImpl = composer as ComposerImpl
                // Opens the column's group, then a group for the layout node; both are closed by
                // the end calls at the bottom.
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val constructor = ComposeUiNode.Constructor
                val skippableContent = androidx.compose.ui.layout.a_2.l(sizedModifier)
                // Reports through Helpers.invalidApplier when the current applier is not an
                // Applier, before any node is created.
                if (composerImpl.applier !is Applier<*>) {
                    Helpers.invalidApplier()
                }
                composerImpl.startReusableNode()
                // On first composition a new node is built with ComposeUiNode.Constructor; on
                // recomposition the existing node at this position is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                // Pushes the column measure policy and the current composition locals onto the
                // node.
                Helpers.updateNode(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Helpers.updateNode(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written on insert, or when the remembered value
                // differs from the current compound key hash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // Applies skippableContent through a SkippableUpdater on this composer before any
                // child is emitted, so the divider, header and body below become children of this
                // column node.
                invokeMaterialized(0, skippableContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // The divider is emitted first, so the column, with Arrangement.Top and
                // Alignment.Start, stacks it above the header and the body.
                Helpers.divider(
                    androidx.compose.foundation.layout.a_2.q(modifier, 16f, 0.0f, 2),
                    0.5f,
                    AppColors.darkSecondaryContainer,
                    composerImpl,
                    54,
                    0,
                )
                TextSheetHeader(model, SheetSingletons.headerContent, composerImpl)
                // The body content is ContextContentLambda(context, 4), passed through
                // Helpers.composableLambda under the fixed key -373377163.
                TextSheetBody(
                    model,
                    Helpers.composableLambda(composerImpl, -373377163, ContextContentLambda(context, 4)),
                    composerImpl,
                )
                // The four end calls close in reverse order of opening: the one passing true
                // matches startReusableNode, and the last two close the groups keyed -1323940314
                // and -483455358. Changing their order or count breaks the composer's group
                // nesting.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
            }
        }
    }

    /**
     * Only case 0 returns something other than Unit; every other path, including an early skip,
     * returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-353972293)
                // A null primary falls back to FallbackIndication, whose instance is remembered
                // against the InteractionSource held in secondary.
                val indication = primary as IndicationSource?
                val instance = (indication ?: FallbackIndication).rememberInstance(secondary as InteractionSource, composerImpl)
                composerImpl.startReplaceableGroup(1157296644)
                // The IndicationDrawModifier is rebuilt only on first composition or when the
                // instance differs from the last one; otherwise the same modifier object is
                // returned across recompositions.
                val instanceChanged = composerImpl.changed(instance)
                var remembered = composerImpl.rememberedValue()
                if (instanceChanged || remembered === Composer.Empty) {
                    remembered = IndicationDrawModifier(instance)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.end(false)
                val result = remembered as IndicationDrawModifier
                // Closes the outer group keyed -353972293 after the inner one, keeping the nesting
                // balanced.
                composerImpl.end(false)
                return result
            }
            1 -> {
                // Here p1 is the span style, and p2 and p3 are the start and end character offsets
                // in the Spannable held by primary.
                val spanStyle = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = primary as Spannable
                val resolveFont = secondary as Function4<Any?, FontWeight, FontStyle, FontSynthesis, Any?>

                // Missing style values fall back to defaults before the resolver runs: a style
                // with no weight, style or synthesis calls resolveFont(family, FontWeight.Normal,
                // FontStyle(0), FontSynthesis(1)).
                val weight = spanStyle.fontWeight ?: FontWeight.Normal
                val fontStyle = FontStyle(spanStyle.fontStyle?.value ?: 0)
                val fontSynthesis = FontSynthesis(spanStyle.fontSynthesis?.value ?: 1)
                // The resolver may return null, and a CustomTypefaceSpan is still attached,
                // holding a null typeface.
                val typeface = resolveFont.invoke(
                    spanStyle.fontFamily,
                    weight,
                    fontStyle,
                    fontSynthesis,
                ) as Typeface?
                spannable.setSpan(CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            2 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the parameter bits under 0xe are unset, the composer is asked whether
                // paddingValues changed, and the mask gains 4 if it did or 2 if it did not.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2
                } else {
                    changed
                }
                // Skipping needs dirty masked by 0x5b to equal 18: changed = 16 with unchanged
                // padding gives dirty = 18 and may skip, while changed = 16 with new padding gives
                // 20 and re-runs.
                if ((dirty and 0x5b) == 18) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return Unit
                    }
                }

                val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.d_2.b(Modifier),
                    paddingValues,
                )
                ModifierLocalConsumedWindowInsets
                // The consuming modifier, built from the same paddingValues, is chained after the
                // padded modifier, and the horizontal window-insets padding is chained after both.
                val consumingModifier = paddedModifier.then(PaddingValuesConsumingModifier(paddingValues))
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-49441252)
                WindowInsetsHolder.viewMap
                // Reads the current WindowInsetsHolder inside its own replaceable group, so the
                // lookup has its own slot.
                val insetsHolder = WindowInsetsHolder.current(composerImpl)
                composerImpl.end(false)
                // Only the horizontal sides of the system insets are passed to
                // windowInsetsPadding.
                val sides = WindowInsetsSides.Horizontal
                val insetModifier = windowInsetsPadding(
                    consumingModifier,
                    androidx.compose.foundation.layout.a_2.m(insetsHolder.systemInsets, sides),
                )
                val contentState = primary as ContentState
                // The toggle is read as State and its value is cast to Boolean?, so a null value
                // reaches stateRow unchanged.
                val toggleState: State<*> = secondary as MutableState<*>

                // Row holding the content, padded by the scaffold and the window insets.
                composerImpl.startReplaceableGroup(693286680)
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val constructor = ComposeUiNode.Constructor
                val skippableContent = androidx.compose.ui.layout.a_2.l(insetModifier)
                if (composerImpl.applier !is Applier<*>) {
                    Helpers.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                Helpers.updateNode(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Helpers.updateNode(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                invokeMaterialized(0, skippableContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // Reading toggleState.value during composition subscribes this body to that state,
                // so a change to it recomposes the row.
                Helpers.stateRow(contentState.data, toggleState.value as Boolean?, composerImpl, 8)
                // Same closing order as the sheet column: the call passing true ends the node, and
                // the false calls unwind the groups around it.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
            }
            3 -> {
                // Case 3 and all other indices go through columnContent, which branches on
                // caseIndex again to pick the menu or the sheet.
                columnContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            }
            else -> {
                columnContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            }
        }
        return Unit
    }
}
