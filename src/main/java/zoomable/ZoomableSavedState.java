/*
 * Parcelable snapshot of the zoomable view's pan offset and user zoom, any of which may be null,
 * with value equality and a parcel format that marks whether each field is present.
 */
package zoomable;

import android.os.Parcel;
import android.os.Parcelable;

import w3.d_2;

public final class ZoomableSavedState implements Parcelable {
    public static final Parcelable.Creator<ZoomableSavedState> CREATOR = new androidx.activity.result.a_2(17);
    public final Float offsetX;
    public final Float offsetY;
    public final Float userZoom;

    public ZoomableSavedState(Float f, Float f2, Float f3) {
        this.offsetX = f;
        this.offsetY = f2;
        this.userZoom = f3;
    }

    @Override
    public final int describeContents() {
        // 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoomableSavedState)) {
            return false;
        }
        ZoomableSavedState zoomableSavedState = (ZoomableSavedState) obj;
        if (!d_2.H0(this.offsetX, zoomableSavedState.offsetX)) {
            return false;
        }
        if (!d_2.H0(this.offsetY, zoomableSavedState.offsetY)) {
            return false;
        }
        if (!d_2.H0(this.userZoom, zoomableSavedState.userZoom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Float f = this.offsetX;
        // Each null field hashes as 0 before the multiply by 31.
        int hashCode = (f == null ? 0 : f.hashCode()) * 31;
        Float f2 = this.offsetY;
        int i2 = (hashCode + (f2 == null ? 0 : f2.hashCode())) * 31;
        Float f3 = this.userZoom;
        return i2 + (f3 != null ? f3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ZoomableSavedState(offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ", userZoom=" + this.userZoom + ")";
    }

    /**
     * Writes the three fields in the order offsetX, offsetY, userZoom, each as an int flag: 0 for
     * null, or 1 followed by the float. For example (1.5, null, 2.0) becomes 1, 1.5f, 0, 1, 2.0f.
     * A reader must consume the same sequence in the same order, or every later field shifts.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        d_2.b1(parcel, "out");
        Float f = this.offsetX;
        if (f == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(f.floatValue());
        }
        Float f2 = this.offsetY;
        if (f2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(f2.floatValue());
        }
        Float f3 = this.userZoom;
        if (f3 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(f3.floatValue());
        }
    }

}
