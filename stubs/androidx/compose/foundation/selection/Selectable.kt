// Stand-in for Compose foundation's Modifier.selectable (androidx.compose.foundation.selection).
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.record

fun Modifier.selectable(selected: Boolean, onClick: () -> Unit) = record("selectable", selected, onClick)
