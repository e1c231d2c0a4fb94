/*
 * Restores EventType.Record by skipping one int and returning the shared singleton.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class RecordCreator : Parcelable.Creator<EventType.Record> {
    override fun createFromParcel(parcel: Parcel): EventType.Record {
        // The value is discarded.
        parcel.readInt()
        return EventType.Record
    }

    override fun newArray(i: Int): Array<EventType.Record?> {
        return arrayOfNulls(i)
    }
}
