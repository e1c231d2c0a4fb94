package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.GridAssetInfo
import kotlinx.parcelize.Parcelize

/**
 * A details row entry. `id` overrides the one from WidgetPreviewWithId, and each variant's id
 * comes from its constructor.
 */
sealed interface AssetInfoItemPreview : Parcelable, WidgetPreviewWithId {
    override val id: String
    val assetInfo: GridAssetInfo
    val additionalInfo: AssetDetailsAdditionalInfo
    val controlPanelData: AssetDetailsControlPanelData

    /** The info panel's texts, as the details' item binder (app/tv/listeners/AssetInfoBinder) reads them. */
    fun gridAssetInfo(): GridAssetInfo = assetInfo

    /** The control panel's state, as the info panel's binder reads it. */
    fun controlPanelData(): AssetDetailsControlPanelData = controlPanelData

    /** The viewing state (type, progress, season and episode), as the info panel's binder reads it. */
    fun additionalInfo(): AssetDetailsAdditionalInfo = additionalInfo

    /**
     * The property types are narrowed to the VOD subtypes, so a VOD preview can never hold sport
     * event panel data or additional info.
     */
    @Parcelize
    data class VodInfoItemPreview(
        override val assetInfo: GridAssetInfo,
        override val controlPanelData: AssetDetailsControlPanelData.VodControlPanelData,
        override val additionalInfo: AssetDetailsAdditionalInfo.SelsaLixAdditionalInfo,
        override val id: String
    ): AssetInfoItemPreview, Parcelable

    /**
     * Narrowed to the sport event subtypes, matching the VOD case.
     */
    @Parcelize
    data class SportEventInfoItemPreview(
        override val assetInfo: GridAssetInfo,
        override val controlPanelData: AssetDetailsControlPanelData.SportEventControlPanelData,
        override val additionalInfo: AssetDetailsAdditionalInfo.SportEventDetailsAdditionalInfo,
        override val id: String
    ): AssetInfoItemPreview, Parcelable
}
