/*
 * Restores EventType.Unknown by skipping one int and returning the single shared object.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class UnknownCreator : Parcelable.Creator<EventType.Unknown> {
    override fun createFromParcel(parcel: Parcel): EventType.Unknown {
        // The value is discarded; only the read position matters.
        parcel.readInt()
        return EventType.Unknown
    }

    override fun newArray(i: Int): Array<EventType.Unknown?> {
        return arrayOfNulls(i)
    }
}
