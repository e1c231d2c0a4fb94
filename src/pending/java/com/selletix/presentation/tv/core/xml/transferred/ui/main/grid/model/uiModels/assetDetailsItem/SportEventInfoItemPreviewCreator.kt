package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem

import android.os.Parcel
import android.os.Parcelable

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.GridAssetInfo

class SportEventInfoItemPreviewCreator : Parcelable.Creator<AssetInfoItemPreview.SportEventInfoItemPreview> {
    /**
     * The three nested objects are read one after another from the same parcel, so their order
     * must match the writer. The barcode is read last and may be null.
     */
    override fun createFromParcel(source: Parcel): AssetInfoItemPreview.SportEventInfoItemPreview = AssetInfoItemPreview.SportEventInfoItemPreview(
        assetInfo = GridAssetInfo.CREATOR.createFromParcel(source),
        controlPanelData = AssetDetailsControlPanelData.SportEventControlPanelData.CREATOR.createFromParcel(source),
        additionalInfo = AssetDetailsAdditionalInfo.SportEventDetailsAdditionalInfo.CREATOR.createFromParcel(source),
        barcode = source.readString()

    )

    override fun newArray(size: Int): Array<AssetInfoItemPreview.SportEventInfoItemPreview?> = arrayOfNulls(size)
}
