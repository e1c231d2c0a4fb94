/*
 * Rebuilds a VOD preview item from a Parcel, reading asset info, VOD control panel data,
 * additional info and id in sequence from one read position.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.GridAssetInfo

class VodInfoItemPreviewCreator : Parcelable.Creator<AssetInfoItemPreview.VodInfoItemPreview> {
    /**
     * Each nested creator consumes its own bytes, so the read order must match the write order.
     */
    override fun createFromParcel(source: Parcel): AssetInfoItemPreview.VodInfoItemPreview = AssetInfoItemPreview.VodInfoItemPreview(
        assetInfo = parcelableCreator<GridAssetInfo>().createFromParcel(source),
        controlPanelData = parcelableCreator<AssetDetailsControlPanelData.VodControlPanelData>().createFromParcel(source),
        additionalInfo = parcelableCreator<AssetDetailsAdditionalInfo.SelsaLixAdditionalInfo>().createFromParcel(source),
        id = source.readString().orEmpty()

    )

    override fun newArray(size: Int): Array<AssetInfoItemPreview.VodInfoItemPreview?> = arrayOfNulls(size)
}
