/*
 * Turns each search prediction into one result entry, keeping list order and size. The
 * prediction's asset type picks a category, and the images are built through the data source's
 * image mapper with settings that depend on the asset type.
 */
package com.ixdezo.tv.ui.search.repository.remote

import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.search.SearchPrediction
import com.ixdezo.tv.ui.search.model.SearchResult
import app.search.result.SearchResult as SearchResult2
import com.ixdezo.tv.ui.search.repository.remote.SearchRemoteDataSource as ScrollControllerFactory

class SearchPredictionMapper(
    private val scrollControllerFactory: ScrollControllerFactory
) : (List<SearchPrediction>) -> List<SearchResult2> {

    /**
     * A prediction with no images gets an empty list. Every entry gets the same fixed 0L and the
     * UNDEFINED_SEARCH tag.
     */
    override fun invoke(response: List<SearchPrediction>): List<SearchResult2> =
        response.map { int ->
            SearchResult2(
                int.getAssetId(),
                int.getName(),
                when (int.getAssetType()) {
                    // Movies and TV shows share one category, and any asset type not listed here
                    // falls to NONE.
                    AssetType.Movie, AssetType.TvShow -> SearchResult.Type.MOVIES_AND_SERIES
                    AssetType.LiveChannel -> SearchResult.Type.CHANNELS
                    AssetType.SportEvent -> SearchResult.Type.SPORT_EVENT
                    AssetType.Crew -> SearchResult.Type.CAST_AND_CREW
                    else -> SearchResult.Type.NONE
                },
                int.images?.let { imageEntities ->
                    if (int.getAssetType() == AssetType.LiveChannel) {
                        // Live channels pass the STBCHLOGO argument and keep their URLs unchanged,
                        // while other assets pass null and have each URL run through shrinkUrl.
                        scrollControllerFactory.imageMapper.buildImageEntities(
                            imageEntities,
                            "STBCHLOGO"
                        ) { url -> url }
                    } else {
                        scrollControllerFactory.imageMapper.buildImageEntities(
                            imageEntities,
                            null,
                            scrollControllerFactory.imageMapper::shrinkUrl
                        )
                    }
                }.orEmpty(),
                int.getProviderName(),
                0L,
                int.getChannelLogo(),
                int.purchased,
                "UNDEFINED_SEARCH"
            )
        }
}
