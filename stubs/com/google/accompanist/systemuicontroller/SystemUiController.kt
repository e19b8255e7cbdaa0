// Stand-in for accompanist-systemuicontroller (com.google.accompanist.systemuicontroller): colours the real window's status bar.
package com.google.accompanist.systemuicontroller

import android.view.Window
import android.view.WindowInsetsController
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

interface SystemUiController {
    fun setStatusBarColor(color: Color)
}

class AndroidSystemUiController(private val window: Window) : SystemUiController {
    /**
     * Accompanist also takes a darkIcons argument, defaulting to luminance above 0.5; here the
     * colour's luminance always decides.
     */
    override fun setStatusBarColor(color: Color) {
        val argb = color.toArgb()
        window.statusBarColor = argb
        // Dark icons on a light bar.
        val light = android.graphics.Color.luminance(argb) > 0.5f
        window.insetsController?.setSystemBarsAppearance(
            if (light) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    }
}
