package app.ui.options

import androidx.compose.ui.graphics.vector.ImageVector

// A choice of an option list: its icon and title string.
data class SelectableOption(val icon: ImageVector, val titleRes: Int)
