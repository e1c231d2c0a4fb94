package app.parceling

import android.os.Parcel
import android.os.Parcelable

/**
 * Helpers for hand-written Parcelable creators.
 */
object ParcelHelper {

    /**
     * Reads one parcelable with the class loader of [owner], adds it to [list] and returns the
     * next index to fill ([index] + [step]).
     */
    @JvmStatic
    fun readInto(owner: Class<*>, parcel: Parcel, list: MutableList<in Parcelable>, index: Int, step: Int): Int {
        val item: Parcelable? = parcel.readParcelable(owner.classLoader)
        if (item != null) list.add(item)
        return index + step
    }
}
