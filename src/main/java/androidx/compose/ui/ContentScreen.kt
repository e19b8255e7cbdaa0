/*
 * Lays out the screenshot screen, driven by the model's state flow, which is mirrored into Compose
 * state so that every part reads one snapshot per recomposition. Most user actions go back to the
 * model as ScreenShotEvents; brush strokes instead update the flow directly. A new recognition
 * result schedules the sheet, and the sheet's visibility decides whether the apps column is
 * composed.
 */
package androidx.compose.ui

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.f0_2
import androidx.compose.material3.g2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.compose.ui.ComposeSwitchLambda
import app.mellarix.CropWindow
import app.ocr.RecognitionFailure
import app.screenshot.ui.FinishActivityComposable
import app.screenshot.ui.TopAppBarContent
import app.ui.DelayedActionSuspend
import app.ui.animation.ComposeLambda
import drawing.DrawingState
import kotlinx.coroutines.flow.update
import model.ActionImage
import presentation.CropRegionChanged
import presentation.ScreenShotEvent
import presentation.TextChanged
import screen.ScreenModel

// The screenshot screen: top bar (close, read, bar type), toolbar, cropper with its overlay and drawings (in the height
// the others leave), the text read, and the sheet of apps that opens half a second after a successful reading.
@Suppress("UNUSED_PARAMETER")
fun ContentScreen(model: ScreenModel, modifier: Modifier?, composer: Composer, changed: Int, defaultsMask: Int) {
    // Starts from the flow's current value so the first frame has a state before collection
    // begins; keying on model gives a new model a fresh holder.
    val holder = remember(model) { mutableStateOf(model.screenshotStateFlow.value) }
    // Copies every emission into holder; the effect restarts for a new model and stops when the
    // screen leaves composition.
    LaunchedEffect(model) { model.screenshotStateFlow.collect { holder.value = it } }
    val state = holder.value
    // Remembered per model so children get the same lambda; anything that is not a ScreenShotEvent
    // fails the cast.
    val onNavigate = remember(model) { { event: Any? -> model.onEvent(event as ScreenShotEvent) } }
    val context = LocalContext.current
    // Kept across recompositions so the sheet's visibility is not reset by a state change.
    val sheet = remember(model) { f0_2(g2_2()) }
    // Restarts for each new result; a null result launches nothing, and leaving composition
    // cancels a pending delayed action.
    LaunchedEffect(state.result) { state.result?.let { DelayedActionSuspend(it, sheet)(this) } }
    Column(modifier = (modifier ?: Modifier).fillMaxSize()) {
        TopAppBar(
            title = {},
            navigationIcon = { FinishActivityComposable(context as? Activity, 0)(currentComposer, 0) },
            actions = { TopAppBarContent(state, onNavigate, 0)(this, currentComposer, 0) },
        )
        // The toolbar variant takes the selected action as its first argument.
        TopAppBarContent(state, onNavigate, 1)(state.action, currentComposer, 0)
        // The brush's strokes go to the secondary drawing until they are applied.
        val onStroke = { stroke: List<Long> -> model.screenshotStateFlow.update { it.copy(secondary = DrawingState(it.secondary.strokes + listOf(stroke))) } }
        // The weight lets the cropper take the height left over; strokes already applied come
        // first, then the pending ones.
        CropWindow(
            state.screenshot, { model.onEvent(CropRegionChanged(it)) }, ComposeLambda(state, 3), Modifier.weight(1f),
            state.primary.strokes + state.secondary.strokes, onStroke.takeIf { state.action == ActionImage.BRUSH },
        )
        if (state.loading) CircularProgressIndicator()
        (state.result as? RecognitionFailure)?.message?.let { Text(text = it) }
        // A null text shows as empty, and each edit is sent back as TextChanged rather than kept
        // locally.
        OutlinedTextField(value = state.text ?: "", onValueChange = { model.onEvent(TextChanged(it)) })
        // The apps content is composed only while the sheet reports itself visible.
        if (sheet.a.isVisible) Column { ComposeSwitchLambda(4, model, context)(this, currentComposer, 0) }
    }
}
