package util

import android.os.Parcel
import android.os.Parcelable

/** Small helpers the hand-written parcel creators share. */
object Helpers {

    /**
     * Reads one parcelable (with the class loader of [owner]) into [list] and returns the index of
     * the next element to read, that is [index] plus [step].
     */
    @JvmStatic
    fun <T : Parcelable> readParcelableInto(owner: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int {
        @Suppress("DEPRECATION")
        list.add(parcel.readParcelable<T>(owner.classLoader) as T)
        return index + step
    }
}
