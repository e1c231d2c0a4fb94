package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod

import androidx.lifecycle.LifecycleOwner
import app.asset2.AssetPreviewMapper
import com.lordeLio.dto.assets.TvShow
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SeasonRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import media.vodPlayerInfo
import app.content.flow.ContentAreaFlowFactory
import app.grid.info.TvShowWrapper
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.row.IntCache
import app.tv.season.SeasonGridBuilder
import auth.AuthInMemoryStorage
import com.lordeLio.dto.assets.TvEpisode
import com.selletix.feature.tv.store.asset.core.usecase.AssetUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel
import image.listener.PreviewItemMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import playback.state.PlaybackDataHolder
import playercontent.PlayerContentHeaderMapper
import resources.ResourcesProvider
import scroll.ScrollControllerFactory
import vod.VodRepository

/**
 * View model of the VOD player overlay: the seasons and episodes of the playing series, loaded a
 * page at a time for the selected season.
 */
class VodPlayerContentViewModel(
    intCache: IntCache,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    previewItemMapper: PreviewItemMapper,
    val vodRepository: VodRepository,
    val resourcesProvider: ResourcesProvider,
    val assetPreviewMapper: AssetPreviewMapper,
    val vodPlayerInfoHolder: PlaybackDataHolder,
    val gridBuilder: SeasonGridBuilder,
    val gridScrollHelper: ScrollControllerFactory,
    val assetUseCase: AssetUseCase,
    val assetImageUseCase: AssetUseCase,
    playerContentHeaderMapper: PlayerContentHeaderMapper
) : PlayerContentViewModel(
    userTypeProvider = userTypeProvider,
    authInMemoryStorage = authInMemoryStorage,
    userTypeResourcesProvider = userTypeResourcesProvider,
    contentAreaFlowFactory = contentAreaFlowFactory,
    menuNavigationController = menuNavigationController,
    intCache = intCache,
    previewItemMapper = previewItemMapper,
    playerContentHeaderMapper = playerContentHeaderMapper
) {

    /**
     * The playing asset, as the player holds it.
     */
    class PlaybackState(val data: StateFlow<PlaybackData>)

    /**
     * Which row of the overlay is selected, and the selected position in each row.
     */
    class RowSelection {
        var selectedRow = 0
        val selectedPositions = HashMap<Int, Int>()

        fun setSelectedPosition(row: Int, position: Int) {
            selectedPositions[row] = position
        }
    }

    val playbackDataFlow = vodPlayerInfoHolder.playbackFlow
    val playbackState = PlaybackState(playbackDataFlow)
    val contentGroupWidgetAdapter = RowSelection()

    val tvShow = MutableStateFlow(TvShowWrapper.DEFAULT)
    val tvShowState = tvShow.asStateFlow()

    private val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    val errorState = errors.asSharedFlow()

    /**
     * The focus positions of the grid, moved to the episode row when the season changes.
     */
    val gridStateHolder: IntCache
        get() = intCache

    var selectedSeason = 0
    var selectedEpisodeNumber = 0

    /**
     * Loads the next page of episodes of the selected season and appends it to the episode row.
     */
    fun fetchMoreEpisodes() {
        loadEpisodes(selectedSeason, replace = false)
    }

    /**
     * Selects a season and loads its episodes in place of the current ones.
     */
    fun getEpisodesBySeason(season: Int) {
        selectedSeason = season
        loadEpisodes(season, replace = true)
    }

    /**
     * The playing episode's series: its parent, else the series whose details started the player.
     */
    private fun seriesId(): String =
        playbackDataFlow.value.parentAssetId?.takeIf { it.isNotEmpty() } ?: vodPlayerInfoHolder.vodPlayerInfo.id

    /**
     * Fills the panel once it shows, as the details build their rows: the series' seasons, the
     * playing episode's selected, over the episodes of its season.
     */
    override fun onResume(owner: LifecycleOwner) {
        val additional = playbackDataFlow.value.vodAdditional
        if (gridState.value.rows.isNotEmpty() || additional == null) return
        disposables.add(
            gridBuilder.assetRepository.getAssetDetails(seriesId(), "vod")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ series ->
                    val rows = ArrayList<Any>()
                    gridBuilder.buildSeasonRows((series as? TvShow)?.seasons.orEmpty(), additional.seasonNumber, rows,
                        additional.episodeNumber, additional.duration) { (seasonRow, episodeRow) ->
                        tvShow.value = TvShowWrapper(
                            seasonRow.items().filterIsInstance<SeasonRowPreview>().first(), false,
                            episodeRow.items().filterIsInstance<EpisodeRowPreview>().first(), false
                        )
                    }
                    selectedSeason = additional.seasonNumber
                    selectedEpisodeNumber = additional.episodeNumber
                    gridState.value = GridState(rows.filterIsInstance<GridBaseRowPreview<*>>(), GridState.State.CONTENT)
                    loadEpisodes(additional.seasonNumber, replace = true)
                }, { throwable -> errors.tryEmit(throwable) })
        )
    }

    private fun loadEpisodes(season: Int, replace: Boolean) {
        // Episodes are listed under the series.
        val seriesId = seriesId()
        val onError = VodPlayerContentCallback(this, if (replace) 2 else 0)
        disposables.add(
            gridBuilder.loadSeasonEpisodes(season, seriesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ episodes ->
                    // An empty page changes nothing.
                    if (episodes.isNotEmpty()) {
                        gridBuilder.setSeasonProgress(season, episodes.size)
                        updateEpisodeListRow(season, episodes, replace)
                    }
                }, { throwable -> onError(throwable) })
        )
    }

    /**
     * Puts the episodes into the grid's episode row, after the ones shown unless replace is set, and
     * marks the row for resubmitting (a row bound later shows them too).
     */
    fun updateEpisodeListRow(season: Int, episodes: List<TvEpisode>, replace: Boolean) {
        if (season != selectedSeason) return
        val current = tvShow.value
        val shown =
            if (replace) emptyList()
            else current.episodeListAdapterItem.episodeList
                .filterIsInstance<EpisodeGridBasePreview.EpisodePreview>()
                .map { it.episode }
        val row = current.episodeListAdapterItem
        gridBuilder.fillEpisodeRow(row, shown + episodes, selectedEpisodeNumber, true)
        tvShow.value = current.copy(episodeListAdapterItem = row, updateEpisodes = true)
    }

    /**
     * Marks the given season selected in a new season row and marks the row for resubmitting.
     */
    fun refreshSeasonListRow(season: Int) {
        val current = tvShow.value
        val row = current.seasonListAdapterItem.copy()
        SeasonGridBuilder.markSelectedSeason(row, season)
        tvShow.value = current.copy(seasonListAdapterItem = row, updateSeason = true)
    }

    suspend fun onFetchMoreEpisodesError(throwable: Throwable) {
        errors.emit(throwable)
    }

    suspend fun onEpisodesBySeasonError(throwable: Throwable) {
        errors.emit(throwable)
    }
}
