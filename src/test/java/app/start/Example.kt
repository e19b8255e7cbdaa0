/*
 * Launches the main screen first and then sets the 900x300 Hello World screenshot, so only the
 * second activity sees that bitmap. Both activities go through show. show drains the main looper,
 * prints an indented outline of the view tree, then measures and lays out the decor view at
 * exactly 1080x1920 and draws it into a bitmap of the same size. It asserts nothing, so the test
 * passes unless launching, drawing or writing throws.
 */
package app.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.LayoutNode
import app.testing.AppRunner
import com.lingshot.screencapture.service.ScreenShotService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File

/** The README's start command: launches both screens, prints what each shows and writes a PNG of each under target/. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Example {
    @Test
    fun start() {
        show("main", Robolectric.buildActivity(MainActivity::class.java).setup().get())
        ScreenShotService.screenshot.value = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply { drawColor(Color.WHITE); drawText("Hello World", 150f, 190f, Paint().apply { textSize = 110f }) }
        }
        show("screenshot", Robolectric.buildActivity(ScreenshotActivity::class.java).setup().get())
    }

    private fun show(name: String, activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("== $name screen")
        // walk goes depth-first, one indent step per level; a view is printed only when it has a
        // label or a click listener, but its children are always visited.
        fun walk(view: View, depth: Int) {
            val icon = ((view.tag as? LayoutNode)?.image as? ImageVector)?.let { "icon ${it.name}" }
            // The label falls back in order: non-empty TextView text, then the content
            // description, then the name of a vector icon found through the LayoutNode tag.
            val label = (view as? TextView)?.text?.takeIf { it.isNotEmpty() } ?: view.contentDescription ?: icon
            if (label != null || view.hasOnClickListeners()) {
                println("  ".repeat(depth) + view.javaClass.simpleName + (if (view.hasOnClickListeners()) " [tap]" else "") + (label?.let { ": $it" } ?: ""))
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(root, 0)
        // Measuring and laying out with fixed sizes gives the decor view a definite size before it
        // is drawn into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // mkdirs creates target/ when it is missing; outputStream truncates the file, so each run
        // replaces the previous PNG.
        val file = File("target/$name-screen.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   written: $file")
    }
}
