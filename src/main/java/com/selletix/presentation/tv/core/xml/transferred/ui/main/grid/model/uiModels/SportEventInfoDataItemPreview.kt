/*
 * Parcelable sport event preview that groups asset text, control panel state and additional
 * details under a String id.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportEventInfoDataItemPreview(
    val assetInfo: GridAssetInfo,
    val controlPanelData: SportEventControlPanelData,
    val additionalInfo: SportEventDetailsAdditionalInfo,
    val id: String,
) : Parcelable, WidgetPreview
