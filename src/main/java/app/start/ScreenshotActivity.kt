/*
 * Shows the screenshot screen for the frame the capture service holds when the activity is
 * created. onCreate builds the OCR recognizer over the shared model source, wraps recognizer and
 * frame in the view model, and provides that model to the composables through a composition local.
 */
package app.start

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ocr.OcrRecognizer
import app.screenshot.ui.ScreenContentLambda
import com.google.mlkit.nl.languageid.LanguageIdentifier
import com.lingshot.screencapture.service.ScreenShotService
import com.lingshot.screenshot_presentation.ScreenShotViewModel
import ui.Composables

/** The screenshot screen for the latest captured frame, reading its text with the OCR recognizer. */
class ScreenshotActivity : Activity(), LifecycleOwner, OnBackPressedDispatcherOwner {
    override val lifecycle = Lifecycle()
    override val onBackPressedDispatcher = OnBackPressedDispatcher { finish() }
    lateinit var viewModel: ScreenShotViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language identifier is an anonymous object that overrides nothing.
        val recognizer = OcrRecognizer((application as App).modelSource, object : LanguageIdentifier {})
        // The frame is read once; later captures do not reach this screen.
        viewModel = ScreenShotViewModel(recognizer, ScreenShotService.screenshot.value)
        // Set straight to RESUMED; nothing in this class moves it afterwards.
        lifecycle.currentState = Lifecycle.State.RESUMED
        setContent {
            // Composables below read the view model from this local rather than through
            // parameters.
            CompositionLocalProvider(Composables.LocalScreenModel provides viewModel) {
                ScreenContentLambda.CONTENT_ALT(currentComposer, 0)
            }
        }
    }

    // The system back button reaches the app's back callbacks, else finishes.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        // Clears the view model before the activity is destroyed.
        viewModel.clear()
        super.onDestroy()
    }
}
