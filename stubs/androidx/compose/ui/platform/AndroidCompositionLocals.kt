// Stand-in for Compose UI's Android composition locals (androidx.compose.ui.platform): LocalContext, LocalConfiguration, LocalDensity.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density

@JvmField
val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

/**
 * Compose declares this with compositionLocalOf and a never-equal policy, not as a static local.
 */
@JvmField
val LocalConfiguration = staticCompositionLocalOf<Configuration> { error("CompositionLocal LocalConfiguration not present") }

val LocalDensity = staticCompositionLocalOf<Density> { error("CompositionLocal LocalDensity not present") }

/** Provides the context, its configuration and its display density to content (the host calls it). */
fun ProvideAndroidCompositionLocals(context: Context, content: () -> Unit) = CompositionLocalProvider(
    LocalContext provides context,
    LocalConfiguration provides context.resources.configuration,
    LocalDensity provides object : Density {
        override val density = context.resources.displayMetrics.density
    },
    content = content,
)

/** DisposableSaveableStateRegistry's dispose hook (onDispose { a() }). */
class i0_2(val a: () -> Any?)
