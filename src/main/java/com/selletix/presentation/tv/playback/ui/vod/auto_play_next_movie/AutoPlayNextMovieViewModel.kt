/*
 * AutoPlayNextMovieViewModel loads the content related to the movie that just played and wraps it
 * in one grid row. It publishes that row through gridState and keeps the raw list in
 * relatedPreviews. scheduleAutoPlay and the analytics methods all read the first entry of
 * relatedPreviews. They have nothing to use until getRelated has found content: scheduling then
 * does nothing, and logging sends an empty id. Separately, the lazy preview loader writes the info
 * for each focused item into loadingState, which is exposed read-only.
 */
package com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie

import analytics2.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.row.IntCache
import com.lordeLio.dto.assets.AssetType
import com.selletix.presentation.tv.core.api.recycler.utils.extentions.collectLastN
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.selletix.presentation.tv.core.xml.transferred.usecase.playback.GetRelatedListForNextPlayingMovieUseCase
import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.manager.AutoPlayNextMovieTimeManager
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.grid.info.GridInfo
import app.grid.info.LoadingPlaceholder
import image.listener.PreviewItemMapper
import app.vast.model.AnalyticsEvent
import app.vast.model.PlaybackEventHolder
import playback.state.PlaybackDataHolder

class AutoPlayNextMovieViewModel(
    val relatedContentUseCase: GetRelatedListForNextPlayingMovieUseCase,
    private val vodPlayerInfoHolder: PlaybackDataHolder,
    private val contentRepository: PreviewItemMapper,
    val analyticsManager: AnalyticsLogger,
    val playbackStateHolder: IntCache,
    val autoPlayNextMovieTimeManager: AutoPlayNextMovieTimeManager,
    private val lastPlayOriginHolder: PlaybackEventHolder
) : ViewModel() {
    /**
     * The grid starts as INITIAL with no rows. getRelated replaces it only when related content is
     * found, so an empty result leaves it INITIAL.
     */
    @JvmField
    val gridState: MutableStateFlow<GridState> = MutableStateFlow(GridState(emptyList(), GridState.State.INITIAL))
    @JvmField
    val gridStateFlow = gridState.collectLastN(viewModelScope)
    /**
     * This holds LoadingPlaceholder until the preview loader maps the first focused item.
     */
    private val loadingState = MutableStateFlow<GridInfo>(LoadingPlaceholder)
    val readOnlyLoadingState: StateFlow<GridInfo> = loadingState.asStateFlow()
    /**
     * Being lazy, the mapper lambda is built on first access. It captures this view model and
     * writes into loadingState.
     */
    val previewLoader = lazy { contentRepository.toPreview(this) }

    /**
     * The preview loader: each focused item is mapped to its grid info, which the info panel shows.
     */
    private fun PreviewItemMapper.toPreview(viewModel: AutoPlayNextMovieViewModel): (WidgetPreview) -> Unit =
        { item -> viewModel.loadingState.value = toItem(item) }

    /**
     * Only getRelated assigns this, on the IO dispatcher. It stays empty until some related
     * content is returned.
     */
    var relatedPreviews: List<CalveVioPreview> = emptyList()
        private set

    /**
     * Only the first related preview is scheduled. Its type name is lowercased with Locale.ROOT,
     * so the result is the same on every device language.
     */
    fun scheduleAutoPlay() {
        if (!relatedPreviews.isEmpty()) {
            val firstContent = relatedPreviews.first()
            val id = firstContent.id
            val assetType = AssetType.updateTypeForTV(firstContent.assetType)
            autoPlayNextMovieTimeManager.onNextMovie(
                AssetDetailsMetaInfo(id, assetType.jsonName.lowercase(Locale.ROOT))
            )
        }
    }

    fun getRelated() {
        viewModelScope.launch(Dispatchers.IO) {
            // This list holds at most one row, built from the whole related list.
            val rows = java.util.ArrayList<GridBaseRowPreview<*>>()
            // The playback data holder keeps no playlist of episodes, so the use case takes the
            // related group the remote config names.
            val itemId = emptyList<CalveVioPreview>()
            val content: List<CalveVioPreview> =
                relatedContentUseCase.invoke(itemId)
            if (!content.isEmpty()) {
                // The row gets its own ArrayList, so later changes to the row's list don't touch
                // the list kept in relatedPreviews.
                val contentCopy = ArrayList(content)
                val items: ArrayList<WidgetPreview> = arrayListOf(
                    ContentGroupVodRowPreview("", contentCopy, "")
                )
                // The row type name comes from the class's simple name, with an empty string as
                // the fallback when there is none.
                val ContentGroupRowPreview =
                    GridBaseRowPreview.ContentGroupRowPreview(
                        items, ContentGroupVodRowPreview::class.simpleName ?: "", "RelatedRow", false
                    )
                rows.add(ContentGroupRowPreview)
                relatedPreviews = content

                // Compare-and-set loop: it reads the current state and builds a copy with the new
                // rows. If another writer changed gridState in between, it retries, so that update
                // is never overwritten.
                do {
                    val oldValue = gridState.value
                    val copy =
                        oldValue.copy(
                            rows = rows,
                            state = if (content.isEmpty()) GridState.State.EMPTY else GridState.State.FILLED
                        )
                } while (!gridState.compareAndSet(oldValue, copy))
            }
        }
    }

    fun logRecommendedMovieClick(firstContent: CalveVioPreview?) {
        // The origin is set before the null check, so it becomes AutoPlay even when no event is
        // sent.
        lastPlayOriginHolder.origin = PlayEventOrigin.Player.AutoPlay
        // The explicit argument wins, then the first related preview. For example, with a null
        // argument and relatedPreviews [A, B], the event carries A's id.
        val content = if (firstContent != null) firstContent else if (relatedPreviews.isNotEmpty()) relatedPreviews.first() else null
        if (content != null) {
            val id = content.id
            analyticsManager.sendEvent(
                AnalyticsEvent("vod_next_movie_reccomended", "asset_id" to id)
            )
        }
    }

    fun logAutoplayNextMovie() {
        // This runs in viewModelScope, so it is cancelled when the view model is cleared. With no
        // related previews, an empty id is logged.
        viewModelScope.launch {
            analyticsManager.logVodAutoplayNextMovie(
                relatedPreviews.firstOrNull()?.id.orEmpty()
            )
        }
    }

    /** The coroutine block logAutoplayNextMovie runs, for callers that launch it on a dispatcher of their own. */
    fun logAutoplayNextMovieTask(): suspend CoroutineScope.() -> Unit = {
        analyticsManager.logVodAutoplayNextMovie(
            relatedPreviews.firstOrNull()?.id.orEmpty()
        )
    }
}
