package zoomable;

import androidx.compose.ui.geometry.Offset;

public final class ZoomableGestureHandler {
    public final TransformableStateHolder transformableState;

    public ZoomableGestureHandler(TransformableStateHolder transformableStateHolder) {
        this.transformableState = transformableStateHolder;
    }

    // Bits in defaults select the default zoom (1), pan (2) and centroid (8); rotation is always 0.
    public static void transformBy(ZoomableGestureHandler handler, float zoomChange, long panChange, long centroid, int defaults) {
        // For example defaults 3 uses zoom 1.0 and the Offset.Zero pan but keeps the given centroid;
        // bit 4 is never read.
        float zoom = (defaults & 1) != 0 ? 1.0F : zoomChange;
        long pan = (defaults & 2) != 0 ? Offset.Zero : panChange;
        long center = (defaults & 8) != 0 ? Offset.Zero : centroid;
        handler.transformableState.onTransformation.invoke(zoom, new Offset(pan), 0.0F, new Offset(center));
    }
}
