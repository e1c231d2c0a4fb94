package com.lordeLio.dto.search.mapper

import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
import com.lordeLio.dto.search.SearchPrediction
import com.ixdezo.android.domain.model.search.SearchResult

class SearchResultMapper(private val imagePoolMapper: ImagePoolMapper) : SearchBaseMapper() {
    /**
     * A null response gives an empty list. Items are mapped one to one and in order, and NONE
     * types are not filtered out.
     */
    fun fromPredictionToSearchResult(response: List<SearchPrediction>?): List<SearchResult> {
        return response?.map { item ->
            SearchResult(
                id = item.getAssetId(),
                name = item.getName(),
                type = convertToSearchType(item.getAssetType()),
                poster = imagePoolMapper.mapSingle(item.images ?: emptyList()),
                providerName = item.getProviderName(),
                channelLogoUrl = item.getChannelLogo(),
                isPurchased = item.purchased
            )
        } ?: emptyList()
    }
}
