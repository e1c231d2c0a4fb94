/*
 * Rebuilds a Timestamp from a parcel: a long of seconds, then an int of nanoseconds, in that
 * order.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp

class TimestampCreator : Parcelable.Creator<Timestamp> {
    override fun createFromParcel(source: Parcel) = Timestamp(source.readLong(), source.readInt())
    override fun newArray(size: Int) = arrayOfNulls<Timestamp>(size)
}
