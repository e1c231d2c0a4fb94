/*
 * Restores EventType.ComingSoon from a parcel by skipping one int and returning the single shared
 * object.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class ComingSoonCreator : Parcelable.Creator<EventType.ComingSoon> {
    override fun createFromParcel(parcel: Parcel): EventType.ComingSoon {
        // The value is discarded; only the read position matters.
        parcel.readInt()
        return EventType.ComingSoon
    }

    override fun newArray(i: Int): Array<EventType.ComingSoon?> {
        return arrayOfNulls(i)
    }
}
