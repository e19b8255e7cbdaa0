package zoomable;

import androidx.compose.ui.geometry.Offset;

/**
 * QuickZoomEvent reporting one zoom step: the packed Offset centroid it centres on and the zoom
 * delta, with value equality over both.
 */
public final class Zooming implements QuickZoomEvent {
    public final long centroid;

    public final float zoomDelta;

    public Zooming(long j, float f) {
        this.centroid = j;
        this.zoomDelta = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Zooming)) {
            return false;
        }
        Zooming zooming = (Zooming) obj;
        // The centroid goes through Offset.equals on the packed long and zoomDelta through
        // Float.compare, so a NaN delta equals itself and 0.0 differs from -0.0.
        if (Offset.equals(this.centroid, zooming.centroid) && Float.compare(this.zoomDelta, zooming.zoomDelta) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.zoomDelta) + (Long.hashCode(this.centroid) * 31);
    }

    @Override
    public final String toString() {
        return "Zooming(centroid=" + Offset.toString(this.centroid) + ", zoomDelta=" + this.zoomDelta + ")";
    }
}
