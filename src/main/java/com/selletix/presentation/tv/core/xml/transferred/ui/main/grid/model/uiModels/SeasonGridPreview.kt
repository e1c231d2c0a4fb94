/*
 * Parcelable season tab preview carrying name, selection flag, number and per-season info.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeasonGridPreview(
    val seasonName: String,
    val isSelected: Boolean,
    val seasonNumber: Int,
    val itemInfo: SeasonItemInfo
) : Parcelable, WidgetPreviewWithId {
    /**
     * Id joins name and number without a separator: "Season " and 2 give "Season 2".
     */
    override val id: String = seasonName + seasonNumber
}
