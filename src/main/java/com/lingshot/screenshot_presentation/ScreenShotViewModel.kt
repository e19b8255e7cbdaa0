/*
 * Holds the screenshot screen's state flow, seeded with the optional bitmap, and the job of the
 * load in progress.
 */
package com.lingshot.screenshot_presentation

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import app.ocr.Recognizer
import app.screenshot.ui.ScreenShotEventHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import presentation.ScreenShotState

// The screenshot screen's state; events reach it through onEvent.
class ScreenShotViewModel(val recognizer: Recognizer, screenshot: Bitmap? = null) : ViewModel() {
    val screenshotStateFlow = MutableStateFlow(ScreenShotState(screenshot))
    var currentJob: Job? = null
    /**
     * Built from this class, the name onEvent and its JVM signature taking a ScreenShotEvent.
     */
    val onEvent = ScreenShotEventHandler(
        1, this, ScreenShotViewModel::class.java, "onEvent", "onEvent(Lpresentation/ScreenShotEvent;)V", 0,
    )
}
