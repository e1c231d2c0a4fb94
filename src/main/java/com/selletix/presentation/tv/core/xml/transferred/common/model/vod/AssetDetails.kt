/*
 * Contract for the detail data of a VOD asset, extending WidgetPreviewExpanded with numeric and
 * list-valued properties.
 */
package com.selletix.presentation.tv.core.xml.transferred.common.model.vod

import com.lordeLio.dto.assets.AssetType
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded

interface AssetDetails : WidgetPreviewExpanded {
    val assetType: AssetType
    val episodeNumber: Int
    val duration: Int
    /**
     * Star-projected, so elements read back only as Any?.
     */
    val genres: List<*>?
    val ratings: List<*>?
    val seasonNumber: Int
    /** The release year. */
    val releaseDate: Int
}
