/*
 * Parcelable per-season info keyed by its season number string; the id stays fixed while
 * viewedEpisode and playInfo can be reassigned.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeasonItemInfo(
    val seasonNumber: String,
    var viewedEpisode: String,
    var playInfo: String
) : Parcelable, WidgetPreviewWithId {
    override val id = seasonNumber
}
