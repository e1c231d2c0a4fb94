/*
 * Fetches the details shown when a Vod is opened. A TV show first loads episodes at its last
 * viewed position, which AssetDetailsCallback maps to details, while any other Vod is mapped
 * straight away through the owner's details mapper.
 */
package app.tv.season

import io.reactivex.Single as ResultSingle
import app.subscription4.AssetDetailsCallback
import com.lordeLio.dto.assets.TvShow
import com.lordeLio.dto.assets.Vod
import com.ixdezo.android.domain.model.asset.info.AssetAdditionalInfo
import kotlin.math.max

/**
 * Loads Vod details (and season episodes for shows) and opens a Vod.
 */
internal class SelsaLixLoader(
    private val owner: SelsaLixOwner
) {

    fun executeSelsaLixTask(vod: Vod, cachedInfo: AssetAdditionalInfo?) =
        if (vod is TvShow) {
            // Falls back to the last season when no season matches the last viewed one; an empty
            // season list makes last() throw.
            val lastSeason =
                vod.seasons.find { it.number == vod.lastViewed.seasonNumber }
                    ?: vod.seasons.last()
            // Episode number 3 gives index 2; null, 0 or 1 gives 0.
            val episodeIndex = max(
                (vod.lastViewed.episodeNumber ?: 0) - 1,
                0
            )
            owner.assetRepository.getTvShowSeason(
                vod.id,
                lastSeason.number,
                episodeIndex,
                2
            ).map(
                AssetDetailsCallback(owner, vod, cachedInfo)
            )
        } else {
            ResultSingle.just(
                owner.detailsMapper.mapSelsaLix(
                    vod,
                    vod.id,
                    vod.name,
                    vod.providerExternalId,
                    cachedInfo
                )
            )
        }

    fun navigateToSelsaLix(vod: Vod) {
        owner.navigator.openVod(vod)
    }
}
