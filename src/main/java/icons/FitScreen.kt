package icons

import androidx.compose.ui.graphics.vector.ImageVector

// The fit-screen icon, built on first use by homescreen.LazyItemContent.
var fitScreenIcon: ImageVector? = null
