/*
 * Holds the state of an asset's control panel (the play action, favorite, like and dislike counts
 * and flags, and two more flags) and makes it Parcelable by hand. writeToParcel writes the play
 * action and then seven ints, and createFromParcel reads them back in that same order, so the two
 * must change together.
 */
package com.ixdezo.tv.ui.details.assetDetails.controlPanel

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction

data class AssetControlPanelData(
    val playAction: AssetDetailsAction.AssetPlay,
    val isFavorite: Boolean,
    val likeAmount: Int,
    val dislikeAmount: Int,
    val isLiked: Boolean,
    val isDisliked: Boolean,
    val notRecommended: Boolean,
    val advertisingDownloads: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(playAction, flags)
        // Booleans go out as 1 or 0; reading compares with 1, so any other stored int comes back
        // as false.
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeInt(likeAmount)
        dest.writeInt(dislikeAmount)
        dest.writeInt(if (isLiked) 1 else 0)
        dest.writeInt(if (isDisliked) 1 else 0)
        dest.writeInt(if (notRecommended) 1 else 0)
        dest.writeInt(if (advertisingDownloads) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AssetControlPanelData> {
        /**
         * Arguments are read positionally, matching the write order field for field.
         */
        override fun createFromParcel(parcel: Parcel): AssetControlPanelData = AssetControlPanelData(
            parcel.readParcelable(AssetDetailsAction.AssetPlay::class.java.classLoader)!!,
            parcel.readInt() == 1,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readInt() == 1
        )

        /**
         * Returns a sized array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<AssetControlPanelData?> = arrayOfNulls(size)
    }
}
