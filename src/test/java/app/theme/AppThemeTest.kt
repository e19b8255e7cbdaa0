/*
 * Checks which ColorScheme and Typography AppTheme.ApplyTheme hands to its content under day and
 * night configuration, its dark and dynamic flags, and the API level. seen composes a call into a
 * detached LayoutNode inside ProvideAndroidCompositionLocals and captures MaterialTheme's values
 * from a content lambda; scheme wraps it for ApplyTheme with the given flags and defaults. Dynamic
 * schemes are compared role by role with values read from w3.d_2.U1(context) and G.c_2, and static
 * ones by identity with AppTheme's light and dark schemes. The last test checks that the home
 * screen's capture card paints the scheme's surface and onSurface colors.
 */
package app.theme

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.composeInto
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import app.start.MainActivity
import app.testing.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

@RunWith(AppRunner::class)
class AppThemeTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Composes [call] as the host does and returns the scheme and typography its content saw. */
    private fun seen(call: ((Any?, Any?) -> Any?) -> Unit): Pair<ColorScheme, Typography> {
        var seen: Pair<ColorScheme, Typography>? = null
        // The lambda has the two-argument shape passed to ApplyTheme and records what
        // MaterialTheme resolves at that point in the tree.
        val content: (Any?, Any?) -> Any? = { _, _ -> seen = MaterialTheme.colorScheme to MaterialTheme.typography; Unit }
        // If the content lambda is not called during this composition, seen stays null and the !!
        // below throws.
        composeInto(LayoutNode()) { ProvideAndroidCompositionLocals(context) { call(content) } }
        return seen!!
    }

    private fun scheme(dark: Boolean, dynamic: Boolean, defaults: Int) =
        seen { AppTheme.ApplyTheme(dark, dynamic, it, currentComposer, 384, defaults) }.first

    /**
     * Turns each role's Compose Color into its packed long; for sRGB colors the ARGB value sits in
     * the upper 32 bits, which is why the checks below shift by 32.
     */
    private fun ColorScheme.roles(vararg roles: ColorScheme.() -> androidx.compose.ui.graphics.Color) = roles.map { it().value.toLong() }

    @Test
    fun screensSeeTheDevicePaletteAndAppTypography() {
        // ScreenContentLambda mode 1's call: darkTheme and dynamicColor left to their defaults, in day mode.
        val (scheme, typography) = seen { AppTheme.ApplyTheme(false, false, it, currentComposer, 384, 3) }
        val p = w3.d_2.U1(context)
        // Background and surface both take p.a, and surfaceTint repeats primary's p.n.
        assertEquals(listOf(p.n, p.k, p.a, p.a, p.d, p.n, p.i), scheme.roles({ primary }, { onPrimary }, { background }, { surface }, { inverseSurface }, { surfaceTint }, { outline }))
        // The typography must be AppTypography's own instance, not an equal copy.
        assertSame(AppTypography.typography, typography)
    }

    @Test
    fun schemeFollowsNightModeArgumentDynamicFlagAndApiLevel() {
        // With defaults 0 and dynamic off, the dark argument alone chooses between the two static
        // schemes.
        assertSame(AppTheme.lightColorScheme, scheme(false, false, 0))
        assertSame(AppTheme.darkColorScheme, scheme(true, false, 0))
        // The static schemes' roles line up with the constructor (red error, white on-error, black scrim).
        assertEquals(listOf(0xFFBA1A1AL, 0xFFFFFFFFL, 0xFF000000L), AppTheme.lightColorScheme.roles({ error }, { onError }, { scrim }).map { it ushr 32 })
        val p = w3.d_2.U1(context)
        // Background and surface share p.e, and onSurface and inverseSurface share p.c; the last
        // six roles come from G.c_2.
        val dynamicDark = listOf(p.m, p.e, p.e, p.c, p.c, p.d, p.h, G.c_2.a, G.c_2.c, G.c_2.b, G.c_2.d, G.c_2.e, G.c_2.f)
        fun ColorScheme.darkRoles() = roles({ primary }, { background }, { surface }, { onSurface }, { inverseSurface }, { inverseOnSurface },
            { outline }, { error }, { onError }, { errorContainer }, { onErrorContainer }, { outlineVariant }, { scrim })
        assertEquals(dynamicDark, scheme(true, true, 0).darkRoles())
        // Below API 31 there is no device palette.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        try {
            assertSame(AppTheme.lightColorScheme, scheme(false, true, 0))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        // From here on the configuration is night; the + prefix adds to the current qualifiers.
        RuntimeEnvironment.setQualifiers("+night")
        // Under night, defaults 3 gives the dynamic dark scheme although false is passed for both
        // flags, while defaults 1 gives the static dark scheme.
        assertEquals(dynamicDark, scheme(false, false, 3).darkRoles())
        assertSame(AppTheme.darkColorScheme, scheme(false, false, 1))
        // A restart recomposes with the flags it captured, not with the configuration's.
        assertSame(AppTheme.lightColorScheme, seen { AppThemeRestartLambda(false, false, it, 384, 0)(currentComposer, 0) }.first)
    }

    @Test
    fun homeScreenPaintsTheDayOrNightScheme() {
        shadowOf(context).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        ShadowSettings.setCanDrawOverlays(true)
        for (dark in listOf(false, true)) {
            // Night is added only before the second pass, so the first pass runs in day mode; each
            // pass builds a new MainActivity.
            if (dark) RuntimeEnvironment.setQualifiers("+night")
            // The capture card's header: icon, title, toggle (the first button).
            val header = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView.touchables[0].parent as ViewGroup
            // The card color is the background of the header's parent, and the title is the
            // header's second child.
            val shown = listOf(((header.parent as ViewGroup).background as GradientDrawable).color!!.defaultColor, (header.getChildAt(1) as TextView).currentTextColor)
            // Expected colors come from the dynamic scheme for the same mode; toLong then shl 32
            // puts each ARGB int in the upper bits, matching the packed form.
            assertEquals(scheme(dark, true, 0).roles({ surface }, { onSurface }), shown.map { it.toLong() shl 32 })
        }
    }
}
