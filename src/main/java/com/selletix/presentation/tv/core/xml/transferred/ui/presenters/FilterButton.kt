/*
 * Wraps a list of Parcelable filters and writes it as a count followed by each element, rebuilding
 * the list in that same order when read back.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.presenters

import android.os.Parcel
import android.os.Parcelable

/**
 * Because filters is a var, whichever list is assigned when writeToParcel runs is the one written.
 */
class FilterButton(var filters: List<Parcelable>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size first, then each filter
        dest.writeInt(filters.size)
        for (filter in filters) {
            dest.writeParcelable(filter, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterButton> = object : Parcelable.Creator<FilterButton> {
            override fun createFromParcel(parcel: Parcel): FilterButton {
                val size = parcel.readInt()
                // The list is presized to the stored count. Each element is read with this class's
                // loader, and !! throws if any element comes back null.
                val filters = ArrayList<Parcelable>(size)
                repeat(size) {
                    filters.add(parcel.readParcelable<Parcelable>(FilterButton::class.java.classLoader)!!)
                }
                return FilterButton(filters)
            }

            override fun newArray(size: Int): Array<FilterButton?> = arrayOfNulls(size)
        }
    }
}
