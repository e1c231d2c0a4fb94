/*
 * Parcelable record of a screen navigation event: the current page location, a location type and
 * name, and the target page id, all as plain strings.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class ScreenNavigationEventModel(
    val currentPageLocation: String,
    val typeLocation: String,
    val nameLocation: String,
    val goToPageId: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order. CREATOR reads them back by position in that same
     * order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentPageLocation)
        parcel.writeString(typeLocation)
        parcel.writeString(nameLocation)
        parcel.writeString(goToPageId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ScreenNavigationEventModel> = object : Parcelable.Creator<ScreenNavigationEventModel> { override fun createFromParcel(parcel: Parcel) = ScreenNavigationEventModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!); override fun newArray(size: Int) = arrayOfNulls<ScreenNavigationEventModel>(size) }
    }
}
