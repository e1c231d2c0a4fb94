package app.peltavio

import remote.AdvertisingApi as AdvertisingRepository
import analytics.AnalyticsSource
import logging.AppLog as Log
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuController
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsViewModel
import com.ixdezo.tv.ui.match_center.PeltaVioSource
import com.brimetec.data.live.ContentGroupLiveChannelsUseCase
import app.live.epg2.ContentRepository
import contentgroups.state.ContentGroupsUiState
import di.ContentGroupsViewModelFactory
import epg.ProgramGuideSource
import filters.FilterLists
import content.banner.LiveChannelsSource
import live.LiveEventsSource
import oneplusone.feature.shared.advertising.use_case.GetAssetAdBannerUseCase as AdvertisingUseCase
import oneplusone.ui.tv.galrevia.recycler.preview.event.SelectableItemState
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import ui.tv.peltavio.GroupFilterState
import ui.tv.peltavio.PeltaVioState as PeltaVioSelection
import ui.tv.peltavio.PeltaVioTracker

/**
 * Content groups callbacks: kind 0 handles a focused group, any other kind builds the view model.
 */
class ContentGroupAction(fragment: PeltaVioContentGroupsFragment, i: Int) : (Any?) -> Any? {
    @JvmField
    val kind: Int = i

    @JvmField
    val fragment: PeltaVioContentGroupsFragment = fragment

    /**
     * Kind 0 receives a nullable preview and always returns Unit; every other kind receives a view
     * model factory.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val preview = o as SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview?
                val model = fragment.viewModel
                val stateHolder = model.stateHolder
                if (preview != null) {
                    val groupId = preview.id
                    if (groupId != null) {
                        val uiState = model.uiState
                        val tree = Log.tree
                        tree.tag("PeltaVioInfo")
                        tree.debug("onContentGroupFocused ${stateHolder.selection?.groupId} $groupId")
                        val state = uiState.value as? ContentGroupsUiState
                        if (state != null) {
                            // Only the group previews are kept, so the updated list holds no other
                            // item types.
                            val groups = state.items
                                .filterIsInstance<SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview>()
                            // Exactly the focused group becomes SELECTED and every other group
                            // becomes UNSELECTED.
                            val updated = groups.map { group ->
                                group.copy(
                                    selectionState =
                                    if (group.id == groupId) SelectableItemState.SELECTED
                                    else SelectableItemState.UNSELECTED
                                )
                            }
                            // Falls back to a value taken from the updated list when no group
                            // matches the focused id.
                            val selected = updated.firstOrNull { it.id == groupId }
                                ?: updated.firstOrNull() as SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview
                            var title = state.title
                            // The title is kept only while the focused group is the selected one.
                            if (groupId != stateHolder.selection?.groupId) {
                                title = null
                            }
                            // A missing title is stored as an empty string.
                            uiState.k(null, ContentGroupsUiState.copyWith(state, selected, updated, false, title ?: "", 12))
                        }
                        // The selection changes only when a different group gets focus, and it
                        // uses that group's saved filter or the default filter.
                        if (stateHolder.selection?.groupId != groupId) {
                            val entry = stateHolder.groupStates.get(groupId) as GroupFilterState?
                            val filter = entry?.filter ?: model.filterDefaults.defaultFilter
                            val filters = FilterLists.listOf(filter)
                            stateHolder.update(PeltaVioSelection(groupId, filters))
                        }
                    }
                }
                return Unit
            }
            else -> {
                val factory = o as ContentGroupsViewModelFactory
                // The state holder comes from the parent PeltaVioFragment, so the fragment must
                // be inside one.
                val stateHolder = (fragment.requireParentFragment() as PeltaVioFragment).peltaVioController
                val singleton = factory.component.singleton
                val contentRepository = singleton.contentRepositoryProvider.get() as ContentRepository
                val liveChannelsSource = singleton.liveChannelsSourceProvider.get() as LiveChannelsSource
                val programGuideSource = singleton.programGuideSourceProvider.get() as ProgramGuideSource
                val liveEventsSource = singleton.liveEventsSourceProvider.get() as LiveEventsSource
                val liveChannelUseCase = singleton.liveChannelUseCase()
                val menuController = singleton.menuControllerProvider.get() as MenuController
                val contentGroupLiveChannelsUseCase =
                    singleton.contentGroupLiveChannelsUseCaseProvider.get() as ContentGroupLiveChannelsUseCase
                val peltaVioTracker = singleton.peltaVioTrackerProvider.get() as PeltaVioTracker
                val peltaVioSource = singleton.peltaVioSourceProvider.get() as PeltaVioSource
                val advertisingRepository = singleton.advertisingRepositoryProvider.get() as AdvertisingRepository
                val remoteConfigSource = singleton.remoteConfigSource()
                // Built fresh on every call instead of being taken from a provider.
                val advertisingUseCase = AdvertisingUseCase(advertisingRepository, remoteConfigSource)
                val analyticsSource = singleton.analyticsSourceProvider.get() as AnalyticsSource
                return PeltaVioContentGroupsViewModel(
                    contentRepository,
                    liveChannelsSource,
                    programGuideSource,
                    liveEventsSource,
                    liveChannelUseCase,
                    menuController,
                    stateHolder,
                    contentGroupLiveChannelsUseCase,
                    peltaVioTracker,
                    peltaVioSource,
                    advertisingUseCase,
                    analyticsSource
                )
            }
        }
    }
}
