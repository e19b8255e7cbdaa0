// Stand-in for telephoto's zoomable state (me.saket.telephoto.zoomable): RealZoomableState, ContentZoomFactor, ZoomSpec, GestureState, the aligned offset.
package zoom

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.maxScale
import androidx.compose.ui.roundToIntSize
import androidx.compose.ui.unit.LayoutDirection

sealed interface ZoomBehavior

object DefaultZoomBehavior : ZoomBehavior

/** Zoom limits: the least as a multiple of the base zoom, the most as a multiple of the content's own size. */
data class ZoomRange(val minZoomAsRatioOfBaseZoom: Float = 1f, val maxZoomAsRatioOfSize: Float = 2f) {
    fun minZoom(baseZoom: ScaleFactor) = minZoomAsRatioOfBaseZoom * maxScale(baseZoom)
    fun maxZoom(baseZoom: ScaleFactor) = maxOf(maxZoomAsRatioOfSize, minZoom(baseZoom))
}

data class ZoomSpec(val range: ZoomRange = ZoomRange(), val limitOverZoom: Boolean = true)

/** The zoom at which the content fits the viewport. */
class BaseZoom(val scale: ScaleFactor)

/** Content zoom = base zoom x the user's zoom. */
data class ZoomFactor(val baseZoom: ScaleFactor, val userZoom: Float) {
    fun finalZoom() = baseZoom * userZoom

    /** finalZoom() packed (R8 form). */
    fun b() = finalZoom().a

    fun isAtMaxZoom(range: ZoomRange) = range.maxZoom(baseZoom) - maxScale(finalZoom()) < 0.01f

    /** The user zoom kept in the range, widened by the given fractions below and above. */
    fun coerceWithin(range: ZoomRange, leewayBelow: Float, leewayAbove: Float): ZoomFactor {
        val base = maxScale(baseZoom)
        return copy(userZoom = userZoom.coerceIn(range.minZoom(baseZoom) / base * (1 - leewayBelow), range.maxZoom(baseZoom) / base * (1 + leewayAbove)))
    }
}

/** offset: the content point at the viewport's top-left, in unscaled content pixels. */
data class GestureState(val offset: Offset, val userZoom: Float, val lastCentroid: Offset, val contentSize: Size)

/** Where the alignment puts the drawn bounds inside the layout. */
class AlignedOffset(private val layoutSize: Long, private val alignment: Alignment, private val bounds: Rect, private val layoutDirection: LayoutDirection) : () -> Any? {
    override fun invoke(): Any? = alignment.align(roundToIntSize(Size(bounds.size)), roundToIntSize(Size(layoutSize)), layoutDirection)
}

class ContentBounds(private val rect: Rect) {
    fun size() = Size(rect.size)
    fun topLeft() = Offset(rect.topLeft)
    fun c() = rect.size
}

class ZoomState(private val spec: ZoomSpec = ZoomSpec()) {
    /** A state read in R8 form (getValue()). */
    class StateRead(private val state: State<*>) {
        fun getValue() = state.value
    }

    val alignmentState = mutableStateOf<Alignment>(BiasAlignment(0f, 0f))
    val layoutDirectionState = mutableStateOf(LayoutDirection.Ltr)
    val behaviorState = mutableStateOf<ZoomBehavior>(DefaultZoomBehavior)
    val gestureStateHolder = mutableStateOf<GestureState?>(null)
    @JvmField val d = StateRead(alignmentState)
    @JvmField val g = StateRead(layoutDirectionState)
    private var viewport = Size(Size.Unspecified)
    private var content = Rect(0f, 0f, 0f, 0f)

    /** Lays the content (its bounds in unscaled pixels) out in a viewport. */
    fun layout(viewportSize: Size, contentBounds: Rect) {
        viewport = viewportSize
        content = contentBounds
    }

    fun zoomSpec() = spec
    fun viewportSize() = viewport
    fun e() = viewport.a
    fun contentBounds() = ContentBounds(content)
    fun g() = contentBounds()
    fun gestureState() = gestureStateHolder.value

    /** The zoom that fits the content inside the viewport; null before layout. */
    fun zoomBase(): BaseZoom? {
        if (viewport.a == Size.Unspecified || content.width <= 0f || content.height <= 0f) return null
        val fit = minOf(viewport.width / content.width, viewport.height / content.height)
        return BaseZoom(ScaleFactor(fit, fit))
    }

    /** Keeps the content point under the centroid under it (moved by the pan) across the zoom change. */
    fun computeOffset(old: Offset, centroid: Offset, pan: Offset, oldZoom: ZoomFactor, newZoom: ZoomFactor): Offset {
        val o = oldZoom.finalZoom()
        val n = newZoom.finalZoom()
        return Offset(old.x + centroid.x / o.scaleX - (centroid.x + pan.x) / n.scaleX, old.y + centroid.y / o.scaleY - (centroid.y + pan.y) / n.scaleY)
    }

    /** Keeps the zoomed content over the viewport (or aligned in it when smaller), through Y3.d_2 kind 1. */
    fun coerceOffset(offset: Offset, zoom: ZoomFactor): Offset {
        val z = zoom.finalZoom()
        val tl = contentBounds().topLeft()
        val drawn = Y3.d_2(1, this, zoom).invoke(Offset((tl.x - offset.x) * z.scaleX, (tl.y - offset.y) * z.scaleY)) as Offset
        return Offset(tl.x - drawn.x / z.scaleX, tl.y - drawn.y / z.scaleY)
    }

    fun debugInfo(vararg pairs: Pair<String, Any?>) = (listOf("viewportSize" to viewport, "contentBounds" to content,
        "gestureState" to gestureState(), "zoomSpec" to spec) + pairs).joinToString(prefix = "[", postfix = "]") { "${it.first}=${it.second}" }
}
