// Stand-in for the R8-merged Parcelable creators (androidx.activity.result.a_2); kind 17 is ZoomableSavedState's.
package androidx.activity.result

import android.os.Parcel
import android.os.Parcelable
import zoomable.ZoomableSavedState

@Suppress("UNCHECKED_CAST")
class a_2<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Mirrors ZoomableSavedState.writeToParcel: a presence int, then the float when present.
        17 -> {
            fun read() = if (parcel.readInt() != 0) parcel.readFloat() else null
            ZoomableSavedState(read(), read(), read()) as T
        }
        else -> throw IllegalArgumentException("No creator of kind $kind")
    }

    override fun newArray(size: Int): Array<T?> = when (kind) {
        17 -> arrayOfNulls<ZoomableSavedState>(size) as Array<T?>
        else -> throw IllegalArgumentException("No creator of kind $kind")
    }
}
