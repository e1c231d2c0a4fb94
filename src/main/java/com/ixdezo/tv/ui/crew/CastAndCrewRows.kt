package com.ixdezo.tv.ui.crew

import app.asset2.AssetPreviewMapper
import com.ixdezo.android.domain.model.content.ContentGroup
import com.lordeLio.dto.assets.Vod
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview

/**
 * A cast or crew member's filmography as the grid's rows: one VOD row (drawn by the VOD row binder)
 * of the member's assets, mapped to previews under the member's id; no assets give no rows.
 */
internal fun AssetPreviewMapper.createCastAndCrewItems(
    crewId: String,
    crewName: String,
    crewAssetData: List<Vod>,
): List<GridBaseRowPreview<*>> {
    val previews = mapVodsToPreviews(crewAssetData, crewId, ContentGroup.Type.REGULAR)
        .filterIsInstance<Parcelable>()
    if (previews.isEmpty()) return emptyList()
    return listOf(
        GridBaseRowPreview.ContentGroupRowPreview(
            listOf(ContentGroupVodRowPreview(crewName, previews, crewId)),
            ContentGroupVodRowPreview::class.simpleName ?: "",
            crewName.ifEmpty { crewId },
            true
        )
    )
}
