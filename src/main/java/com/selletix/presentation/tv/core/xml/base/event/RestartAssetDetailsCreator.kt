/*
 * Restores RestartAssetDetails by handing the whole parcel to the creator of
 * GridAssetDetailNavigationData.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent.RestartAssetDetails
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData

class RestartAssetDetailsCreator : Parcelable.Creator<RestartAssetDetails> {
    /**
     * No marker precedes the navigation data, so its fields are read straight from the current
     * parcel position and must have been written there in the same layout.
     */
    override fun createFromParcel(parcel: Parcel): RestartAssetDetails =
        RestartAssetDetails(GridAssetDetailNavigationData.CREATOR.createFromParcel(parcel))

    override fun newArray(size: Int): Array<RestartAssetDetails?> = arrayOfNulls(size)
}
