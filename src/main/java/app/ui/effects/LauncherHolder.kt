package app.ui.effects

import androidx.activity.result.ActivityResultLauncher

// Holds the launcher a registry handed out, so that the effect's dispose can unregister it.
class LauncherHolder {
    /**
     * Null until a launcher has been registered into it.
     */
    var launcher: ActivityResultLauncher<Any?>? = null
}
