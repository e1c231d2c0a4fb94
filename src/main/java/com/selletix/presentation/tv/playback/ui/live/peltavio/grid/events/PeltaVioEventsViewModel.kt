/*
 * Drives the events list of a grid screen: the view model listens to the shared
 * PeltaVioStateHolder, and each change of content group id or selected filter puts the screen into
 * a loading state, waits out a short debounce, then fetches a page through the pagination use
 * case. Fetched previews are grouped under title rows and published through stateFlow as one of
 * the content route node types. A coroutine started by initialize copies the stored show-score
 * setting into the current state. Failed loads leave a retry action behind instead of changing the
 * state. Pending loads are dropped on each group or filter change, and the listener registration
 * ends in onCleared.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events

import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.playback.ui.live.peltavio.EventsPaginationUseCase
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.tv.ui.match_center.PeltaVioDataStoreImpl
import app.content2.ContentItem
import app.content2.TimedItem
import app.content.flow.ContentAreaFlowFactory
import ui.tv.peltavio.ChangeResults
import ui.tv.peltavio.SportEventPreviews as ContentGroupSourceProvider
import matchstate.MatchCenterStateListener as MatchCenterEventsActionHelper
import ui.tv.peltavio.PeltaVioStateHolder
import ui.tv.peltavio.SavedContentGroupState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mapper.EventsUiMapper
import mapper.EventsUiModel
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.EventsPeltaVioPreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.EventsPeltaVioPreview.EmptyEventsPreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.EventsPeltaVioPreview.TitleEventPreview
import app.content.route.ContentWrapper
import app.content.route.EntryNode as EventsContentState
import app.content.route.AliasNode
import app.content.route.RootNode
import eventsstate.LoadingContent
import app.content.route.ContentRoute as PeltaVioEventsAction
import app.peltavio.navigation.PeltaVioEventsAction as RetryLoadAction
import timber.log.Timber
import usertype.UserTypeProvider
import usertype.UserTypeResourcesProvider

/**
 * Receives holder changes through onChanged; stateFlow and retryAction are public so the screen
 * can observe the state and run retries.
 */
class PeltaVioEventsViewModel @Inject constructor(
    val eventsSource: PeltaVioStateHolder,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    private val defaultItemsProviders: ContentGroupSourceProvider,
    private val eventsPaginationUseCase: EventsPaginationUseCase,
    internal val uiMapper: EventsUiMapper,
    private val peltaVioDataStore: PeltaVioDataStoreImpl,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController,
), MatchCenterEventsActionHelper {

    companion object {
        /**
         * Debounce in milliseconds between a group or filter change and the start of its load; a
         * second change within this window cancels the first load before it starts.
         */
        private const val LOAD_DELAY = 800L
        /**
         * Page size requested on every pagination call.
         */
        private const val PAGE_SIZE = 20
    }

    init {
        // Registration happens at construction, so onChanged can fire before initialize is called;
        // it is undone in onCleared.
        eventsSource.listeners.add(this)
    }

    /**
     * Pending debounced load started by onChanged; cancelled and replaced on each group or filter
     * change.
     */
    private var changeJob : Job? = null

    var uiModel: EventsUiModel? = null

    /** Repeats the last failed load; the screen's retry dialog runs it. */
    @set:JvmName("setRetryActionValue") // BaseViewModel.setRetryAction(Function0) has the setter's JVM name
    var retryAction: (() -> Any?)? = null

    /**
     * Starts as loading with no entry. EventsContentState is an entry itself, LoadingContent and
     * AliasNode wrap one, and RootNode is published when the first page is empty.
     */
    val stateFlow = kotlinx.coroutines.flow.MutableStateFlow<ContentWrapper>(
        LoadingContent(null),
    )

    /**
     * Returns null when the current state holds no entry, and false when the entry has only
     * headers or placeholders.
     */
    fun hasRegularEvents(): Boolean? =
        stateFlow.value.resolveEntry()
            ?.items
            ?.any { it is RegularEventPreview }

    /**
     * Holds the in-flight page loads; cleared and swapped for a new container on each group or
     * filter change, disposed in onCleared.
     */
    private var compositeDisposable = CompositeDisposable()

    fun initialize() {
        // Each distinct show-score value is written into the entry of the current state, while
        // other state types pass through unchanged. The collection lasts as long as
        // viewModelScope, so calling initialize twice starts two collectors.
        viewModelScope.launch {
            peltaVioDataStore.showScoreFlow()
                .distinctUntilChanged()
                .onEach { showScore ->
                    Timber.tag("PeltaVioInfo").d("Events: setScoreVisible")
                    stateFlow.value = when (val current = stateFlow.value) {
                        is EventsContentState -> current.copy(isScoreVisible = showScore)
                        is LoadingContent -> LoadingContent(current.state?.copy(isScoreVisible = showScore))
                        is AliasNode -> AliasNode(current.entry?.copy(isScoreVisible = showScore))
                        else -> current
                    }
                }
                .collect()
        }
    }

    override fun onChanged(change: ChangeResults) {
        // Changes without a new state or a current content group id are ignored.
        val newState = change.newState ?: return
        val cgId = newState.currentCGId ?: return
        // A filter change forgets the group's last selected item and stores the new filter,
        // creating an empty saved state for the group if none exists; the item is cleared even
        // when no selected filter is found.
        if (change.isFilterChanged) {
            with(eventsSource.loadedItems) {
                set(cgId, (get(cgId) ?: SavedContentGroupState(null, null)).copy(lastSelectedItem = null))
                newState.findSelectedFilter()?.let { newFilter ->
                    set(cgId, (get(cgId) ?: SavedContentGroupState(null, null)).copy(lastSelectedFilter = newFilter))
                }
            }
        }

        if (change.isCgIdChanged || change.isFilterChanged) {
            Timber.tag("PeltaVioInfo").d(
                "Events: onChanged ${stateFlow.value::class.simpleName} " +
                    "isCGChanged=${change.isCgIdChanged} " +
                    "oldCGid=${change.oldState?.currentCGId} " +
                    "newCGid=${cgId} " +
                    "isSelectedFilterChanged=${change.isFilterChanged} " +
                    "oldFilter=${change.oldState?.findSelectedFilter()} " +
                    "newFilter=${newState.findSelectedFilter()}",
            )
            // Dropping the Rx loads and the debounce job first keeps a late result for an earlier
            // group or filter from overwriting the state of the new one.
            compositeDisposable.clear()
            compositeDisposable = CompositeDisposable()
            changeJob?.cancel()
            changeJob = null
            // A new group starts from an empty loading state; a filter change within the same
            // group keeps the current entry visible while loading.
            val currentContent = if (change.isCgIdChanged) null else stateFlow.value.resolveEntry()
            stateFlow.value = LoadingContent(currentContent)
            // Debounce rapid changes before loading
            changeJob =
                viewModelScope.launch {
                    // If another change arrives during this delay, this job is cancelled and no
                    // load runs for the superseded change.
                    delay(LOAD_DELAY)
                    loadEvents(change, 0L)
                }
        }
    }

    /**
     * Takes the filter from the holder's current state rather than from change, the group's last
     * selected item from loadedItems and the pagination state from getTabState. initialDelay
     * postpones delivery of the page, which is handled on the main thread.
     */
    fun loadEvents(change: ChangeResults, initialDelay: Long) {
        val cgId = change.newState?.currentCGId ?: return
        val selectedFilter = eventsSource.state?.findSelectedFilter()
        val selectedItem = eventsSource.loadedItems[cgId]?.lastSelectedItem

        val loadDisposable = eventsPaginationUseCase.getNext(
            contentGroupId = cgId,
            paginationState = eventsSource.getTabState(cgId),
            type = ContentGroup.Type.EVENT,
            pageSize = PAGE_SIZE,
            selectedItem = selectedItem,
            selectedFilter = selectedFilter,
        )
            .subscribeOn(Schedulers.io())
            .delay(initialDelay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { page -> updateItems(page.items, page.action, page.selectedItem, null, page.isFirstPage) },
                { throwable ->
                    Timber.tag("PeltaVioInfo").e(throwable, "Events: loadEvents failed newCGid=${change.newState?.currentCGId}")
                    // On failure the state is left as it was; a retry action built from this view
                    // model and the same change is stored for the screen to run.
                    retryAction = RetryLoadAction(this, change, 1)
                },
            )

        // Tracked so that a later group or filter change, or onCleared, disposes it.
        compositeDisposable.add(loadDisposable)
    }

    fun updateItems(
        events: List<EventsPeltaVioPreview>,
        action: PeltaVioEventsAction?,
        selectedItem: EventsPeltaVioPreview?,
        isTableView: Boolean?,
        ifVisible: Boolean,
    ) {
        // ifVisible carries the page's first-page flag from loadEvents: an empty first page
        // replaces the state with RootNode, while an empty later page passes through and leaves
        // only the leading EmptyEventsPreview.
        if (events.isEmpty() && ifVisible) {
            stateFlow.value = RootNode.INSTANCE
            return
        }
        Timber.tag("PeltaVioInfo").d("Events: updateItems isTableView=$isTableView shouldShow=$selectedItem")
        // The built list always begins with EmptyEventsPreview.
        val events2 = listOf(
            EmptyEventsPreview
        )
        // Only ContentItem previews are kept, each cast to TimedItem for its name, and groups keep
        // the order in which names first appear. For previews named Today, Tomorrow, Today the
        // result is Title Today, first, third, Title Tomorrow, second.
        val sectionsInfo = events.filterIsInstance<ContentItem>()
            .groupBy { (it as TimedItem).name }
            .entries
            .flatMap { (key, list) ->
                listOf(TitleEventPreview(key, key, false)) + list.map { it as EventsPeltaVioPreview }
            }
        val newEvents = events2 + sectionsInfo
        val current = stateFlow.value.resolveEntry()
        // With an existing entry and no action, only the items are replaced, and the
        // no-future-events preview already in the list, found by id, is kept at the end. A
        // non-null action rebuilds the whole state; with no entry and no action nothing changes.
        current?.let { entry ->
            if (action == null) {
                val curr = defaultItemsProviders.noFutureEventsPreview.id
                val selectedChannelContentItem = entry.items.firstOrNull { it.id == curr }
                Timber.tag("PeltaVioInfo").d("Events: updateStateAppend")
                val newState = entry.copy(
                    items = newEvents + listOfNotNull(selectedChannelContentItem),
                )
                stateFlow.value = newState
            } else {
                updateStateInitial(newEvents, action, selectedItem, isTableView)
            }
        } ?: updateStateInitial(newEvents, action, selectedItem, isTableView)
    }

    /**
     * Builds a fresh EventsContentState from the given items with selectedItem appended, and
     * returns without change when action is null.
     */
    fun updateStateInitial(
        newEvents: List<EventsPeltaVioPreview>,
        action: PeltaVioEventsAction?,
        selectedItem: EventsPeltaVioPreview?,
        isTableView: Boolean?,
    ) {
        Timber.tag("PeltaVioInfo").d(
            "Events: updateStateInitial isTableView=${isTableView ?: stateFlow.value.resolveEntry()?.isTableView ?: true}",
        )
        val content = action
        if (content == null) return
        // The state is set asynchronously after the stored show-score value is read, so
        // isTableView falls back to the entry current at that moment, then to true.
        viewModelScope.launch {
            val isScoreVisible = peltaVioDataStore.getShowScore()
            val items = newEvents + listOfNotNull(selectedItem)
            val state = EventsContentState(
                content = content,
                items = items,
                isScoreVisible = isScoreVisible,
                isTableView = isTableView ?: stateFlow.value.resolveEntry()?.isTableView ?: true,
            )
            stateFlow.value = state
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventsSource.listeners.remove(this)
        // Only the Rx loads need explicit disposal; the debounce job and score collector run in
        // viewModelScope, which is cancelled when the view model is cleared.
        compositeDisposable.dispose()
    }
}
