/*
 * Handles two callbacks of the content groups screen, chosen by kind. With kind 0 it takes a
 * focused content group preview and, when the UI state is ready, marks that group selected and
 * every other group unselected. It drops the title when focus leaves the current group. When the
 * focused group differs from the state holder's current one, it pushes a new selection carrying
 * that group's last filter or the default filter. Any other kind takes a view model factory and
 * builds the content groups view model from application component providers, with the parent
 * fragment's controller as the state holder.
 */
package app.peltavio

import analytics2.AnalyticsLogger
import app.image2.UserRoleChecker
import auth.AuthInMemoryStorage
import com.ixdezo.tv.ui.match_center.PeltaVioDataStoreImpl
import peltavio.DefaultItemsProvider
import resources.ResourceProvider
import ui.tv.peltavio.SportEventPreviews
import timber.log.Timber
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsViewModel
import com.brimetec.data.live.ContentGroupLiveChannelsUseCase
import state.ReadyState
import di.ContentGroupsViewModelFactory
import oneplusone.feature.shared.advertising.use_case.GetAssetAdBannerUseCase as AdvertisingUseCase
import oneplusone.ui.tv.galrevia.recycler.preview.event.SelectableItemState
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import ui.tv.peltavio.PeltaVioState as PeltaVioSelection

/**
 * Content groups callbacks: kind 0 handles a focused group, any other kind builds the view model.
 */
class ContentGroupAction(fragment: PeltaVioContentGroupsFragment, i: Int) : (Any?) -> Any? {
    /**
     * ContentGroupsCallback passes 1 here to reach the branch that builds the view model.
     */
    @JvmField
    val kind: Int = i

    @JvmField
    val fragment: PeltaVioContentGroupsFragment = fragment

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // A null preview, or one without an id, changes nothing and still returns Unit.
                val preview = o as SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview?
                val model = fragment.viewModel
                val stateHolder = model.stateHolder
                if (preview != null) {
                    val groupId = preview.id
                    if (groupId != null) {
                        val uiState = model.uiState
                        val tree = Timber.Forest
                        tree.tag("PeltaVioInfo")
                        tree.d("onContentGroupFocused ${stateHolder.state?.currentCGId} $groupId")
                        // The item list is rebuilt only when the UI state is a ReadyState; in
                        // other states only the state holder below can change.
                        val state = uiState.value as? ReadyState
                        if (state != null) {
                            // Items of any other preview type are dropped from the list that is
                            // stored back into the state.
                            val groups = state.items
                                .filterIsInstance<SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview>()
                            // For groups A, B and C with focus on B, B becomes SELECTED and A and
                            // C become UNSELECTED.
                            val updated = groups.map { group ->
                                group.copy(
                                    selectionState =
                                    if (group.id == groupId) SelectableItemState.SELECTED
                                    else SelectableItemState.UNSELECTED
                                )
                            }
                            // If the focused id is not in the list, the first group becomes the
                            // focused item.
                            val selected = updated.firstOrNull { it.id == groupId }
                                ?: updated.firstOrNull() as SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview
                            var title: String? = state.title
                            // The title is kept only while the focused group is the selected one.
                            if (groupId != stateHolder.state?.currentCGId) {
                                title = null
                            }
                            // A cleared title is stored as an empty string.
                            uiState.value = state.copy(focusedItem = selected, items = updated, title = title ?: "")
                        }
                        // Refocusing the current group leaves the selection and its filter
                        // untouched; only a move to another group replaces them.
                        if (stateHolder.state?.currentCGId != groupId) {
                            val entry = stateHolder.loadedItems[groupId]
                            // A group already in loadedItems reuses its last selected filter;
                            // otherwise the view model's default filter is used.
                            val filter = entry?.lastSelectedFilter ?: model.filterDefaults.defaultFilter
                            val filters = listOf(filter)
                            stateHolder.setState(PeltaVioSelection(groupId, filters))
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
                // Every dependency comes from the factory's application component; the data store
                // and the advertising use case below are built anew on each call rather than taken
                // from providers.
                val appComponent = factory.resource.appComponent
                val connectionMonitor = appComponent.connectionMonitor.get()
                val userTypeProvider = appComponent.userTypeProviderProvider.get() as UserRoleChecker
                val authInMemoryStorage = appComponent.authStorageProvider.get() as AuthInMemoryStorage
                val userTypeResourcesProvider = appComponent.placeholder.get()
                val contentAreaFlowFactory = appComponent.createContentAreaFlowFactory()
                val menuNavigationController = appComponent.menuNavigationController.get()
                val contentGroupLiveChannelsUseCase = appComponent.contentGroupLiveChannelsUseCase.get()
                val peltaVioDataStore = PeltaVioDataStoreImpl(appComponent.contextModule.context)
                val advertisingUseCase = AdvertisingUseCase(appComponent.advertisingRepository.get(), appComponent.createRemoteConfigFacade())
                val analyticsLogger = appComponent.analyticsManagerProvider.get() as AnalyticsLogger
                return PeltaVioContentGroupsViewModel(
                    connectionMonitor,
                    userTypeProvider,
                    authInMemoryStorage,
                    userTypeResourcesProvider,
                    contentAreaFlowFactory,
                    menuNavigationController,
                    stateHolder,
                    contentGroupLiveChannelsUseCase,
                    DefaultItemsProvider(SportEventPreviews(ResourceProvider(appComponent.contextModule.context))),
                    peltaVioDataStore,
                    advertisingUseCase,
                    analyticsLogger
                )
            }
        }
    }
}
