/*
 * Reads the Search origin back from a parcel as its single object and creates nullable arrays of
 * the given size.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

internal class SearchCreator : Parcelable.Creator<PlayEventOrigin.Outside.Search> {
    override fun createFromParcel(parcel: Parcel): PlayEventOrigin.Outside.Search? {
        // Reads past one int; the returned object does not depend on it.
        parcel.readInt()
        return PlayEventOrigin.Outside.Search
    }

    override fun newArray(size: Int): Array<PlayEventOrigin.Outside.Search?> {
        return arrayOfNulls(size)
    }
}
