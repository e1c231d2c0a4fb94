/*
 * Parcelable pair of a page label and a content id, both empty by default. The two strings are
 * written and read back in the same order, pageLabel first.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.model

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsScreenInfoModel(
    val pageLabel: String = "",
    val contentId: String = "",
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageLabel)
        parcel.writeString(contentId)
    }

    companion object {

        /**
         * Each readString is asserted non-null, which matches writeToParcel writing both fields.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsScreenInfoModel> = object : Parcelable.Creator<AnalyticsScreenInfoModel> { override fun createFromParcel(parcel: Parcel) = AnalyticsScreenInfoModel(parcel.readString()!!, parcel.readString()!!); override fun newArray(size: Int) = arrayOfNulls<AnalyticsScreenInfoModel>(size) }
    }
}
