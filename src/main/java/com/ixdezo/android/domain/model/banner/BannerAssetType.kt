/*
 * Parcelable enum of banner target kinds, written to a parcel as its constant name and read back
 * by looking that name up, so reordering the constants keeps old parcels readable but renaming one
 * does not.
 */
package com.ixdezo.android.domain.model.banner

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class BannerAssetType : Parcelable {
    MOVIE,
    TV_SHOW,
    LIVE_CHANNEL,
    CONTENT_AREA,
    CONTENT_GROUP,
    PRODUCT,
    LINK,
    SPORT_EVENT,
    UNKNOWN;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerAssetType>

        init {
            CREATOR = object : Parcelable.Creator<BannerAssetType> {
                override fun createFromParcel(parcel: Parcel): BannerAssetType {
                    // A name this enum lacks makes valueOf throw IllegalArgumentException, and a
                    // null string fails the !! check, so there is no fallback to UNKNOWN.
                    return BannerAssetType.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<BannerAssetType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
}
