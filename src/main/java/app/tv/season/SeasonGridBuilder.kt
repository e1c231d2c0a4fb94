/*
 * Turns TV show seasons and episodes into grid row previews. buildSeasonRows produces the season
 * row plus a default episode row and hands both to the caller. loadSeasonEpisodes fetches episode
 * pages through the asset repository, guarded by per-season paging state in the settings store,
 * and fillEpisodeRow then swaps the loaded episodes into the episode row. markSelectedSeason and
 * updateSelectedSeasonInfo keep the selected flag and the selected season's episode texts in step.
 * Every episode caption comes from formatEpisodeInfo, so duration and episode number render the
 * same way in both rows.
 */
package app.tv.season

import app.progress.SettingsUpdater
import io.reactivex.Single as ResultSingle
import resources.ResourceProvider
import app.settings3.SettingsStore
import app.ui.compose3.ViewModelRunnable
import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.dto.assets.TvSeason
import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SeasonRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonItemInfo
import com.brimetec.data.asset.AssetSourceRepository

/**
 * Builds season rows, loads episodes, and prepares data for selection.
 */
class SeasonGridBuilder(
    val assetRepository: AssetSourceRepository,
    private val resources: ResourceProvider,
    val store: SettingsStore,
    val imageMapper: ImagePoolMapper
) {
    /**
     * Needs no resources or repository, so it can be called without a builder instance.
     */
    companion object {

        /**
         * Applies selected season state to the season row.
         */
        fun markSelectedSeason(
            seasonRow: SeasonRowPreview,
            seasonNumber: Int
        ) {

            // Each season is rebuilt with a fresh SeasonItemInfo, so only the season whose number
            // equals seasonNumber ends up selected; if no number matches, no item is selected
            // while selectedSeason still takes the value.
            val updatedSeasons =
                seasonRow.seasonList.map { season ->
                    SeasonGridPreview(
                        season.seasonName,
                        season.seasonNumber == seasonNumber,
                        season.seasonNumber,
                        SeasonItemInfo(
                            season.itemInfo.seasonNumber,
                            season.itemInfo.viewedEpisode,
                            season.itemInfo.playInfo
                        )
                    )
                }

            seasonRow.seasonList = updatedSeasons
            seasonRow.selectedSeason = seasonNumber
        }
    }

    /**
     * Builds the season row and a placeholder episode row.
     */
    fun buildSeasonRows(
        seasons: Collection<TvSeason>,
        selectedSeasonNumber: Int,
        episodesList: ArrayList<Any>,
        selectedEpisodeIndex: Int,
        selectedEpisodeDuration: Int,
        onReady: (Pair<GridBaseRowPreview<*>, GridBaseRowPreview<*>>) -> Unit
    ) {

        // Every season gets a title formatted from R.string.details_season with its number; only
        // the selected season is flagged and gets a play caption, the others get an empty caption.
        val seasonRowPreview =
            seasons.map { season ->

                val episodeCount =
                    if (season.number == selectedSeasonNumber)
                        // The selected season shows the selected episode index and every other
                        // season shows episode 1, so for seasons 1 to 3 with season 2 selected and
                        // index 5 the captions are built from 1, 5 and 1.
                        selectedEpisodeIndex
                    else
                        1

                SeasonGridPreview(
                    resources.formatString(
                        arrayOf(season.number),
                        R.string.details_season
                    ),
                    season.number == selectedSeasonNumber,
                    season.number,
                    SeasonItemInfo(
                        resources.formatString(
                            arrayOf(season.number),
                            R.string.details_season
                        ),
                        resources.formatString(
                            arrayOf(episodeCount),
                            R.string.details_episode
                        ),
                        if (season.number == selectedSeasonNumber)
                            formatEpisodeInfo(
                                selectedEpisodeDuration,
                                selectedEpisodeIndex
                            )
                        else ""
                    )
                )
            }

        val seasonRow =
            SeasonRowPreview(seasonRowPreview, selectedSeasonNumber).apply {
                seasonList = seasonRowPreview
                selectedSeason = selectedSeasonNumber
            }

        val seasonRowFinal =
            GridBaseRowPreview.SeasonListRowPreview(
                listOf(seasonRow)
            )

        // Ten identical default previews fill the episode row until fillEpisodeRow replaces its
        // list with loaded episodes.
        val episodes =
            MutableList(10) { EpisodeGridBasePreview.EpisodeDefaultPreview }

        val episodeDefaultRow =
            EpisodeRowPreview(emptyList(), 0).apply {
                this.episodeList = episodes
                selectedEpisode = 0
            }

        val episodesOnLoading =
            GridBaseRowPreview.EpisodeListRowPreview(
                listOf(episodeDefaultRow)
            )

        // The caller's list receives the season row before the episode row, and onReady gets the
        // same two objects.
        episodesList.add(seasonRowFinal)
        episodesList.add(episodesOnLoading)

        onReady(seasonRowFinal to episodesOnLoading)
    }

    /**
     * Formats episode information as "duration • episode".
     */
    fun formatEpisodeInfo(
        episodeDuration: Int,
        episodeIndex: Int
    ): String {

        // The result is the duration, a bullet symbol and the formatted episode number, separated
        // by single spaces.
        val duration =
            formatEpisodeDuration(
                episodeDuration,
                resources
            )

        return String.format(
            "%s %s %s",
            duration.ifEmpty {
                // Used only when formatEpisodeDuration returns an empty string, giving the
                // one-minute short text instead.
                resources.formatString(
                    arrayOf(1),
                    R.string.number_of_minutes_short
                )
            },
            resources.getString(R.string.symbol_bullet),
            resources.formatString(
                arrayOf(episodeIndex),
                R.string.details_episode
            )
        )
    }

    /**
     * Loads episodes for selected season with pagination.
     */
    fun loadSeasonEpisodes(
        seasonNumber: Int,
        assetId: String
    ): ResultSingle<List<TvEpisode>> {

        // Without an asset id no request is made and the paging state is left untouched.
        if (assetId.isEmpty())
            return ResultSingle.just<List<TvEpisode>>(emptyList())

        val settingsHolder =
            store.pageState(seasonNumber)

        // The requested flag stops a second call for the same season from starting another fetch
        // while one is pending; it is set when this method runs, before the returned Single is
        // subscribed.
        return if (settingsHolder.canLoadMore() && !settingsHolder.requested) {

            settingsHolder.requested = true

            // The paging state's range supplies the two paging arguments to getTvShowSeason.
            assetRepository.getTvShowSeason(
                assetId,
                seasonNumber,
                settingsHolder.range().first,
                settingsHolder.range().second
            ).onErrorReturn {
                // A failed page frees the season for another request and yields no episodes.
                settingsHolder.requested = false
                emptyList()
            }

        } else {
            // No more pages, or a request already pending, also yields an empty list, which
            // callers cannot tell apart from an empty page.
            ResultSingle.just(emptyList())
        }
    }

    /**
     * Updates paging progress for season.
     */
    fun setSeasonProgress(
        seasonNumber: Int,
        totalEpisodeCount: Int
    ) {

        // A season with no entry in store.settings is ignored.
        val settingsHolder =
            store.settings[seasonNumber]

        settingsHolder?.let {
            SettingsUpdater.update(
                it.settings,
                totalEpisodeCount
            )
        }
    }
    /**
     * Replaces the row's episode list with one preview per episode, in the given order; an empty
     * episodes list clears the row.
     */
    fun fillEpisodeRow(
        episodeRow: EpisodeRowPreview,
        episodes: List<TvEpisode>,
        selectedEpisodeNumber: Int,
        shouldUpdateSelection: Boolean
    ) {

        val previews =
            episodes.map { episode ->

                val images: List<ImageEntity> =
                    if (
                        episode.imagesSource?.isNotEmpty() == true
                    ) {
                        // Episodes carrying a non-empty imagesSource get images from the image
                        // mapper; others keep their own images.
                        imageMapper.mapToImageEntity(
                            episode
                        )
                    } else {
                        episode.images
                    }

                // With shouldUpdateSelection false no preview is flagged, yet selectedEpisode
                // below is still set; for selected number 2 and episodes 1 to 3, only episode 2 is
                // flagged when the flag is true.
                val isSelected =
                    shouldUpdateSelection &&
                            episode.episodeNumber ==
                            selectedEpisodeNumber

                EpisodeGridBasePreview.EpisodePreview(
                    episode,
                    isSelected,
                    formatEpisodeInfo(
                        episode.duration,
                        episode.episodeNumber
                    ),
                    episode.lastLocation,
                    episode.id,
                    images
                )
            }

        episodeRow.episodeList =
            previews.toList()

        episodeRow.selectedEpisode =
            selectedEpisodeNumber
    }
    /**
     * Edits the selected season's item info in place and returns that same item, or null when no
     * season is marked selected; if several are flagged, the first one is used.
     */
    fun updateSelectedSeasonInfo(
        seasonRow: SeasonRowPreview,
        selectedEpisode: TvEpisode,
        shouldUpdateSelection: Boolean
    ): SeasonGridPreview? {

        val selectedSeason =
            seasonRow.seasonList.find {
                it.isSelected
            }

        return selectedSeason?.let { seasonItem ->

            val itemInfo =
                seasonItem.itemInfo

            if (shouldUpdateSelection) {
                itemInfo.viewedEpisode =
                    resources.formatString(
                        arrayOf(selectedEpisode.episodeNumber),
                        R.string.details_episode
                    )
            }

            // playInfo is filled the first time it is empty even when shouldUpdateSelection is
            // false, but viewedEpisode changes only when the flag is true.
            if (
                itemInfo.playInfo.isEmpty() ||
                shouldUpdateSelection
            ) {
                itemInfo.playInfo =
                    formatEpisodeInfo(
                        selectedEpisode.duration,
                        selectedEpisode.episodeNumber
                    )
            }

            seasonItem
        }
    }

}
