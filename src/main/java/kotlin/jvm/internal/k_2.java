/*
 * Thin static forwarders, each passing its arguments to a Compose or activity library call. e
 * keeps only the modifier, the content, and the arrangement and alignment, which it nulls when
 * their default bits are set. c goes through d, and both end in BasicText. b forwards to
 * BackHandler, and t wraps Context.getDrawable.
 */
package kotlin.jvm.internal;

/** R8-merged holder of unrelated statics from several libraries, each a one-line call. */
public final class k_2 {
    // Compose foundation
    // LazyColumn$default: mask bits 4 and 5 leave the arrangement and alignment at their defaults.
    public static void e(androidx.compose.ui.Modifier modifier, Object state, Object contentPadding, boolean reverseLayout, Object verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, kotlin.jvm.functions.Function1 content, androidx.compose.runtime.Composer composer, int changed, int defaults) { androidx.compose.foundation.lazy.LazyKt.LazyColumn(modifier, (defaults & 16) != 0 ? null : (androidx.compose.foundation.layout.Arrangement.Vertical) verticalArrangement, (defaults & 32) != 0 ? null : (androidx.compose.ui.Alignment.Horizontal) horizontalAlignment, content); }

    // Compose foundation text (BasicText)
    public static void c(String text, androidx.compose.ui.Modifier modifier, r0.A_2 style, kotlin.jvm.functions.Function1<Object, Object> onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, androidx.compose.runtime.Composer composer, int changed, int defaults) { d(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults); }
    /**
     * Passes every argument through unchanged, including the composer and the changed and defaults
     * masks.
     */
    public static void d(String text, androidx.compose.ui.Modifier modifier, r0.A_2 style, kotlin.jvm.functions.Function1<Object, Object> onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, androidx.compose.runtime.Composer composer, int changed, int defaults) { androidx.compose.foundation.text.BasicTextKt.BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults); }

    // activity-compose BackHandler and getDrawable
    public static void b(boolean enabled, kotlin.jvm.functions.Function0<?> onBack, androidx.compose.runtime.Composer composer, int changed, int defaults) { androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults); }
    // AppCompatResources.getDrawable; an id with no drawable gives null.
    public static android.graphics.drawable.Drawable t(android.content.Context context, int id) { try { return context.getDrawable(id); } catch (android.content.res.Resources.NotFoundException e) { return null; } }
}
