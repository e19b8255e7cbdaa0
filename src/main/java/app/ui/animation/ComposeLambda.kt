/*
 * One four-argument function object that does a different job for each kind, with data holding
 * what that job needs. Kinds 0, 2, 3 and 4 are composable bodies: 0 draws held content, 2 and 4
 * show a screen through the typed invoke, and 3 draws a crop overlay. Kind 1 resolves a platform
 * Typeface for paragraph intrinsics. Any other kind applies one zoom-and-pan gesture step to a
 * ZoomState and stores the result as its new gesture state, throwing on non-finite input or scale.
 */
package app.ui.animation

import android.graphics.Rect
import android.graphics.Typeface
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ContentScreen
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.maxScale
import androidx.compose.ui.roundToIntSize
import androidx.compose.ui.scaleDown
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTracker
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toOffset
import androidx.navigation.NavBackStackEntry
import androidx.vectordrawable.graphics.drawable.OverlayContent
import capture.CaptureMode
import crop.CropState
import kotlin.jvm.internal.Lambda
import screen.ScreenModel
import support.ActionScreen
import support.composableLambda
import support.isSpecifiedAndFinite
import zoom.DefaultZoomBehavior
import zoom.GestureState
import zoom.ZoomBehavior
import zoom.ZoomFactor
import zoom.ZoomState

/**
 * kind picks the branch of invoke and decides what data is cast to, so a data value of the wrong
 * type for its kind fails with ClassCastException at that cast.
 */
class ComposeLambda(
    val data: Any?,
    val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Typed entry reached from kinds 2 and 4: kind 2 passes data as a ScreenModel to
     * ContentScreen, and every other kind passes data as a no-argument function to ActionScreen;
     * scope, entry and changed are not passed on.
     */
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            2 -> ContentScreen(data as ScreenModel, null, composer, 0, 2)
            else -> ActionScreen(null, data as Function0<*>, composer, 0, 1)
        }
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val composer = arg3 as Composer
                val flags = (arg4 as Number).toInt()
                // When the masked changed flags equal 2 and the composer is skipping, the whole
                // group is skipped and the held content is not redrawn.
                if ((flags and 0xb) == 2) {
                    val composer2 = composer as ComposerImpl
                    if (composer2.skipping) {
                        composer2.skipToGroupEnd()
                        return unit
                    }
                }
                DrawContent((data as ContentHolder).content, null, composer, 0, 2)
                return unit
            }
            1 -> {
                val fontFamily = arg1 as FontFamily?
                val fontWeight = arg2 as FontWeight
                val fontStyle = arg3 as FontStyle
                val fontSynthesis = arg4 as FontSynthesis
                val provider = (data as AndroidParagraphIntrinsics)
                // The weight first goes through the resolver's platform interceptor, then a
                // request with family, adjusted weight, style, synthesis and a null last field is
                // resolved.
                val resolver = provider.fontFamilyResolver as FontFamilyResolverImpl
                val interceptor = resolver.platformResolveInterceptor
                val fontWeight2 = interceptor.interceptFontWeight(fontWeight)
                val v = resolver.resolve(TypefaceRequest(fontFamily, fontWeight2, fontStyle, fontSynthesis, null))
                // An immutable result is returned as it is; otherwise it is wrapped in a
                // TypefaceDirtyTracker chained to the provider's previous resolvedTypefaces,
                // stored back on the provider, and its initial typeface is returned.
                return if (v is TypefaceResult.Immutable) {
                    v.value as Typeface
                } else {
                    val previous = provider.resolvedTypefaces
                    val tracker = TypefaceDirtyTracker(v, previous)
                    provider.resolvedTypefaces = tracker
                    tracker.initial as Typeface
                }
            }

            2 -> {
                invoke(arg1 as AnimatedContentScope, arg2 as NavBackStackEntry, arg3 as Composer, (arg4 as Number).toInt())
                return unit
            }

            3 -> {
                val bounds = arg2 as Rect
                val composer3 = arg3 as Composer
                val board = (data as CropState)
                // Only the speech bubble mode emits an overlay, with bounds captured in its
                // composable lambda; any other mode emits nothing, and arg1 is never read.
                if (board.mode == CaptureMode.SPEECH_BUBBLE) {
                    val borderColor = composableLambda(composer3, 1706141247, ContentLambda(bounds, 2))
                    OverlayContent(board.source, borderColor, composer3)
                }
                return unit
            }

            4 -> {
                invoke(arg1 as AnimatedContentScope, arg2 as NavBackStackEntry, arg3 as Composer, (arg4 as Number).toInt())
                return unit
            }
            else -> {

                // In this branch arg1 is the zoom step, arg2 the pan and arg4 the centroid; arg3
                // is ignored.
                var zoomDelta = (arg1 as Number).toFloat()
                val panDelta = arg2 as Offset
                val centroid = arg4 as Offset

                // Unspecified or non-finite input skips all scaling and ends in the exception at
                // the bottom, whose message lists the three inputs.
                val isValidInput = panDelta.isSpecifiedAndFinite() && !zoomDelta.isInfinite() && !zoomDelta.isNaN() && centroid.isSpecifiedAndFinite()
                val s = data as ZoomState

                if (isValidInput) {
                    // With no zoom base the step is dropped without error.
                    val viewRect = s.zoomBase() ?: return unit
                    val prevRange = s.gestureState()
                    val prevZoom = if (prevRange != null) prevRange.userZoom else 1.0f
                    val viewSize = viewRect.scale

                    val viewportSize = ZoomFactor(viewSize, prevZoom)
                    val oldSize = viewportSize.finalZoom()
                    val oldWidth = oldSize.scaleX
                    // The current scale must be finite and non-negative on both axes; otherwise
                    // control falls through to the old-zoom exception.
                    if (!oldWidth.isInfinite() && !oldWidth.isNaN() && oldWidth >= 0.0f) {
                        val oldHeight = oldSize.scaleY
                        if (!oldHeight.isInfinite() && !oldHeight.isNaN() && oldHeight >= 0.0f) {

                            val isZoomingOut = zoomDelta < 1.0f
                            val isZoomingIn = zoomDelta > 1.0f
                            val isAtMaxZoom = viewportSize.isAtMaxZoom(s.zoomSpec().range)
                            val range = s.zoomSpec().range

                            // Counts as at minimum when maxScale of the current final zoom is less
                            // than 0.01 above maxScale of the base scale rescaled to
                            // range.minZoom.
                            val isAtMinZoom = maxScale(viewportSize.finalZoom()) -
                                maxScale(viewSize * (range.minZoom(viewSize) / maxScale(viewSize))) < 0.01f

                            // Dampen further zooming once a zoom limit has been reached
                            if (s.zoomSpec().limitOverZoom) {
                                // Past a limit the step is damped: a pinch of 1.5 at max zoom
                                // becomes 1.5 / 250 + 1 = 1.006, and 0.5 at min zoom becomes 1 -
                                // 0.5 / 250 = 0.998.
                                if (isZoomingIn && isAtMaxZoom) {
                                    zoomDelta = zoomDelta / 250 + 1.0f
                                } else if (isZoomingOut && isAtMinZoom) {
                                    zoomDelta = 1.0f - zoomDelta / 250
                                }
                            }

                            // The new user zoom is the old one (1 when there is no earlier
                            // gesture) times the step, e.g. 2 × 1.1 = 2.2; if a limit was already
                            // reached and overzoom is limited, coerceWithin pulls it back toward
                            // the range.
                            var newZoom = ZoomFactor(viewSize, prevZoom * zoomDelta)
                            if (s.zoomSpec().limitOverZoom) {
                                if (isAtMinZoom || isAtMaxZoom) {
                                    newZoom = newZoom.coerceWithin(s.zoomSpec().range, 0.1f, 0.4f)
                                }
                            }

                            val newSize = newZoom.finalZoom()
                            val newWidth = newSize.scaleX
                            // The new scale gets the same finiteness check; failing it throws with
                            // the new zoom and the damped zoomDelta in the message.
                            if (!newWidth.isInfinite() && !newWidth.isNaN() && newWidth >= 0.0f) {
                                val newHeight = newSize.scaleY
                                if (!newHeight.isInfinite() && !newHeight.isNaN() && newHeight >= 0.0f) {

                                    val viewCentroid = s.gestureState()
                                    // The anchor is the stored gesture offset; on the first
                                    // gesture it is derived from layout instead.
                                    val zoomHappenedAroundCentroid: Offset = if (viewCentroid != null) {
                                        viewCentroid.offset
                                    } else {
                                        // The content frame is the content bounds times the base
                                        // scale, e.g. 100×50 at 2×2 rounds to 200×100; it is
                                        // aligned inside the rounded viewport with the current
                                        // alignment and layout direction.
                                        val alignment = s.alignmentState.value as Alignment
                                        val contentSize = s.contentBounds().size()
                                        val cfW = contentSize.width
                                        val cfDensity = viewSize.scaleX * cfW
                                        val cfH = contentSize.height
                                        val contentFrameSize = roundToIntSize(Size(cfDensity, viewSize.scaleY * cfH))
                                        val layoutSize = roundToIntSize(s.viewportSize())
                                        val layoutDirection = s.layoutDirectionState.value as LayoutDirection
                                        val matrixData = (alignment as BiasAlignment).align(contentFrameSize, layoutSize, layoutDirection)
                                        val d1 = s.contentBounds().topLeft()
                                        val alignedOffset = IntOffset(matrixData.x, matrixData.y).toOffset()
                                        // The aligned offset, scaled down by the old zoom, is
                                        // subtracted from the content's top-left.
                                        d1 - scaleDown(alignedOffset, viewportSize)
                                    }

                                    // The offset is computed from anchor, centroid, pan and the
                                    // old and new zoom, then coerced for the new zoom before it is
                                    // stored.
                                    val targetViewportRect = s.computeOffset(zoomHappenedAroundCentroid, centroid, panDelta, viewportSize, newZoom)
                                    val boundedRect = s.coerceOffset(targetViewportRect, newZoom)
                                    val userZoom = newZoom.userZoom
                                    val boundsViewSize = s.behaviorState.value as ZoomBehavior
                                    val bounds = s.viewportSize()
                                    boundsViewSize as DefaultZoomBehavior

                                    // The new GestureState replaces the value in
                                    // gestureStateHolder.
                                    val v = GestureState(boundedRect, userZoom, centroid, bounds)
                                    s.gestureStateHolder.value = v
                                    return unit
                                }
                            }

                            throw IllegalStateException(
                                "New zoom is invalid/infinite = $newZoom. ${s.debugInfo("zoomDelta" to zoomDelta)}"
                            )
                        }
                    }

                    val viewportRangeResult = "Old zoom is invalid/infinite. ".plus(s.debugInfo())
                    val message = viewportRangeResult.toString()
                    throw IllegalStateException(message)
                }

                val dx = panDelta.toString()
                val centroidStr = centroid.toString()

                val args = arrayOf<Pair<String, Any?>>()
                val sb = StringBuilder()
                sb.append("Can't transform with zoomDelta=").append(zoomDelta)
                sb.append(", panDelta=").append(dx)
                sb.append(", centroid=").append(centroidStr)
                sb.append(". ").append(s.debugInfo(*args))

                val message = sb.toString()
                throw IllegalStateException(message.toString())
            }
        }
    }
}
