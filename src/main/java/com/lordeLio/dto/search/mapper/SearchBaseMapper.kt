/*
 * Shared base for search mappers that translates an asset type into a search result category.
 */
package com.lordeLio.dto.search.mapper

import com.lordeLio.dto.assets.AssetType
import com.ixdezo.android.domain.model.search.SearchResult

abstract class SearchBaseMapper {
    fun convertToSearchType(assetType: AssetType): SearchResult.Type {
        // TvShow and Movie share one category; any type not listed, such as Unknown, gives NONE.
        return when (assetType) {
            AssetType.TvShow, AssetType.Movie -> SearchResult.Type.MOVIES_AND_SERIES
            AssetType.Crew -> SearchResult.Type.CREW
            AssetType.LiveChannel -> SearchResult.Type.TV_CHANNEL
            else -> SearchResult.Type.NONE
        }
    }
}
