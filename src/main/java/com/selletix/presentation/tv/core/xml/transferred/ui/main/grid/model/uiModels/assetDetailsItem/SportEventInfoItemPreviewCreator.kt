/*
 * Rebuilds a sport event preview item from a Parcel, reading asset info, control panel data,
 * additional info and id in sequence from one read position.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.GridAssetInfo

class SportEventInfoItemPreviewCreator : Parcelable.Creator<AssetInfoItemPreview.SportEventInfoItemPreview> {
    /**
     * Each nested creator advances the shared parcel position, so this read order must mirror the
     * write order or later fields are misread.
     */
    override fun createFromParcel(source: Parcel): AssetInfoItemPreview.SportEventInfoItemPreview = AssetInfoItemPreview.SportEventInfoItemPreview(
        assetInfo = parcelableCreator<GridAssetInfo>().createFromParcel(source),
        controlPanelData = parcelableCreator<AssetDetailsControlPanelData.SportEventControlPanelData>().createFromParcel(source),
        additionalInfo = parcelableCreator<AssetDetailsAdditionalInfo.SportEventDetailsAdditionalInfo>().createFromParcel(source),
        id = source.readString().orEmpty()

    )

    override fun newArray(size: Int): Array<AssetInfoItemPreview.SportEventInfoItemPreview?> = arrayOfNulls(size)
}
