/*
 * Loads one season of a show on the IO context by awaiting the repository's Rx result from offset
 * 0 and wrapping it in a success result, and the default limit asks for every episode.
 */
package com.selletix.presentation.tv.core.xml.transferred.usecase.playback

import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.core.xml.transferred.util.coroutines.runWithContextIO
import com.brimetec.data.asset.AssetSourceRepository
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

class GetEpisodesUseCase @Inject constructor(
    private val assetRepository: AssetSourceRepository
) {
    suspend operator fun invoke(
        showId: String,
        seasonNumber: Int,
        limit: Int = Integer.MAX_VALUE
    ) = runWithContextIO {
        NetworkResult.Success(
            assetRepository.getTvShowSeason(showId, seasonNumber, offset = 0, limit = limit)
                .await()
        )
    }
}
