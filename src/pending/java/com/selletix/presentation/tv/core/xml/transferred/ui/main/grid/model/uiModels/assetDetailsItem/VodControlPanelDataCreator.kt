/*
 * Restores VOD control panel data from a Parcel: the play action first through its own creator,
 * then ints read in order as an availability flag, aspect ratio X and Y, and four more flags.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem

import android.os.Parcel
import android.os.Parcelable

import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction

class VodControlPanelDataCreator : Parcelable.Creator<AssetDetailsControlPanelData.VodControlPanelData> {
    override fun createFromParcel(source: Parcel): AssetDetailsControlPanelData.VodControlPanelData = AssetDetailsControlPanelData.VodControlPanelData(
        watchNowDetailsAction = AssetDetailsAction.AssetPlay.CREATOR.createFromParcel(source),
        isVODAvailable = source.readInt() != 0,
        aspectRatioX = source.readInt(),
        aspectRatioY = source.readInt(),
        addToFavorite = source.readInt() != 0,
        removeFromFavorite = source.readInt() != 0,
        hasScenes = source.readInt() != 0,
        isOfflineAvailable = source.readInt() != 0

    )

    override fun newArray(size: Int): Array<AssetDetailsControlPanelData.VodControlPanelData?> = arrayOfNulls(size)
}
