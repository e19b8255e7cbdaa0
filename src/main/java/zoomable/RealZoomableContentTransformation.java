/*
 * Immutable value describing how zoomable content is drawn: whether a transform is specified, the
 * packed scale factor with its ScaleMetadata, the packed offset, an optional centroid and the
 * packed content size. equals, hashCode and toString all cover the same eight fields in the same
 * order, so instances that compare equal also hash alike.
 */
package zoomable;

import androidx.compose.ui.geometry.Offset;

import androidx.compose.ui.geometry.Size;

import androidx.compose.ui.graphics.TransformOrigin;

import androidx.compose.ui.graphics.TransformOriginKt;

import androidx.compose.ui.layout.ScaleFactor;

import w3.d_2;

public final class RealZoomableContentTransformation {
    public final boolean isSpecified;

    public final long scale;

    public final ScaleMetadata scaleMetadata;

    public final long offset;

    public final Offset centroid;

    public final long contentSize;

    public final float rotationZ;

    public final long transformOrigin;


    public RealZoomableContentTransformation(boolean z, long j, ScaleMetadata scaleMetadata, long j2, Offset centroid, long j3) {
        // rotationZ and transformOrigin are not parameters: every instance gets rotation 0 and an
        // origin at the top-left (0, 0), so these two fields never differ between instances.
        long g = TransformOriginKt.TransformOrigin(0.0f, 0.0f);
        this.isSpecified = z;
        this.scale = j;
        this.scaleMetadata = scaleMetadata;
        this.offset = j2;
        this.centroid = centroid;
        this.contentSize = j3;
        this.rotationZ = 0.0f;
        this.transformOrigin = g;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RealZoomableContentTransformation)) {
            return false;
        }
        RealZoomableContentTransformation realZoomableContentTransformation = (RealZoomableContentTransformation) obj;
        boolean z = realZoomableContentTransformation.isSpecified;
        if (this.isSpecified != z) {
            return false;
        }
        // Packed scale, offset and size values are longs, so scale and transformOrigin use plain
        // equality while offset and size go through their Compose equals helpers.
        if (this.scale == realZoomableContentTransformation.scale) {
            if (!d_2.H0(this.scaleMetadata, realZoomableContentTransformation.scaleMetadata)) {
                return false;
            }
            if (!Offset.equals(this.offset, realZoomableContentTransformation.offset)) {
                return false;
            }
            if (!d_2.H0(this.centroid, realZoomableContentTransformation.centroid)) {
                return false;
            }
            if (!Size.equals(this.contentSize, realZoomableContentTransformation.contentSize)) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            if (Float.compare(this.rotationZ, realZoomableContentTransformation.rotationZ) != 0) {
                return false;
            }
            if (this.transformOrigin == realZoomableContentTransformation.transformOrigin) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        boolean z3 = this.isSpecified;
        int i = (z3 ? 1 : 0) * 31;
        int d = b.g_2.d(this.scale, i, 31);
        int hashCode = (this.scaleMetadata.hashCode() + d) * 31;
        int d2 = b.g_2.d(this.offset, hashCode, 31);
        Offset centroid = this.centroid;
        // A null centroid contributes 0 before the next multiply by 31.
        int i5 = (d2 + (centroid == null ? 0 : Long.hashCode(centroid.a))) * 31;
        int d3 = b.g_2.d(this.contentSize, i5, 31);
        int c2 = b.g_2.c(this.rotationZ, d3, 31);
        return Long.hashCode(this.transformOrigin) + c2;
    }

    @Override
    public final String toString() {
        // Packed values are unpacked through the ScaleFactor, Offset, Size and TransformOrigin
        // toString helpers, so the output shows their components rather than raw longs.
        String d = ScaleFactor.toString(this.scale);
        String i = Offset.toString(this.offset);
        String g = Size.toString(this.contentSize);
        String str = "RealZoomableContentTransformation(isSpecified=" + this.isSpecified + ", scale=" + d + ", scaleMetadata=" + this.scaleMetadata + ", offset=" + i + ", centroid=" + this.centroid + ", contentSize=" + g + ", rotationZ=" + this.rotationZ + ", transformOrigin=" + TransformOrigin.toString(this.transformOrigin) + ")";
        return str;

    }
}
