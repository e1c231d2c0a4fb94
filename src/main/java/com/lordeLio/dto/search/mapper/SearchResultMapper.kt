/*
 * Turns search predictions into SearchResult domain objects, using the base class's type
 * conversion and an injected image pool mapper.
 */
package com.lordeLio.dto.search.mapper

import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
import com.lordeLio.dto.search.SearchPrediction
import com.ixdezo.android.domain.model.search.SearchResult

class SearchResultMapper(private val imagePoolMapper: ImagePoolMapper) : SearchBaseMapper() {
    fun fromPredictionToSearchResult(response: List<SearchPrediction>?): List<SearchResult> {
        // A null response yields an empty list. A prediction without images is mapped from an
        // empty list, because the images getter returns null when the list is empty.
        return response?.map { item ->
            SearchResult(
                uuid = item.getAssetId(),
                title = item.getName(),
                type = convertToSearchType(item.getAssetType()),
                imagePool = imagePoolMapper.mapSingle(item.images ?: emptyList()),
                provider = item.getProviderName(),
                providerLogo = item.getChannelLogo(),
                purchase = item.purchased
            )
        } ?: emptyList()
    }
}
