/*
 * Holds the season previews and the selectedSeason int for a widget preview. Both fields are var,
 * and Parcelize generates the parcel code.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonGridPreview
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeasonRowPreview(
    var seasonList: List<SeasonGridPreview>,
    var selectedSeason: Int,
) : Parcelable, WidgetPreview
