/*
 * Composable content for the screenshot screen's bar, bound to the current ScreenShotState and a
 * navigation callback. Both modes wrap their callbacks around onNavigate and remember them per
 * call site, so child composables keep the same callback objects across recompositions until
 * onNavigate changes. Mode 0 passes the bar type and two such callbacks to TopBarActions; the
 * other mode draws ScreenShotToolbar for the given ActionImage, and only for the STANDARD bar
 * type.
 */
package app.screenshot.ui

import actions.EventTrigger
import kotlin.jvm.internal.Lambda
import model.ActionImage
import model.BarType
import presentation.ScreenShotState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import ui.Composables
import util.EventForwarder

// Bar content; modo picks the TopAppBar actions or the toolbar.
class TopAppBarContent(
    @JvmField
    val state: ScreenShotState,
    @JvmField
    val onNavigate: (Any?) -> Any?,
    @JvmField
    val modo: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * The arguments arrive untyped: composer must be a ComposerImpl, changed must be a Number in
     * mode 0, and scope must be an ActionImage in the other mode, or the casts throw; scope is
     * ignored in mode 0 and the result is always Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        // Composer.Empty is what rememberedValue returns for a slot that holds nothing yet.
        val empty = Composer.Empty
        val onNavigate = this.onNavigate
        val state = this.state
        when (modo) {
            // TopAppBar
            0 -> {
                val changedFlags = (changed as Number).toInt()
                // With mask 0x51 matching 16, the inputs are reported unchanged; if the composer
                // is also skipping, the earlier output stands.
                if ((changedFlags and 0x51) == 16) {
                    val skippable = composer as ComposerImpl
                    if (skippable.skipping) {
                        skippable.skipToGroupEnd()
                        return Unit
                    }
                }
                val barType = state.barType
                val impl = composer as ComposerImpl
                // Each remembered callback sits in its own replaceable group with a fixed key,
                // which keeps its slot apart from the others; changed, rememberedValue and
                // updateRememberedValue must run in this order inside that group.
                impl.startReplaceableGroup(236651524)
                val selectChanged = impl.changed(onNavigate)
                var onSelect = impl.rememberedValue()
                // On the first composition the slot is Empty, so a new forwarder is built and
                // stored; later, with the same onNavigate, it is reused, and a different
                // onNavigate makes changed true and builds a replacement.
                if (selectChanged || onSelect === empty) {
                    onSelect = EventForwarder(9, onNavigate)
                    impl.updateRememberedValue(onSelect)
                }
                impl.end(false)
                impl.startReplaceableGroup(236651661)
                val readChanged = impl.changed(onNavigate)
                var onRead = impl.rememberedValue()
                if (readChanged || onRead === empty) {
                    onRead = EventTrigger(4, onNavigate)
                    impl.updateRememberedValue(onRead)
                }
                impl.end(false)
                Composables.TopBarActions(
                    barType,
                    onSelect as (Any?) -> Any?,
                    null,
                    onRead as () -> Any?,
                    impl,
                    0,
                    4
                )
            }
            else -> {
                val actionImage = scope as ActionImage
                // For any other bar type this branch draws nothing and opens none of the groups
                // below.
                if (state.barType == BarType.STANDARD) {
                    val drawing = state.secondary
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(-111478867)
                    val brushClickChanged = impl.changed(onNavigate)
                    var onBrushClick = impl.rememberedValue()
                    if (brushClickChanged || onBrushClick === empty) {
                        onBrushClick = EventForwarder(10, onNavigate)
                        impl.updateRememberedValue(onBrushClick)
                    }
                    impl.end(false)
                    impl.startReplaceableGroup(-111478671)
                    val brushApplyChanged = impl.changed(onNavigate)
                    var onBrushApply = impl.rememberedValue()
                    if (brushApplyChanged || onBrushApply === empty) {
                        onBrushApply = EventForwarder(11, onNavigate)
                        impl.updateRememberedValue(onBrushApply)
                    }
                    impl.end(false)
                    impl.startReplaceableGroup(-111478520)
                    val clearChanged = impl.changed(onNavigate)
                    var onClear = impl.rememberedValue()
                    if (clearChanged || onClear === empty) {
                        onClear = EventTrigger(5, onNavigate)
                        impl.updateRememberedValue(onClear)
                    }
                    impl.end(false)
                    // The secondary drawing state (the brush's strokes) is passed as the toolbar's drawing.
                    Composables.ScreenShotToolbar(
                        actionImage,
                        drawing,
                        onBrushClick as (Any?) -> Any?,
                        onBrushApply as (Any?) -> Any?,
                        null,
                        onClear as () -> Any?,
                        impl,
                        72,
                        16
                    )
                }
            }
        }
        return Unit
    }
}
