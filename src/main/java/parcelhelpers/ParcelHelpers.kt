package parcelhelpers

import android.os.Parcel
import android.os.Parcelable

/**
 * Reading helpers for count-prefixed lists of Parcelables, as written by writeParcelable for
 * each item after the list size.
 */
object ParcelHelpers {

    /**
     * Reads one item written with writeParcelable, using the class loader of [owner] (the type
     * whose list is being read), appends it to [list], and returns the next index: [index] plus
     * [step]. Callers loop until the returned index reaches the list size.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun readItemInto(owner: Class<*>, parcel: Parcel, list: ArrayList<*>, index: Int, step: Int): Int {
        val item: Parcelable? = parcel.readParcelable(owner.classLoader)
        (list as ArrayList<Any?>).add(item)
        return index + step
    }
}
