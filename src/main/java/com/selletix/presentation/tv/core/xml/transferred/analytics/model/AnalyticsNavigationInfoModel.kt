/*
 * Carries a navigation location type and three string labels between Android components as a
 * Parcelable. It also offers a blank instance for when no navigation applies. writeToParcel and
 * CREATOR must keep the same field order, because reading is positional.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.model

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation

data class AnalyticsNavigationInfoModel(
    val navigationTypeLocation: NavigationTypeLocation,
    val pageLabel: String,
    val areaId: String,
    val contentGroupId: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written as its constant name and restored with valueOf, which throws if that
        // name no longer exists.
        parcel.writeString(navigationTypeLocation.name)
        parcel.writeString(pageLabel)
        parcel.writeString(areaId)
        parcel.writeString(contentGroupId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsNavigationInfoModel> = object : Parcelable.Creator<AnalyticsNavigationInfoModel> { override fun createFromParcel(parcel: Parcel) = AnalyticsNavigationInfoModel(NavigationTypeLocation.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!); override fun newArray(size: Int) = arrayOfNulls<AnalyticsNavigationInfoModel>(size) }

        /**
         * Shared placeholder with location NONE and empty strings.
         */
        @JvmField
        val EMPTY = AnalyticsNavigationInfoModel(
            navigationTypeLocation = NavigationTypeLocation.NONE,
            pageLabel = "",
            areaId = "",
            contentGroupId = "",
        )
    }
}
