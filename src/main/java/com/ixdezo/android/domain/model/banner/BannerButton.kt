/*
 * Parcelable button model for a banner, where writeToParcel and CREATOR must handle the same five
 * fields in the same order. The asset type sits in the middle and is written and read as its enum
 * name by BannerAssetType's own parcel code.
 */
package com.ixdezo.android.domain.model.banner

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BannerButton(
    val link: String? = null,
    val entityId: String? = null,
    val text: String? = null,
    val bannerAssetType: BannerAssetType,
    val discriminator: String? = null
):Parcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BannerButton>

        init {
            CREATOR = object : Parcelable.Creator<BannerButton> {
                override fun createFromParcel(parcel: Parcel): BannerButton {
                    // Kotlin evaluates the arguments left to right, so the reads run link,
                    // entityId, text, asset type, discriminator, matching writeToParcel; any
                    // change on one side must be mirrored on the other.
                    return BannerButton(
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        BannerAssetType.CREATOR.createFromParcel(parcel),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<BannerButton?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(link)
        dest.writeString(entityId)
        dest.writeString(text)
        bannerAssetType.writeToParcel(dest, flags)
        dest.writeString(discriminator)
    }
}
