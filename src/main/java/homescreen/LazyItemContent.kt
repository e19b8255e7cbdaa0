/*
 * Renders one row of the home screen's lazy list, and the item's HomeItem type picks a capture
 * toggle card, a language card or an alternate mode card. Each card sits in its own replaceable
 * group. The cards read flag and the selections from HomeState, plus the shared
 * ScreenShotService.alternateMode. Their clicks go to PermissionAction or to remembered
 * EventAction lambdas built from onEvent. Change bits are worked out first so an unchanged row can
 * be skipped.
 */
package homescreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.capture.R
import com.google.accompanist.permissions.PermissionState
import com.lingshot.screencapture.service.ScreenShotService
import common.ToggleOptionCard
import events.EventAction
import home.HomeState
import icons.fitScreenIcon
import items.HomeItem

class LazyItemContent(
    val items: List<Any?>,
    val state: HomeState,
    val onEvent: (Any?) -> Unit,
    val permissionState: PermissionState?,
    val rationale: String,
    val context: Context,
    val activity: Activity?,
    val launcher: ActivityResultLauncher<Intent>,
) : (Any, Int, Composer, Int) -> Unit {

    /**
     * Items must hold HomeItem values and index must lie within items, otherwise the cast or the
     * lookup throws.
     */
    override fun invoke(scope: Any, index: Int, composer: Composer, changed: Int) {
        // changed packs a 3-bit slot per parameter, and a zero slot means unknown, so the composer
        // is asked: scope becomes 4 if changed or 2 if same, and index becomes 32 or 16.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((dirty and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Nothing changed and the composer may skip this item
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The ordinal of the item's type chooses the content: 0 is the capture card, 1 the
        // language card, 2 the alternate mode card, and anything else an empty group.
        val ordinal = (items[index] as HomeItem).type.ordinal
        val state = this.state
        when (ordinal) {
            0 -> {
                // Each branch has its own group key, so the composer keeps their slots apart when
                // a row changes type.
                composer.startReplaceableGroup(-321296470)
                // The icon is built on first use and stored in the shared fitScreenIcon, so later
                // rows and recompositions reuse it.
                val icon = fitScreenIcon ?: buildFitScreenIcon().also {
                    fitScreenIcon = it
                }
                val flag = state.flag
                // The two booleans come from flag and alternateMode. Flag true with alternateMode
                // false gives true, true; both true gives false, false; flag false gives true,
                // false. The click action is kind 1, which in PermissionAction ends by clearing
                // alternateMode.
                ToggleOptionCard(
                    icon,
                    R.drawable.capture_card_image,
                    R.string.capture_card_title,
                    R.string.capture_card_text,
                    !flag || !ScreenShotService.alternateMode,
                    !ScreenShotService.alternateMode && flag,
                    PermissionAction(permissionState, rationale, context, activity, state, onEvent, launcher, 1),
                    null,
                    composer,
                    0,
                    128,
                )
                composer.endReplaceableGroup()
            }
            1 -> {
                composer.startReplaceableGroup(-321299077)
                val firstSelection = state.firstSelection
                val secondSelection = state.secondSelection
                composer.startReplaceableGroup(-321298839)
                val onEvent = this.onEvent
                // The action is cached in the slot table and rebuilt only when onEvent is a new
                // instance or the slot is still empty, so LanguageCard gets the same lambda across
                // recompositions.
                val firstChanged = composer.changedInstance(onEvent)
                var firstRemembered = composer.rememberedValue()
                if (firstChanged || firstRemembered == Composer.Empty) {
                    firstRemembered = EventAction(1, onEvent)
                    composer.updateRememberedValue(firstRemembered)
                }
                @Suppress("UNCHECKED_CAST")
                val firstAction = firstRemembered as () -> Unit
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-321298652)
                val secondChanged = composer.changedInstance(onEvent)
                var secondRemembered = composer.rememberedValue()
                if (secondChanged || secondRemembered == Composer.Empty) {
                    secondRemembered = EventAction(2, onEvent)
                    composer.updateRememberedValue(secondRemembered)
                }
                @Suppress("UNCHECKED_CAST")
                val secondAction = secondRemembered as () -> Unit
                composer.endReplaceableGroup()
                LanguageCard(firstSelection, secondSelection, firstAction, secondAction, null, composer, 0, 16)
                composer.endReplaceableGroup()
            }
            2 -> {
                composer.startReplaceableGroup(-321298405)
                val flag = state.flag
                // Flag false gives true, false, and flag true passes alternateMode for both. The
                // action is kind 0, which ends by setting alternateMode to true.
                AlternateModeCardButton(
                    if (flag) ScreenShotService.alternateMode else true,
                    ScreenShotService.alternateMode && flag,
                    null,
                    PermissionAction(permissionState, rationale, context, activity, state, onEvent, launcher, 0),
                    composer,
                    0,
                    4,
                )
                composer.endReplaceableGroup()
            }
            else -> {
                // An empty group keeps unknown item types in the same group structure as the other
                // branches.
                composer.startReplaceableGroup(-321294222)
                composer.endReplaceableGroup()
            }
        }
    }

    /**
     * Builds a 24 by 24 filled black vector of four corner brackets around a central 12 by 8
     * rectangle spanning x 6 to 18 and y 8 to 16.
     */
    private fun buildFitScreenIcon(): ImageVector {
        val builder = ImageVector.Builder(
            name = "Filled.FitScreen", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        )
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        path.moveTo(17.0f, 4.0f)
        path.horizontalLineToRelative(3.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(-2.0f)
        path.lineTo(20.0f, 6.0f)
        path.horizontalLineToRelative(-3.0f)
        path.lineTo(17.0f, 4.0f)
        path.close()
        path.moveTo(4.0f, 8.0f)
        path.lineTo(4.0f, 6.0f)
        path.horizontalLineToRelative(3.0f)
        path.lineTo(7.0f, 4.0f)
        path.lineTo(4.0f, 4.0f)
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(2.0f)
        path.close()
        path.moveTo(20.0f, 16.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(-3.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(3.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.verticalLineToRelative(-2.0f)
        path.horizontalLineToRelative(-2.0f)
        path.close()
        path.moveTo(7.0f, 18.0f)
        path.lineTo(4.0f, 18.0f)
        path.verticalLineToRelative(-2.0f)
        path.lineTo(2.0f, 16.0f)
        path.verticalLineToRelative(2.0f)
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(3.0f)
        path.verticalLineToRelative(-2.0f)
        path.close()
        path.moveTo(18.0f, 8.0f)
        path.lineTo(6.0f, 8.0f)
        path.verticalLineToRelative(8.0f)
        path.horizontalLineToRelative(12.0f)
        path.lineTo(18.0f, 8.0f)
        path.close()
        builder.addPath(pathData = path.nodes, fill = fill)
        return builder.build()
    }
}
