/*
 * Unit tests for the text and graphics helpers, run with AppRunner and Robolectric's resources.
 * They cover locales, per-span font resolution, text panels, vector attribute parsing, glyph and
 * path utilities, animation factories and a cached icon. Composable code goes through compose, so
 * a test reads what was emitted (text, props, images) from the new root's children in call order.
 * The tests share nothing except one static field. The icon test clears that field first, because
 * it expects its own first build to fill it.
 */
package text

import android.content.res.XmlResourceParser
import android.graphics.PointF
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.LocaleSpan
import androidx.compose.runtime.composeInto
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidPathMeasure
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.PlatformResolveInterceptor
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.AndroidTextPaint
import app.compose.ui.ComposeSwitchLambda
import app.testing.AppRunner
import app.ui.AutoFixHighIcon
import app.ui.animation.AnimationRenderer
import app.ui.animation.AnimatorState
import app.ui.animation.ComposeLambda
import app.ui.animation.PathMeasureFactory
import app.ui.animation.RenderLambda
import app.ui.animation.StateHolder
import locale.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import parser.AndroidVectorParser
import path.CubicSegment
import path.Glyph
import path.PathCache
import span.CustomTypefaceSpan

@RunWith(AppRunner::class)
class TextGraphicsHelpersTest {
    /**
     * Composes content into a detached LayoutNode and returns it. Nodes emitted at the top level
     * become its children.
     */
    private fun compose(content: () -> Unit) = LayoutNode().also { composeInto(it, content) }

    @Test
    fun localesGoToSpanAndPaintInOrder() {
        // The two locales are in a set order, so the checks prove that both the span and the paint
        // keep Japan before US.
        val locales = listOf(java.util.Locale.JAPAN, java.util.Locale.US)
        val list = LocaleList(locales.map { Locale(AndroidLocale(it)) })
        val expected = android.os.LocaleList(*locales.toTypedArray())
        assertEquals(expected, (LocaleHelper.toLocaleSpan(list) as LocaleSpan).locales)
        assertEquals(expected, AndroidTextPaint(0).also { LocaleHelper.applyTextLocales(it, list) }.textLocales)
    }

    @Test
    fun spanFontIsResolvedThroughTheParagraph() {
        // ComposeSwitchLambda case 1 sets a span's font with the paragraph's resolver, ComposeLambda kind 1.
        val requests = ArrayList<TypefaceRequest>()
        // This result is not a TypefaceResult.Immutable. The test expects only such results to be
        // recorded on the paragraph, while the span still gets their value, MONOSPACE.
        val loading = object : TypefaceResult { override val value: Any = Typeface.MONOSPACE }
        // Each request is logged in order. The 300 given to the interceptor is added to the
        // weight, so Normal 400 arrives as 700 and FontWeight(100) as 400.
        val resolver = FontFamilyResolverImpl(PlatformResolveInterceptor(300)) {
            requests += it
            // Italic requests (style value 1) get the non-immutable result, and all others get an
            // immutable SERIF.
            if (it.fontStyle.value == 1) loading else TypefaceResult.Immutable(Typeface.SERIF)
        }
        val paragraph = AndroidParagraphIntrinsics(resolver)
        val text = SpannableString("abcdef")
        val setFont = ComposeSwitchLambda(1, text, ComposeLambda(paragraph, 1))
        // single() also proves that spans set on neighbouring ranges do not overlap: exactly one
        // CustomTypefaceSpan covers character i.
        fun spanAt(i: Int) = text.getSpans(i, i + 1, CustomTypefaceSpan::class.java).single()

        setFont(SpanStyle(), 0, 2)
        // Unset fields: Normal weight (plus the bold-text adjustment), style 0, synthesis 1.
        assertEquals(TypefaceRequest(null, FontWeight(700), FontStyle(0), FontSynthesis(1), null), requests[0])
        assertSame(Typeface.SERIF, spanAt(0).typeface)
        assertEquals(2, text.getSpanEnd(spanAt(0)))
        // An immutable result leaves the paragraph's list of resolved typefaces empty.
        assertNull(paragraph.resolvedTypefaces)

        val family = w0.q_2.c
        // With every field set, the family, italic style and synthesis 0 reach the request as
        // given; only the weight is adjusted.
        setFont(SpanStyle(FontWeight(100), FontStyle(1), FontSynthesis(0), family), 2, 4)
        assertEquals(TypefaceRequest(family, FontWeight(400), FontStyle(1), FontSynthesis(0), null), requests[1])
        assertSame(Typeface.MONOSPACE, spanAt(2).typeface)
        val first = paragraph.resolvedTypefaces!!
        assertSame(loading, first.resolveResult)
        setFont(SpanStyle(fontStyle = FontStyle(1)), 4, 5)
        // A second italic request puts its result at the head and links the earlier one as next,
        // so the newest comes first.
        assertSame(first, paragraph.resolvedTypefaces!!.next)

        // With a resolver that returns null, a span is still added, but it carries a null
        // typeface.
        ComposeSwitchLambda(1, text, { _: Any?, _: Any?, _: Any?, _: Any? -> null })(SpanStyle(), 5, 6)
        assertNull(spanAt(5).typeface)
    }

    @Test
    fun panelUpdatesRecomposeTheirTextField() {
        val style = TextStyle(fontSize = w3.d_2.q2(18))
        val root = compose {
            PanelUpdateA("first", Modifier, style, { it }, 1, true, 2, 1, 0, 0)(currentComposer, 0)
            PanelUpdateB("second", Modifier, style, { it }, 1, true, 2, 1, 0, 64)(currentComposer, 0)
        }
        assertEquals(listOf("first", "second"), root.children.map { it.text })
        // Both calls pass 2. They differ in the panel used and in the last argument (0 versus 64),
        // and the second node ends up with Int.MAX_VALUE.
        assertEquals(listOf(2, Int.MAX_VALUE), root.children.map { it.props["maxLines"] })
        assertSame(style, root.children[0].props["style"])
    }

    @Test
    fun vectorParserReadsPresentAttributesAndGathersConfigurations() {
        val context = RuntimeEnvironment.getApplication()
        // The array is sorted, so each attribute's position in the TypedArray is found with
        // indexOf below rather than taken from this listing order.
        val ids = intArrayOf(android.R.attr.src, android.R.attr.fillAlpha, android.R.attr.fillType).sortedArray()
        // A drawable with per-density variants: its array changes with the density (0x1000).
        val xml = Robolectric.buildAttributeSet().addAttribute(android.R.attr.src, "@android:drawable/ic_delete")
            .addAttribute(android.R.attr.fillAlpha, "0.5").addAttribute(android.R.attr.fillType, "1").build() as XmlResourceParser
        val parser = AndroidVectorParser(xml)
        val array = context.resources.obtainAttributes(xml, ids)
        assertEquals(0.5f, parser.getFloatAttribute(array, "fillAlpha", ids.indexOf(android.R.attr.fillAlpha), 1f))
        assertEquals(0x1000, parser.config)
        assertEquals(1, parser.getIntAttribute(array, "fillType", ids.indexOf(android.R.attr.fillType), 0))
        // Absent from the XML: the default, though the index holds a value.
        assertEquals(1f, parser.getFloatAttribute(array, "strokeAlpha", ids.indexOf(android.R.attr.fillAlpha), 1f))
        // Ints work the same way: strokeLineCap is absent from the XML, so the default 7 wins over
        // fillType's 1, which is stored at that index.
        assertEquals(7, parser.getIntAttribute(array, "strokeLineCap", ids.indexOf(android.R.attr.fillType), 7))
        // A theme attribute changes with the UI mode (0x200): its bits join the others.
        val themed = Robolectric.buildAttributeSet().addAttribute(android.R.attr.fillColor, "?android:attr/colorPrimary").build()
        parser.obtainAttributes2(context.resources, context.theme, themed, intArrayOf(android.R.attr.fillColor))
        // 0x1000 from the density-dependent reads plus 0x200 from the theme attribute gives
        // 0x1200, which is 4608 in decimal, as toString shows.
        assertEquals(0x1200, parser.config)

        val twin = AndroidVectorParser(xml)
        assertNotEquals(parser, twin)
        twin.addConfig(0x200)
        twin.addConfig(0x1000)
        // Equality needs only the same XML parser and the same bits; the order in which the bits
        // were added does not matter.
        assertEquals(parser, twin)
        assertEquals(0x1200 + 31 * xml.hashCode(), parser.hashCode())
        assertEquals("AndroidVectorParser(xmlParser=$xml, config=4608)", parser.toString())
    }

    @Test
    fun pathHelpers() {
        val glyph = Glyph(arrayListOf<Any>(), 'a', 1.0, "Serif", "Bold")
        // Only character, style and family make the hash.
        assertEquals(glyph.hashCode(), Glyph(arrayListOf<Any>(Any()), 'a', 9.0, "Serif", "Bold").hashCode())
        // hashOf takes the character, then the fifth constructor argument, then the fourth.
        assertEquals(Glyph.hashOf('a', "Bold", "Serif"), glyph.hashCode())
        // Swapping the two strings changes the hash, so they are not combined symmetrically.
        assertNotEquals(glyph.hashCode(), Glyph(arrayListOf<Any>(), 'a', 1.0, "Bold", "Serif").hashCode())
        assertNotEquals(glyph.hashCode(), Glyph(arrayListOf<Any>(), 'b', 1.0, "Serif", "Bold").hashCode())

        assertEquals(20, PathCache.INSTANCE.cache.maxSize())
        // The constructor takes cp1, cp2 and then the end point, but toString prints the end point
        // v first, each coordinate with two decimals.
        assertEquals("v=5.00,6.00 cp1=1.00,2.00 cp2=3.50,4.00", CubicSegment(PointF(1f, 2f), PointF(3.5f, 4f), PointF(5f, 6f)).toString())
    }

    @Test
    fun animationFactoriesAndRenderReplay() {
        val made = listOf(PathMeasureFactory.pathMeasure, PathMeasureFactory.unit, PathMeasureFactory.stateHolder, PathMeasureFactory.animator).map { it() }
        assertEquals(listOf(AndroidPathMeasure::class, Unit::class, StateHolder::class, AnimatorState::class), made.map { it::class })

        val sizes = ArrayList<Any?>()
        // The renderer must hand the given width and height, 24 and 12, to the draw lambda as its
        // first two arguments.
        compose { RenderLambda(AnimationRenderer(), "v", 24f, 12f, { w: Any?, h: Any?, _: Any?, _: Any? -> sizes.addAll(listOf(w, h)) }, 0)(currentComposer, 0) }
        assertEquals(listOf(24f, 12f), sizes)
    }

    @Test
    fun autoFixHighVectorIsBuiltOnceAndCached() {
        // Cleared so that the first AUTO_FIX_HIGH call in this test builds the vector and stores
        // it here.
        w3.d_2.b_3 = null
        val root = compose { listOf(AutoFixHighIcon.AUTO_FIX_HIGH, AutoFixHighIcon.AUTO_FIX_HIGH, AutoFixHighIcon.ICON).forEach { it(currentComposer, 0) } }
        val (built, again, other) = root.children.map { it.image as ImageVector }
        assertEquals("Filled.AutoFixHigh", built.name)
        // The whole icon is a single path holding five subpaths, each closed with Z.
        assertEquals(5, built.paths.single().nodes.count { it.command == 'Z' })
        assertSame(built, again)
        assertSame(built, w3.d_2.b_3)
        assertEquals("Filled.Edit", other.name)
    }
}
