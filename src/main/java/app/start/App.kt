package app.start

import android.app.Application
import app.language.ModelSource

/** The app process: one model source, so that the screenshot screen reads in the language chosen on the home screen. */
class App : Application() {
    /**
     * There is one instance per process; both activities reach it through application as App.
     */
    val modelSource = ModelSource()
}
