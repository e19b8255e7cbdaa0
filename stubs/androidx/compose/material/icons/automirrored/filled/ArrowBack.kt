// Stand-in for Material icons' auto-mirrored set (androidx.compose.material.icons.automirrored.filled).
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon

/**
 * Rebuilt per read; library caches it.
 */
val Icons.AutoMirrored.Filled.ArrowBack get() =
    materialIcon("AutoMirrored.Filled.ArrowBack", "M20,11H7.83l5.59,-5.59L12,4l-8,8 8,8 1.41,-1.41L7.83,13H20v-2z")
