/*
 * Restores EventType.Live by skipping one int and returning the shared singleton.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class LiveCreator : Parcelable.Creator<EventType.Live> {
    override fun createFromParcel(parcel: Parcel): EventType.Live {
        // The value is discarded.
        parcel.readInt()
        return EventType.Live
    }

    override fun newArray(i: Int): Array<EventType.Live?> {
        return arrayOfNulls(i)
    }
}
