package path;

import android.graphics.PointF;

/**
 * The no-arg constructor gives each point its own new PointF; the other constructor keeps the
 * caller's PointF references.
 */
public final class CubicSegment {
    public final PointF start;
    public final PointF control1;
    public final PointF control2;

    public CubicSegment(PointF pointF, PointF pointF2, PointF pointF3) {
        this.start = pointF;
        this.control1 = pointF2;
        this.control2 = pointF3;
    }

    public CubicSegment() {
        this.start = new PointF();
        this.control1 = new PointF();
        this.control2 = new PointF();
    }

    public final String toString() {
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", Float.valueOf(this.control2.x), Float.valueOf(this.control2.y), Float.valueOf(this.start.x), Float.valueOf(this.start.y), Float.valueOf(this.control1.x), Float.valueOf(this.control1.y));
    }
}
