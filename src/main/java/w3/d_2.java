/*
 * Offers short static entry points that each forward, in one call, to a Kotlin, coroutine,
 * Compose, androidx.core or app function, passing arguments through in order and returning the
 * target's result. Nothing here keeps state between calls. The only static fields are O1, which
 * points at the Delay object so suspend code reaches delay through it, and b_3, a vector slot that
 * stays null until assigned. The suspend lambdas shown call E3 at the start of each step.
 */
package w3;

/** R8-merged holder of unrelated statics: Kotlin, coroutines, Compose and app members, each a one-line call. */
public final class d_2 {
    // Compose runtime
    public static int T3(int flags) { return androidx.compose.runtime.RuntimeKt.updateChangedFlags(flags); }

    /**
     * Compose's invalidApplier raises an error instead of returning, so a call here ends the
     * current path with an exception.
     */
    public static void A2() { androidx.compose.runtime.RuntimeKt.invalidApplier(); }

    /**
     * Updater.set runs setter on the node only while inserting or when value differs from the
     * value last stored, and then stores value.
     */
    public static void r3(androidx.compose.runtime.Composer composer, Object value, kotlin.jvm.functions.Function2 setter) { new androidx.compose.runtime.Updater<>(composer).set(value, setter); }

    /**
     * Compose returns the remembered ComposableLambda for key and updates its block when one
     * exists; otherwise it creates and remembers one.
     */
    public static androidx.compose.runtime.internal.ComposableLambda p1(androidx.compose.runtime.Composer composer, int key, Object block) { return androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, key, block); }

    /** CompositionLocalProvider(values, content). */
    public static void g(H.D0_2[] values, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) { ((androidx.compose.runtime.ComposerImpl) composer).provide(values, () -> { content.invoke(composer, (changed >> 3) & 14); return kotlin.Unit.INSTANCE; }); }

    public static <T> H.u0_2<T> T2(T value, H.w1_2 policy) { return new H.u0_2<>(value, policy); }

    // Kotlin and coroutines
    public static void b1(Object value, String paramName) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName); }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
     * a.equals(b) decides.
     */
    public static boolean H0(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }

    /**
     * Throws a NullPointerException naming expression when value is null; otherwise it returns
     * nothing.
     */
    public static void Z0(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }

    /**
     * If result holds a failure, its exception is rethrown, so a coroutine resumed with an error
     * fails at its next step; a plain value passes through.
     */
    public static void E3(Object result) { kotlin.ResultKt.throwOnFailure(result); }

    public static <T> java.util.List<T> L2(T element) { return kotlin.collections.CollectionsKt.listOf(element); }

    /**
     * The initializer runs at most once, on the first access of value, under Kotlin's default
     * synchronized lazy mode.
     */
    public static kotlin.Lazy<?> J2(kotlin.jvm.functions.Function0<?> initializer) { return kotlin.LazyKt.lazy(initializer); }

    /**
     * Returns COROUTINE_SUSPENDED while the block's scope waits for its children; the final result
     * then arrives through cont.
     */
    public static Object E1(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation cont) { return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, cont); }

    /** delay(ms): Kotlin calls it as O1(ms) through Delay's suspend invoke. */
    public static final Delay O1 = Delay.INSTANCE;

    // Compose UI: geometry and units
    public static androidx.compose.ui.geometry.Rect E(long offset, long size) { return androidx.compose.ui.geometry.GeometryKt.Rect(offset, size); }
    /**
     * packFloats puts the first float's bits in the high 32 bits and the second's in the low 32; C
     * below packs x and y the same way.
     */
    public static long O(float width, float height) { return androidx.compose.ui.util.PackedKt.packFloats(width, height); }
    public static long C(float x, float y) { return androidx.compose.ui.util.PackedKt.packFloats(x, y); }
    /**
     * Both overloads yield Compose's packed sp TextUnit, one from an int and one from a double.
     */
    public static long q2(int value) { return androidx.compose.ui.unit.UnitsKt.getSp(value); }
    public static long p2(double value) { return androidx.compose.ui.unit.UnitsKt.getSp(value); }

    // Compose material and icons
    // material3 dynamicTonalPalette: the device's palette (API 31+)
    public static androidx.compose.material3.TonalPalette U1(android.content.Context context) { return androidx.compose.material3.DynamicTonalPaletteKt.dynamicTonalPalette(context); }
    public static androidx.compose.ui.graphics.vector.ImageVector u2() { return androidx.compose.material.icons.filled.FilledKt.getEdit(androidx.compose.material.icons.Icons.Filled.INSTANCE); }
    // Icons.Filled.AutoFixHigh's cached vector (set by its builder on first use)
    public static androidx.compose.ui.graphics.vector.ImageVector b_3;

    // androidx.core typed-array helpers
    // androidx.core TypedArrayUtils.hasAttribute / obtainAttributes
    public static boolean w2(org.xmlpull.v1.XmlPullParser parser, String name) { return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null; }
    /**
     * Without a theme, attributes come only from set through res; with a theme, theme attributes
     * also resolve, with no default style attribute or resource (both 0).
     */
    public static android.content.res.TypedArray V2(android.content.res.Resources res, android.content.res.Resources.Theme theme, android.util.AttributeSet set, int[] attrs) { return theme == null ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0); }

    // The app's own composables
    // The status panel, the actions panel and a subtitle item (app.ui.Panels).
    public static void Q(app.ocr.RecognitionResult status, int titleRes, kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaultsMask) { app.ui.Panels.StatusPanel(status, titleRes, onConfirm, onDismiss, modifier, composer, changed, defaultsMask); }
    public static void T(int titleRes, kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaultsMask) { app.ui.Panels.ActionsPanel(titleRes, onConfirm, onDismiss, modifier, composer, changed, defaultsMask); }
    public static void g0(String a, String b, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaultsMask) { app.ui.Panels.SubtitleItem(a, b, modifier, composer, changed, defaultsMask); }
}
