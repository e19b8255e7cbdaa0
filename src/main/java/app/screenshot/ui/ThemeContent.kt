package app.screenshot.ui

import androidx.compose.runtime.Composer

// The screenshot screen as the theme's content.
object ThemeContent {
    /**
     * Both arguments are cast, so callers must pass a Composer and an Int.
     */
    val content: (Any?, Any?) -> Any? = { composer, changed -> ScreenContentLambda.CONTENT_DEFAULT(composer as Composer, changed as Int) }
}
