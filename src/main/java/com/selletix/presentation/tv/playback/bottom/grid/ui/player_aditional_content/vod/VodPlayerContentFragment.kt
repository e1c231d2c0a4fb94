/*
 * Shows the VOD player's bottom grid with a content-group row and a seasons row, backed by
 * VodPlayerContentViewModel. observeContent subscribes to the view model's TV show and error
 * flows, and observeSeasonsState pushes new season or episode lists into the matching row
 * adapters. Clicks on content-group cards open asset details and switch to the episodes panel,
 * while episode clicks start playback, scroll back to the first row and restart the controls
 * timer. The isStopped flag is set on pause and cleared whenever a panel is shown, and it decides
 * whether updateRecyclerTopMargin pulls the grid up by the header height.
 */
package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod

import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.preview2.ViewTypeWidget
import com.ixdezo.tv.util.extension.observeFlowStartedOwner as launchCollect
import com.ixdezo.tv.util.extension.observeEvent as launchCollectEvents
import com.google.android.gms.internal.measurement.w3_2 as ClickDetails
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.android.domain.model.asset.isEpisode
import rows.SearchRow as ArrowRecyclerRow
import rows.FeaturedRow as GridRow
import errors.ErrorHandler
import app.tv.binding.MenuCardHolder
import javax.inject.Inject
import keys.isKeyDown
import tv.grid.focus.GridFocus
import app.grid.info.TvShowWrapper
import scroll.ScrollControllerFactory as GridScrollHelper
import app.adapters.GridRowWidgetAdapter as GridWidgetAdapter
import app.adapters.RowAdapter
import app.adapters.rowAdapters
import app.adapters.submitItems

class VodPlayerContentFragment : Hilt_VodPlayerContentFragment<VodPlayerContentViewModel>() {

    @Inject
    override lateinit var gridScrollHelper: GridScrollHelper

    @Inject
    lateinit var playerGridWidget: GridRow

    @Inject
    lateinit var seasonsItemWidget : ArrowRecyclerRow

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var controlGlueTimerManager: ControlGlueTimerManager

    override fun containsEpisodeOrSeasonRows(): Boolean =
        true

    /**
     * True while paused; true gives a zero top margin in updateRecyclerTopMargin, false shifts the
     * grid up.
     */
    private var isStopped = false


    /**
     * Scoped to this fragment and created through the Hilt factory from the base class.
     */
    private val viewModelLazy by viewModels<VodPlayerContentViewModel>()

    private val gridAdapter2
        get() = gridAdapter
    override fun getContentViewModel(): PlayerContentViewModel =
        viewModelLazy

    /**
     * The grid row comes first, so position 0 (DEFAULT_INDEX) is the row whose holder sets the
     * header height.
     */
    public override fun getItems(): ArrayList<ViewTypeWidget> {
        return arrayListOf<ViewTypeWidget>(playerGridWidget, seasonsItemWidget)
    }

    /**
     * For episodes, re-marks the last selected season in row 0; if no season is selected,
     * indexOfLast gives -1 and that is passed on as the position.
     */
    public override fun restoreFocus() {
        with(viewModelLazy) {
            val contentGroupWidgetAdapter = contentGroupWidgetAdapter
            val asset = playbackState.data.value
            if (asset?.assetType?.isEpisode() == true) {
                val selectedItemPosition = tvShow.value.seasonListAdapterItem.seasonList.indexOfLast { it.isSelected }
                contentGroupWidgetAdapter.setSelectedPosition(DEFAULT_INDEX, selectedItemPosition)
                contentGroupWidgetAdapter.selectedRow = DEFAULT_INDEX
            }
        }

        // Delayed so the header holder has been laid out and measured before its height is read.
        binding.gridRecycler.postDelayed({ updateRecyclerTopMargin() }, 100)
    }

    override fun onGridStateChanged(it: GridState) {
        // Posted so the margin is computed after the new grid state is laid out.
        binding.gridRecycler.post { updateRecyclerTopMargin() }
    }

    override fun onPause() {
        // Set before the margin update so the grid returns to a zero top margin while paused.
        isStopped = true
        updateRecyclerTopMargin()
        super.onPause()
    }

    override fun handleKeyEvent(event: KeyEvent): Boolean {
        // A key-down is left to the focused view (as the base does); key-up and other actions are
        // consumed by returning true.
        if (event.isKeyDown()) return false
        return true
    }

    override fun showEpisodesPanel() {
        isStopped = false
        updateRecyclerTopMargin()
        super.showEpisodesPanel()
    }

    override fun showSeasonsPanel() {
        isStopped = false
        updateRecyclerTopMargin()
        super.showSeasonsPanel()
    }

    override fun observeContent() {
        super.observeContent()

        // Both collections are tied to the view lifecycle, so they stop when the view is
        // destroyed.
        viewModelLazy.tvShowState.launchCollect(viewLifecycleOwner, ::observeSeasonsState)
        viewModelLazy.errorState.launchCollectEvents(viewLifecycleOwner, ::observeErrorState)
    }

    override fun refreshContent() {}

    private fun observeSeasonsState(tvShow: TvShowWrapper) {
        val episodesRow = tvShow.episodeListAdapterItem
        if (tvShow.updateSeason) {
            // The seasons adapter is found by the type of its first item, so an empty row cannot
            // be matched and the new list is then not submitted, though the flag is still cleared.
            val allAdapters = (gridAdapter2 as GridWidgetAdapter).rowAdapters
            val contentGroupWidget =
                allAdapters.firstOrNull { presenterData ->
                    presenterData.differ.currentList.firstOrNull() is SeasonGridPreview
                } as? RowAdapter
            contentGroupWidget?.submitItems(tvShow.seasonListAdapterItem.seasonList)
            // Clearing the flag stops a re-emitted wrapper from resubmitting the same seasons.
            tvShow.updateSeason = false
        }

        if (tvShow.updateEpisodes) {
            // Selection is updated on the episode row before its new list is submitted.
            GridFocus.updateSelection(episodesRow, gridAdapter2 as GridWidgetAdapter)
            val allAdapters = (gridAdapter2 as GridWidgetAdapter).rowAdapters
            val contentGroupWidget =
                allAdapters.firstOrNull { presenterData ->
                    presenterData.differ.currentList.firstOrNull() is EpisodeGridBasePreview
                } as? RowAdapter
            contentGroupWidget?.submitItems(episodesRow.episodeList)
            tvShow.updateEpisodes = false
        }
    }

    private fun observeErrorState(error: Throwable) {
        // requireContext throws if the fragment is not attached when an error arrives.
        errorHandler.handleError(requireContext(), error)
    }

    /**
     * Reads the measured height of the holder at position 0; if that holder is not a
     * MenuCardHolder or not currently bound, nothing changes.
     */
    fun updateRecyclerTopMargin() {
        val viewHolder =
            binding.gridRecycler.findViewHolderForAdapterPosition(DEFAULT_INDEX) as? MenuCardHolder
        viewHolder?.let { holder ->
            val headerHeight = holder.itemView.measuredHeight
            val recyclerView = binding.gridRecycler

            // With a header 120 px tall: stopped gives 0, otherwise 0 - 120 + 8 = -112, hiding all
            // but 8 px of the header.
            val topMargin = if (isStopped) DEFAULT_INDEX else (DEFAULT_INDEX - headerHeight + 8)
            (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                // Reassigning layoutParams makes the recycler lay out again with the new margin.
                recyclerView.layoutParams = this
            }
        }
    }

    override fun onClick() {
        // Each click asks the view model for another batch of episodes.
        viewModelLazy.fetchMoreEpisodes()
    }

    /**
     * Only content-group cards and episodes react; any other preview type is ignored.
     */
    override fun bindPreview(item: WidgetPreview, details: ClickDetails?) {
        when (item) {
            is CalveVioPreview -> {
                pendingJob?.let { playbackItemDispatcher ->
                    with(item) {
                        playbackItemDispatcher.player.openAssetDetails(
                            GridAssetDetailNavigationData(
                                id = AssetId(id),
                                type = type,
                                contentGroupId = contentGroupId,
                                navigationTypeLocation = NavigationTypeLocation.CONTENT_GROUP
                            )
                        )
                    }
                }
                // Runs even when pendingJob is null and no details screen was opened.
                showEpisodesPanel()
            }

            is EpisodeGridBasePreview.EpisodePreview -> {
                pendingJob?.let { dispatcher ->
                    if (dispatcher.player.playEpisode(item.episode)) {
                        binding.gridRecycler.scrollToPosition(DEFAULT_INDEX)
                        controlGlueTimerManager.restartTimer(true)
                    }
                }
            }
        }
    }


    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
