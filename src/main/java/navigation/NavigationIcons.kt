package navigation

import app.screenshot.ui.ScreenContentLambda

// The back-navigation icon, as an icon button's content.
object NavigationIcons {
    /**
     * Reuses the screen's fourth content lambda as the back icon.
     */
    val backIcon = ScreenContentLambda.CONTENT_FOURTH
}
