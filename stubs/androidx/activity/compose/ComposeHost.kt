// Stand-in for activity-compose's setContent (androidx.activity.compose): composes into a LayoutNode tree and shows it as Android views.
package androidx.activity.compose

import android.app.Activity
import android.content.Context
import android.graphics.*
import android.graphics.drawable.*
import android.view.*
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.*
import androidx.compose.foundation.layout.BoxPolicy
import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.runtime.Composition
import androidx.compose.runtime.composeInto
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.toPath
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.text.style.TextAlign

/** Shows content in this activity (see setComposeContent). */
fun Activity.setContent(content: () -> Unit) {
    // Unlike activity-compose's setContent, which installs a ComposeView that draws the
    // composition itself and reuses one already shown, this always sets a new FrameLayout of plain
    // Android views.
    FrameLayout(this).also { setContentView(it) }.setComposeContent(content)
}

/**
 * Composes content (with the Android composition locals) into a root node and shows its nodes as views in this
 * frame, again after each recomposition; disposed when the frame leaves the window. Each view's tag is its node.
 */
fun FrameLayout.setComposeContent(content: () -> Unit): Composition {
    androidx.compose.foundation.layout.WindowInsetsHolder.hostView = this
    val root = LayoutNode("Root")
    val composition = composeInto(root) { ProvideAndroidCompositionLocals(context, content) }
    // Each pass drops all views and builds new ones from the node tree; only an AndroidView's view
    // is kept, in its node's props. As a result, focus, selection and scroll state start over,
    // unlike Compose, which updates nodes in place.
    val show = {
        removeAllViews()
        root.children.forEach { addView(Views(context).build(it)) }
    }
    show()
    composition.onRecomposed = show
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) = composition.dispose()
    })
    return composition
}

private class Views(val context: Context) {
    val density = context.resources.displayMetrics.density
    fun px(dp: Float) = (dp * density).toInt()

    @Suppress("UNCHECKED_CAST")
    fun build(node: LayoutNode): View {
        fun mod(name: String) = node.modifier.find(name)?.args
        val onClick = node.onClick ?: mod("clickable")?.get(0) as (() -> Unit)? ?: mod("selectable")?.get(1) as (() -> Unit)?
        val policy = node.measurePolicy
        val leaf = node.children.isEmpty()
        val view: View = when {
            node.kind == "AndroidView" -> (node.props.getOrPut("view") { (node.props["factory"] as (Context) -> View)(context) } as View).also {
                (it.parent as? ViewGroup)?.removeView(it)
                (node.props["update"] as (View) -> Unit)(it)
            }
            leaf && node.image != null -> image(node)
            node.kind == "TextField" -> text(EditText(context), node).apply {
                addTextChangedListener(object : android.text.TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: android.text.Editable) = (node.props["onValueChange"] as (String) -> Unit)(s.toString())
                })
            }
            node.kind == "ProgressIndicator" -> ProgressBar(context)
            leaf && node.text != null -> text(if (onClick != null) Button(context) else TextView(context), node)
            policy is BoxPolicy -> FrameLayout(context)
            else -> LinearLayout(context).apply {
                val row = policy is RowColumnMeasurePolicy && !policy.vertical
                orientation = if (row) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                if (policy is RowColumnMeasurePolicy) gravity = gravity(policy.crossBias, !row)
            }
        }
        if (view is ViewGroup && node.kind != "AndroidView") {
            if (!leaf && node.image != null) view.addView(image(node))
            if (!leaf && node.text != null) view.addView(text(TextView(context), node))
            node.children.forEachIndexed { i, child ->
                val v = build(child)
                val lp = v.layoutParams as ViewGroup.MarginLayoutParams
                if (policy is RowColumnMeasurePolicy && i > 0) {
                    if (policy.vertical) lp.topMargin = px(policy.spacing) else lp.marginStart = px(policy.spacing)
                }
                val frameLp = if (policy is BoxPolicy) FrameLayout.LayoutParams(lp).apply { gravity = boxGravity(policy.alignment) } else lp
                view.addView(v, frameLp)
            }
        }
        view.tag = node
        view.isEnabled = node.enabled
        view.isSelected = node.selected || mod("selectable")?.get(0) == true
        node.contentDescription?.let { view.contentDescription = it }
        if (onClick != null) view.setOnClickListener { if (node.enabled) onClick() }
        val p = FloatArray(4)
        for (m in node.modifier.elements) if (m is ModifierElement && m.name == "padding") m.args.forEachIndexed { i, a -> p[i] += a as Float }
        view.setPaddingRelative(px(p[0]), px(p[1]), px(p[2]), px(p[3]))
        val background = mod("background")?.get(0) as Color?
        val border = mod("border")
        // The background fills the whole view, padding included, whatever the modifier order. In
        // Compose, padding applied before background leaves that margin unpainted.
        if (background != null || border != null) view.background = GradientDrawable().apply {
            setColor(background?.toArgb() ?: 0)
            if (border != null) setStroke(px(border[0] as Float), (border[1] as Color).toArgb())
        }
        val size = mod("size")
        val fillAll = mod("fillMaxSize") != null
        val width = if (size != null) px(size[0] as Float) else if (fillAll || mod("fillMaxWidth") != null) MATCH_PARENT else WRAP_CONTENT
        // fillMaxHeight is never read, so it leaves the height at wrap-content here.
        val height = if (size != null) px(size[1] as Float) else if (fillAll) MATCH_PARENT else WRAP_CONTENT
        val shown = if (mod("verticalScroll") != null) ScrollView(context).apply { addView(view) } else view
        val weight = mod("weight")?.get(0) as Float?
        shown.layoutParams = if (weight != null) LinearLayout.LayoutParams(width, 0, weight) else ViewGroup.MarginLayoutParams(width, height)
        return shown
    }

    fun text(view: TextView, node: LayoutNode) = view.apply {
        text = node.text
        (node.props["fontSize"] as? Float)?.let { textSize = it }
        (node.props["color"] as? Int)?.let { setTextColor(it) }
        (node.props["maxLines"] as? Int)?.let { maxLines = it }
        // Only Center is honoured; every other TextAlign leaves the TextView's default gravity,
        // unlike Compose.
        if (node.props["textAlign"] == TextAlign.Center) gravity = Gravity.CENTER_HORIZONTAL
    }

    fun image(node: LayoutNode) = ImageView(context).apply {
        setImageDrawable(drawable(node.image))
        (node.props["tint"] as? Int)?.let { setColorFilter(it) }
        scaleType = when (node.props["contentScale"]) {
            ContentScale.Crop -> ImageView.ScaleType.CENTER_CROP
            ContentScale.FillBounds -> ImageView.ScaleType.FIT_XY
            else -> ImageView.ScaleType.FIT_CENTER
        }
    }

    fun drawable(image: Any?): Drawable? = when (image) {
        is Drawable -> image
        is Bitmap -> BitmapDrawable(context.resources, image)
        is Int -> context.getDrawable(image)
        is ImageVector -> VectorDrawable(image, density)
        is Painter -> image.toDrawable(context)
        else -> null
    }

    // Bias -1/0/1 to start/centre/end gravity on one axis.
    fun gravity(bias: Float, horizontal: Boolean) = when {
        bias < 0 -> if (horizontal) Gravity.START else Gravity.TOP
        bias > 0 -> if (horizontal) Gravity.END else Gravity.BOTTOM
        else -> if (horizontal) Gravity.CENTER_HORIZONTAL else Gravity.CENTER_VERTICAL
    }

    fun boxGravity(a: Alignment) = (a as? BiasAlignment)?.let { gravity(it.horizontalBias, true) or gravity(it.verticalBias, false) } ?: Gravity.NO_GRAVITY
}

/** Draws an ImageVector's filled paths, scaled from its viewport to the bounds. */
private class VectorDrawable(val vector: ImageVector, val density: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        canvas.scale(bounds.width() / vector.viewportWidth, bounds.height() / vector.viewportHeight)
        // Unlike Compose's vector rendering, a path whose fill is not a SolidColor, including one
        // with no fill, is filled black, and strokes are never drawn.
        for (p in vector.paths) {
            paint.color = (p.fill as? SolidColor)?.value?.toArgb() ?: android.graphics.Color.BLACK
            canvas.drawPath(p.nodes.toPath(), paint)
        }
        canvas.restore()
    }

    override fun getIntrinsicWidth() = (vector.defaultWidth.value * density).toInt()
    override fun getIntrinsicHeight() = (vector.defaultHeight.value * density).toInt()
    override fun setAlpha(alpha: Int) = paint.setAlpha(alpha)
    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
