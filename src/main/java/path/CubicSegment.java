/*
 * Holds one cubic Bezier step as two control points and an end vertex, and prints them to two
 * decimal places for debugging.
 */
package path;

import android.graphics.PointF;

public final class CubicSegment {
    public final PointF control1;
    public final PointF control2;
    public final PointF vertex;

    public CubicSegment(PointF pointF, PointF pointF2, PointF pointF3) {
        this.control1 = pointF;
        this.control2 = pointF2;
        this.vertex = pointF3;
    }

    /**
     * Starts all three points as fresh PointF instances at the origin; the other constructor
     * stores the given points without copying them.
     */
    public CubicSegment() {
        this.control1 = new PointF();
        this.control2 = new PointF();
        this.vertex = new PointF();
    }

    public final String toString() {
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", Float.valueOf(this.vertex.x), Float.valueOf(this.vertex.y), Float.valueOf(this.control1.x), Float.valueOf(this.control1.y), Float.valueOf(this.control2.x), Float.valueOf(this.control2.y));
    }
}
