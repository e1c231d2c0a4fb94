package com.selletix.presentation.tv.core.xml.transferred.analytics.model

import android.os.Parcel
import android.os.Parcelable
import app.measurement.MultiParcelCreator

data class AnalyticsScreenInfoModel(
    val pageLabel: String = "",
    val contentId: String = "",
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match what the creator reads back: page label, then content id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageLabel)
        parcel.writeString(contentId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsScreenInfoModel> = MultiParcelCreator(7) as Parcelable.Creator<AnalyticsScreenInfoModel>
    }
}
