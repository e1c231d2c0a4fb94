/*
 * Carries the details of a DRM playback failure across an Android Parcel: an error code, an
 * optional message, an optional asset id and the playback type. writeToParcel and CREATOR must
 * agree on field order, which is an int, two nullable strings, then the enum's name as a string.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.drm

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.player.core.error.DrmPlaybackType

data class DrmErrorNavigationData(
    val errorCode: Int,
    val errorMessage: String?,
    val assetId: String?,
    val drmPlaybackType: DrmPlaybackType,
    ): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorCode)
        dest.writeString(errorMessage)
        dest.writeString(assetId)
        dest.writeString(drmPlaybackType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DrmErrorNavigationData> {
            override fun createFromParcel(parcel: Parcel): DrmErrorNavigationData {
                // Reads fields in the same order that writeToParcel writes them. valueOf throws if
                // the stored name matches no DrmPlaybackType constant.
                return DrmErrorNavigationData(
                    errorCode = parcel.readInt(),
                    errorMessage = parcel.readString(),
                    assetId = parcel.readString(),
                    drmPlaybackType = DrmPlaybackType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<DrmErrorNavigationData?> = arrayOfNulls(size)
        }
    }
}
