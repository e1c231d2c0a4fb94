package selsalix

import app.asset2.AssetPreviewMapper
import com.brimetec.data.network.wildfire.WFSession
import com.ixdezo.android.core.objects.SpannableBuilder
import com.ixdezo.android.domain.model.asset.info.AssetAdditionalInfo
import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.dto.assets.TvShow
import com.lordeLio.dto.assets.Vod
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo
import io.reactivex.Single
import kotlin.math.max

/**
 * Loads what the asset details screen shows of an asset: its details, the titles related to it
 * and, for a show, the episodes of the season last watched (keyed by the season's number).
 */
class AssetTrailerHolder(
    private val session: WFSession,
    private val previewMapper: AssetPreviewMapper,
) {

    fun getVodWrapper(metaInfo: AssetDetailsMetaInfo): Single<VodWrapper> =
        session.getAsset(metaInfo.assetId, metaInfo.assetType)
            .map { it as Vod }
            .flatMap { vod -> loadDetails(vod) }
            .flatMap { (details, seriesMap) ->
                session.requestRelated(metaInfo.assetType, metaInfo.assetId, 0, RELATED_LIMIT)
                    .map { related -> related.map(::mapDetails).filter { it != SelsaLix.EMPTY } }
                    .map { relatedVod -> VodWrapper(wrap(details), relatedVod, seriesMap) }
            }

    // A show is shown at its last watched episode (the first of its last season when none matches);
    // any other asset as it came.
    private fun loadDetails(vod: Vod): Single<Pair<SelsaLix, Map<Int, List<TvEpisode>>>> {
        if (vod !is TvShow || vod.seasons.isEmpty()) return Single.just(mapDetails(vod) to emptyMap())
        val lastViewed = vod.lastViewed
        val season = vod.seasons.find { it.number == lastViewed?.seasonNumber } ?: vod.seasons.last()
        val episodeIndex = max((lastViewed?.episodeNumber ?: 0) - 1, 0)
        return session.fetchTvShowSeason(vod.id, season.number, 0, max(episodeIndex + 1, SEASON_PAGE))
            .map { episodes ->
                val episode = episodes.getOrNull(episodeIndex) ?: episodes.firstOrNull()
                val details = episode?.let { previewMapper.mapTvEpisodeDetails(vod, it, AssetAdditionalInfo()) }
                    ?: mapDetails(vod)
                details to mapOf(season.number to episodes)
            }
    }

    private fun mapDetails(vod: Vod): SelsaLix =
        previewMapper.mapSelsaLix(vod, vod.id, vod.name, vod.providerExternalId, AssetAdditionalInfo())

    private fun wrap(details: SelsaLix) = SelsaLixWrapper(
        details,
        SpannableBuilder().apply { append(details.plot) },
        SpannableBuilder().apply { append(details.parentalRating.value.orEmpty()) },
    )

    private companion object {
        const val RELATED_LIMIT = 20
        const val SEASON_PAGE = 20
    }
}
