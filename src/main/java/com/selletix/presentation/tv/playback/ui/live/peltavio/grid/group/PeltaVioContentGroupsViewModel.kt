/*
 * Loads the content groups of one content area through an Rx use case, turns them into a loading
 * or ready screen state and publishes that state through a single shared state flow. When loading
 * succeeds, it picks the group to focus and pushes that group's id and filter into the shared
 * state holder. It then listens to that holder: each change can fetch an ad banner and re-marks
 * group selection on the ready state. A separate coroutine mirrors the stored show-score flag into
 * whichever state is current, and the show-score toggle only writes that store.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group

import analytics2.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import com.ixdezo.android.domain.model.login.UserType
import auth.AuthInMemoryStorage
import app.state5.NetworkViewModel
import app.state5.ResultHandler
import com.selletix.presentation.tv.core.xml.transferred.ui.live.peltavio.PeltaVioNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.match_center.PeltaVioDataStoreImpl
import com.brimetec.data.live.ContentGroupLiveChannelsUseCase
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ui.tv.peltavio.ChangeResults
import peltavio.ContentGroupsPage
import peltavio.DefaultItemsProvider
import peltavio.LoadedContentGroups
import ui.tv.peltavio.PeltaVioState
import matchstate.MatchCenterStateListener as PeltaVioListener
import ui.tv.peltavio.PeltaVioStateHolder
import oneplusone.feature.shared.advertising.data.type.ScreenType
import oneplusone.feature.shared.advertising.use_case.GetAssetAdBannerUseCase
import oneplusone.ui.tv.galrevia.recycler.preview.event.SelectableItemState
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.AssetInfoRowPreviewCreator
import state.FlaggedValue
import state.LoadingState2
import state.ReadyState
import app.image2.Placeholder
import app.image2.UserRoleChecker
import util.extractHost
import java.util.concurrent.TimeUnit

class PeltaVioContentGroupsViewModel(
    connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    private val peltaVioEventSource: PeltaVioStateHolder,
    private val contentGroupLiveChannelsUseCase: ContentGroupLiveChannelsUseCase,
    private val defaultItemsProviders: DefaultItemsProvider,
    private val peltaVioDataStore: PeltaVioDataStoreImpl,
    private val advertisingUseCase: GetAssetAdBannerUseCase,
    private val analyticsManager: AnalyticsLogger,
) : NetworkViewModel(
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
),
    ResultHandler,
    PeltaVioListener {

    /**
     * Lazily built callback that onChanged routes through, so listener events reach
     * handleCurrentStateChanged.
     */
    private val eventHandler: (ChangeResults?) -> Unit by lazy {
        { event: ChangeResults? -> handleCurrentStateChanged(event) }
    }

    /**
     * Single source of screen state: it starts as loading with the score hidden, becomes
     * ReadyState after a successful load, and returns to LoadingState2 if a load fails.
     */
    val stateFlow: MutableStateFlow<FlaggedValue> = MutableStateFlow(
        LoadingState2("", false)
    )

    /**
     * Read-only view of the same flow that uiState exposes mutably.
     */
    val state: StateFlow<FlaggedValue> get() = stateFlow

    /** The screen's state as the focus handler updates it. */
    val uiState: MutableStateFlow<FlaggedValue> get() = stateFlow

    /** The match center's state holder this view model shares with its screens. */
    val stateHolder: PeltaVioStateHolder get() = peltaVioEventSource

    /** The default items a group starts with, such as its default filter. */
    val filterDefaults: DefaultItemsProvider get() = defaultItemsProviders

    private var assetInfoRowPreviewCreator: AssetInfoRowPreviewCreator? = null

    /**
     * Holds each load subscription so onCleared can cancel work still in flight.
     */
    private val loadDisposables = CompositeDisposable()

    fun setAssetInfoRowPreviewCreator(assetInfoRowPreviewCreator: AssetInfoRowPreviewCreator) {
        this.assetInfoRowPreviewCreator = assetInfoRowPreviewCreator
    }

    init {
        // Registers this instance as the base class delegate; as a ResultHandler its
        // handle(userType) does nothing here.
        delegate = this

        // distinctUntilChanged skips repeats of the same flag. The current state is read when a
        // value arrives and is rewritten with only the score flag changed, in either state type.
        viewModelScope.launch {
            peltaVioDataStore.showScoreFlow()
                .distinctUntilChanged()
                .collect { flag ->
                    val it = stateFlow.value
                    if (it is ReadyState) {

                        viewModelScope.launch {
                            stateFlow.value = it.copy(showScore = flag)
                        }
                    }

                    if (it is LoadingState2) {

                        viewModelScope.launch {
                            stateFlow.value = LoadingState2(it.title, flag)
                        }
                    }
                }
        }

        // Subscribes to the state holder so its changes arrive in onChanged.
        peltaVioEventSource.listeners += this
    }

    /**
     * A null navigation argument starts no load. The timeout argument goes to retry, so it counts
     * resubscriptions after an error, not time; 2 allows up to three attempts, each passing the
     * 500 ms delay again.
     */
    fun loadContentGroups(peltaVioNavigation: PeltaVioNavigationData?, timeout: Long) {
        if (peltaVioNavigation != null) {

            val areaId = peltaVioNavigation.contentAreaId
            val title = peltaVioNavigation.title

            contentGroupLiveChannelsUseCase.getContentGroupsByAreaIdLiveChannels(areaId)
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .retry(timeout)
                .observeOn(AndroidSchedulers.mainThread())
                .map { group ->
                    with(ContentGroupsPage(group)) {
                        // The page title joins both parts: "Cup" with assetsTitle "Live" gives
                        // "Cup / Live", and an empty assetsTitle leaves just "Cup".
                        LoadedContentGroups(
                            "$title${
                                if (assetsTitle.isNotEmpty()) {
                                    " / $assetsTitle"
                                } else {
                                    ""
                                }
                            }",
                            previewId,
                            contentAreaPreviewId,
                            items,
                            bannerUrl
                        )
                    }
                }
                .doOnSuccess { state ->

                    val items = state.items
                    // Either selection mark counts as a previous choice. The first such item gets
                    // the focus, otherwise the first item does.
                    val selectedItems = items.filter {
                        it.selectionState ==
                                SelectableItemState.SELECTED
                                || it.selectionState == SelectableItemState.LAST_SELECTED
                    }
                    val defaultContentGroupPreview =
                        selectedItems.firstOrNull() ?: items.firstOrNull()

                    // Tells the shared holder which group is active, reusing the filter last
                    // chosen for that group or falling back to the default filter.
                    defaultContentGroupPreview?.id?.let {
                        peltaVioEventSource.setState(
                            PeltaVioState(it, listOf(peltaVioEventSource.loadedItems[it]?.lastSelectedFilter ?: defaultItemsProviders.defaultFilter))
                        )
                    }

                    // If the item list is empty, items.first() throws inside doOnSuccess and the
                    // error callback below runs instead. The score flag is carried over only from
                    // a LoadingState2; any other current state gives false.
                    stateFlow.value = ReadyState(
                        focusedItem = defaultContentGroupPreview ?: items.first(),
                        items = items,
                        title = state.title,
                        showScore = (stateFlow.value as? LoadingState2)?.showScore ?: false,
                        adBannerUrl = state.adBannerUrl
                    )
                }
                .subscribe(
                    { },
                    { _ ->
                        stateFlow.value = LoadingState2(
                            peltaVioNavigation.title,
                            (stateFlow.value as? LoadingState2)?.showScore ?: false
                        )
                    }
                )
                .also { loadDisposables.add(it) }
        }
    }

    override fun onChanged(event: ChangeResults) {
        eventHandler(event)
    }

    /**
     * Null events are ignored. The banner fetch is launched before the selection update, but the
     * selection update runs first because the banner work suspends.
     */
    private fun handleCurrentStateChanged(it: ChangeResults?) {
        if (it == null) return

        handleAdBanner(it)
        updateSelectedContentGroup()
    }

    /**
     * Has no effect until a load has produced a ReadyState. Items that are not ContentGroupPreview
     * are dropped from the new list.
     */
    fun updateSelectedContentGroup() {
        val currentValue = stateFlow.value
        if (currentValue is ReadyState) {
            val contentRangePreviews: List<SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview> =
                currentValue.items.filterIsInstance<SportEventBasePreview.ContentGroupBasePreview.ContentGroupPreview>()
                    .map {
                        // SELECTED becomes LAST_SELECTED and every other mark becomes UNSELECTED.
                        // For example, [A SELECTED, B LAST_SELECTED] turns into [A LAST_SELECTED,
                        // B UNSELECTED], and A gets the focus.
                        val newSelectionState =
                            if (it.selectionState == SelectableItemState.SELECTED) {
                                SelectableItemState.LAST_SELECTED
                            } else {
                                SelectableItemState.UNSELECTED
                            }
                        it.copy(selectionState = newSelectionState)
                    }

            // The previously selected group keeps the focus, otherwise the first group gets it
            val lastSelectedPreviewItem = contentRangePreviews.firstOrNull {
                it.selectionState == SelectableItemState.LAST_SELECTED
            }

            val cgPreviewToSelect = if (lastSelectedPreviewItem == null) {
                // If no group was SELECTED, the first group gets the focus. An empty list makes
                // first() throw here.
                contentRangePreviews.first()
            } else {
                lastSelectedPreviewItem
            }

            stateFlow.value = currentValue.copy(
                focusedItem = cgPreviewToSelect,
                items = contentRangePreviews,
            )
        }
    }

    internal fun handleAdBanner(it: ChangeResults) {
        viewModelScope.launch {
            // Runs only when the content group id changed and the new state carries an id.
            if (it.isCgIdChanged.not()) return@launch

            val cgId = it.newState?.currentCGId ?: return@launch

            val contentGroupAdBanner = advertisingUseCase.getAdBanner(cgId, ScreenType.MATCH_CENTER)

            // The state is read only after the suspending fetch, so the copy starts from the
            // newest ready state. If the screen is not ready, the banner is discarded.
            val readyState = stateFlow.value as? ReadyState ?: return@launch

            // Send BannerView event
            if (contentGroupAdBanner != null && contentGroupAdBanner.bannerUrl.isNotEmpty()) {
                // A view is logged only for a banner with a non-empty URL. The host of that URL,
                // the group id and the redirect URL (or an empty string) are sent.
                analyticsManager.logBannerView(
                    "match_center",
                    extractHost(contentGroupAdBanner.bannerUrl),
                    cgId,
                    contentGroupAdBanner.redirectUrl.orEmpty()
                )
            }

            // A missing banner sets the URL to an empty string, which clears any earlier group's
            // banner.
            stateFlow.value = readyState.copy(adBannerUrl = contentGroupAdBanner?.bannerUrl.orEmpty())
        }
    }

    fun showScoreClicked() {
        viewModelScope.launch {
            // Only flips the stored flag. The screen picks up the new value through the
            // showScoreFlow collector started in init.
            val isShowScore = !peltaVioDataStore.getShowScore()
            peltaVioDataStore.setShowScore(isShowScore)
        }
    }

    override fun handle(userType: UserType) {
        // Stub
    }

    override fun onCleared() {
        // Disposes pending load chains before the base class cleanup. Coroutines in viewModelScope
        // are cancelled by the ViewModel itself.
        loadDisposables.clear()
        super.onCleared()
    }
}
