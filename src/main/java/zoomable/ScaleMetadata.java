/*
 * Pairs the packed initial ScaleFactor with the user's zoom multiplier and gives value equality
 * over both.
 */
package zoomable;

import androidx.compose.ui.layout.ScaleFactor;

public final class ScaleMetadata {
    public final long initialScale;
    public final float userZoom;

    public ScaleMetadata(long j, float f) {
        this.initialScale = j;
        this.userZoom = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleMetadata)) {
            return false;
        }
        ScaleMetadata scaleMetadata = (ScaleMetadata) obj;
        long j = scaleMetadata.initialScale;
        // Float.compare makes a NaN userZoom equal to itself and separates 0.0 from -0.0.
        // Float.hashCode follows the same bit rules, so hashCode stays consistent with equals.
        if (this.initialScale == j && Float.compare(this.userZoom, scaleMetadata.userZoom) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.userZoom) + (Long.hashCode(this.initialScale) * 31);
    }

    @Override
    public final String toString() {
        return "ScaleMetadata(initialScale=" + ScaleFactor.toString(this.initialScale) + ", userZoom=" + this.userZoom + ")";
    }
}
