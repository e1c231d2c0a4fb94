/*
 * Drives the channel column of the EPG grid: loadChannels picks which channel pages to fetch from
 * the loading marker and the ranges already loaded per content group, fetches them through
 * buildChannelRequests and passes the combined rows through EpgChannelsCallback steps on the io
 * scheduler. contentGroupState holds the paging state shared by every load, and pendingObserver
 * holds the one load in flight, which each new load and onCleared dispose first. mergeChannelPage
 * splices a fetched page into the shown rows and frames them with loading and empty rows. Paging
 * to the next or previous group works from the list held in scrollToChannelLive.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import androidx.lifecycle.MutableLiveData
import auth.AuthInMemoryStorage
import com.ixdezo.android.data.cache.policy.CachePolicy as CachePolicyConfig
import app.dependency.EpgChannelMapper
import channelsprovider.ContentGroupChannelsProviderDi
import app.content.request.ContentGroupPaginationChannelList
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.InsertMode
import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelSwitcher
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.ixdezo.android.domain.model.content.ALL_ID
import com.ixdezo.android.domain.model.content.ContentGroup
import com.brimetec.data.local.ProfileManager
import app.content.flow.ContentAreaFlowFactory
import app.epgpaging.ChannelPagingState
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.state3.SelectChannel
import app.state3.SelectedChannel
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import app.live.epg2.LiveRepository as PlayerSettingsStore
import loader.AsyncLoaderConfig
import pagination.ContentGroupRequest
import perf.Tracer
import app.vast.model.PlaybackEventHolder
import app.subscription4.ConfigExpirationCache
import tracing.AppFlowTracerHolder as RowPosition
import app.channel.events.RequestChannelEvent
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.BaseViewModel
import app.epg.parcel.EpgChannelsCallback
import app.live.epg2.LiveRepository
import app.dispatch4.SwitchLambda2
import app.tv.dispatch.CallbackDispatcher

/**
 * Two LiveRepository instances are injected: channelZapperFactory only builds
 * switcherChannelsProvider, while liveRepository, imported as PlayerSettingsStore, supplies the
 * last watched channel used to anchor loads and find the focus row.
 */
class EPGChannelsViewModel(
    val channelUiMapper: EpgChannelMapper,
    private val channelZapperFactory: LiveRepository,
    val liveRepository: PlayerSettingsStore,
    val profileManager: ProfileManager,
    private val cgTimeExpirationRemoteConfig: ConfigExpirationCache,
    internal val rowPosition: RowPosition,
    private val perfTracer: Tracer,
    private val lastPlayOriginHolder: PlaybackEventHolder,
    contentGroupChannelsProviderDi: ContentGroupChannelsProviderDi,
    private val contentGroupPagedChannelsProviderDi: ContentGroupChannelsProviderDi,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    asyncLoaderConfig: AsyncLoaderConfig
) : BaseViewModel(userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, contentAreaFlowFactory, menuNavigationController) {

    /**
     * Subscription of the latest loadChannels call; it is disposed and nulled at the start of the
     * next call and in onCleared, so a superseded load never delivers its result.
     */
    internal var pendingObserver: ConsumerSingleObserver<*>? = null

    /**
     * loadChannels reads primary as the id of the all-channels group, tertiary as the loaded range
     * per group id and quaternary as the ordered group ids; the lambda returns the last watched
     * channel id.
     */
    val contentGroupState =
        ChannelPagingState(ContentGroup.ALL_ID) { liveRepository.getLastWatchedChannel() }

    private val loadingStateData = MutableLiveData<settings.SettingsAction>()
    /**
     * The same MutableLiveData object as loadingStateData, which selectChannel posts to.
     */
    val loadingStateLive = loadingStateData
    val channelsLive = MutableLiveData<PositionToScroll>()
    val isLoading = MutableLiveData<Boolean>(false)
    val errorLive = MutableLiveData<Int>()
    /**
     * loadNextContentGroup and loadPreviousContentGroup take its value's adapterList and
     * responseAdapterItem as the rows currently shown.
     */
    val scrollToChannelLive = MutableLiveData<CheckMarkerResponse>()

    internal var initialLoad = true

    /**
     * One empty row, added by mergeChannelPage at both ends of every list it returns.
     */
    private val placeholderList =
        listOf(EpgBasePreview.ChannelBasePreview.EmptyChannelPreview)

    /**
     * Turns the loading marker and the range already loaded for the selected group into zero, one
     * or two page requests, fetches them and hands the rows to the EpgChannelsCallback chain; a
     * new call cancels a load still running.
     */
    internal fun loadChannels(request: EPGChannelsRequestDataHolder) {
        val adapterItems = request.adapterItems
        val loadingMarker = request.loadingMarker
        pendingObserver?.dispose()
        // Clearing disposables also cancels a pending scrollToChannel subscription.
        disposables.clear()
        pendingObserver = null

        val contentGroupList = request.contentGroupList
        // Group order for neighbour lookups: an id missing from this list has index -1, so the
        // previous lookup becomes getOrNull(-2), which is null, and the next lookup becomes
        // getOrNull(0), the first group.
        contentGroupState.quaternary = contentGroupList.map { it.uuid }

        val currentContentGroupId = request.selectedContentGroupId
        val allContentGroupId = contentGroupState.primary
        val ranges = contentGroupState.tertiary

        // Ordinals 0 to 3 are the only cases. In every branch a previous group's request comes
        // before the current one and the current one before the next, so the first request is
        // always the upper group.
        val pageRequests: List<ContentGroupRequest> = when (loadingMarker.ordinal) {
            // page above the loaded range
            0 -> {
                // Without a recorded range nothing of this group was loaded yet, so nothing is
                // requested.
                val range = ranges[currentContentGroupId]
                if (range == null) {
                    emptyList()
                } else {
                    val ids = contentGroupState.quaternary
                    val previousId = ids.getOrNull(ids.indexOf(currentContentGroupId) - 1)
                    val start = range.startIndex
                    // For example start 50 asks for rows 30 to 49 plus the previous group; start
                    // 12 asks for rows 0 to 11 plus the previous group; start 0 asks only for the
                    // previous group, or for nothing at the first group. Previous-group requests
                    // are reversed.
                    if (start <= 20) {
                        if (start == 0) {
                            if (previousId != null) {
                                listOf(ContentGroupRequest(previousId, true, 0, 20, null))
                            } else {
                                emptyList()
                            }
                        } else {
                            listOfNotNull(
                                previousId?.let { ContentGroupRequest(it, true, 0, 20, null) },
                                ContentGroupRequest(currentContentGroupId, false, 0, start, null)
                            )
                        }
                    } else {
                        listOfNotNull(
                            previousId?.let { ContentGroupRequest(it, true, 0, 20, null) },
                            ContentGroupRequest(currentContentGroupId, false, start - 20, 20, null)
                        )
                    }
                }
            }
            // page below the loaded range
            1 -> {
                val range = ranges[currentContentGroupId]
                if (range == null) {
                    emptyList()
                } else {
                    val size = range.listSize
                    val ids = contentGroupState.quaternary
                    val nextId = ids.getOrNull(ids.indexOf(currentContentGroupId) + 1)
                    val end = range.endIndex
                    // For example with 100 channels, end 40 asks for rows 40 to 59; end 90 asks
                    // for the last 10 rows plus the first 20 of the next group if any; end 100
                    // asks only for the next group, or nothing at the last group.
                    if (end + 20 < size) {
                        listOf(ContentGroupRequest(currentContentGroupId, false, end, 20, null))
                    } else if (end != size) {
                        listOfNotNull(
                            ContentGroupRequest(currentContentGroupId, false, end, size - end, null),
                            nextId?.let { ContentGroupRequest(it, false, 0, 20, null) }
                        )
                    } else if (nextId != null) {
                        listOf(ContentGroupRequest(nextId, false, 0, 20, null))
                    } else {
                        emptyList()
                    }
                }
            }
            // fresh load around the anchor channel
            2 -> {
                val anchorIdProvider = contentGroupState.anchorIdProvider
                // A fresh load discards every recorded range. The all-channels group is fetched
                // with no offset around the anchor channel; any other group is fetched around the
                // anchor after its previous group, reversed.
                ranges.clear()
                if (currentContentGroupId == allContentGroupId) {
                    listOf(ContentGroupRequest(currentContentGroupId, false, null, 20, anchorIdProvider()))
                } else {
                    val ids = contentGroupState.quaternary
                    val previousId = ids.getOrNull(ids.indexOf(currentContentGroupId) - 1)
                    listOfNotNull(
                        previousId?.let { ContentGroupRequest(it, true, 0, 20, null) },
                        ContentGroupRequest(currentContentGroupId, false, 0, 20, anchorIdProvider())
                    )
                }
            }
            // Requests nothing, which ends in the error branch below.
            3 -> emptyList()
            else -> throw NoWhenBranchMatchedException()
        }

        // Only the "all" content group is paged, the others are requested whole
        val requests = pageRequests.map { contentGroupRequest ->
            if (contentGroupRequest.contentGroupId != allContentGroupId) {
                // For example (groupX, false, 30, 20, null) becomes (groupX, false, 0,
                // Int.MAX_VALUE, null); direction and anchor are kept.
                contentGroupRequest.copy(offset = 0, limit = Int.MAX_VALUE)
            } else {
                contentGroupRequest
            }
        }

        // The branches above never build more than two requests, so the error, which carries the
        // count, only arises from an empty list.
        val requestSingle: Single<ResponseAdapterItem> = when (requests.size) {
            1 -> {
                val contentGroupRequest = requests.first()
                val requestedContentGroupId = requests.first().contentGroupId
                // The selected group here is the one actually requested, which, when paging above
                // a group's start, is the previous group rather than
                // request.selectedContentGroupId.
                val holder = EPGChannelsSingleContentGroupRequestDataHolder(
                    contentGroupList = contentGroupList,
                    selectedContentGroupId = requestedContentGroupId,
                    loadingMarker = loadingMarker,
                    adapterItems = adapterItems
                )
                rowPosition.epgTrace()?.onEvent(RequestChannelEvent(requestedContentGroupId))
                perfTracer.startTrace("epg_channels")
                buildChannelRequests(listOf(contentGroupRequest), contentGroupList)
                    .map { CallbackDispatcher(holder, 13).invoke(it) as ResponseAdapterItem }
            }
            2 -> {
                // The second request is the lower group: the current group after its previous one,
                // or the next group after the current one, so it is passed as selected and the
                // first as top.
                val secondContentGroupId = requests[1].contentGroupId
                val holder = EPGChannelsDoubleContentGroupRequestDataHolder(
                    topContentGroupId = requests.first().contentGroupId,
                    selectedContentGroupId = secondContentGroupId,
                    contentGroupList = contentGroupList,
                    adapterItems = adapterItems
                )
                rowPosition.epgTrace()?.onEvent(RequestChannelEvent(secondContentGroupId))
                perfTracer.startTrace("epg_channels")
                buildChannelRequests(requests, contentGroupList)
                    .map { ResponseAdapterItem.TwoContentGroupAdapterItem(holder.topContentGroupId, holder.selectedContentGroupId, holder.contentGroupList, ArrayList(it), holder.adapterItems, loadingMarker) }
            }
            else -> {
                Single.error(IllegalStateException(requests.size.toString()))
            }
        }

        // Subscription and observation both stay on the io scheduler, so both callback steps run
        // off the main thread; the subscription joins disposables and is also kept in
        // pendingObserver.
        val disposable = requestSingle
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map(EpgChannelsCallback(this, 0))
            .subscribe(EpgChannelsCallback(this, 5)::invoke, { })
            .addTo(disposables)
        // The cast holds because RxJava 2 returns a ConsumerSingleObserver from Single.subscribe
        // with success and error consumers.
        pendingObserver = disposable as ConsumerSingleObserver<*>
    }

    /**
     * Issues one getChannels call per request, cached with a time check against the
     * remote-configured expiration, maps each response to parcelable rows with SwitchLambda2, and
     * zips the calls so rows come out in request order, upper group first; if any call fails the
     * zipped Single fails.
     */
    private fun buildChannelRequests(
        requests: List<ContentGroupRequest>,
        adapterContentGroups: List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>
    ): Single<List<android.os.Parcelable>> {
        val channelId = liveRepository.getLastWatchedChannel() ?: ""
        return requests.map { contentGroupRequest ->
            val pagination = ContentGroupPaginationChannelList(
                groupId = contentGroupRequest.contentGroupId,
                offset = contentGroupRequest.offset,
                limit = contentGroupRequest.limit,
                channelId = contentGroupRequest.anchorId,
                isReversed = contentGroupRequest.isReversed
            )
            contentGroupPagedChannelsProviderDi.getChannels(
                pagination,
                CachePolicyConfig(CachePolicy.Type.TIME_CHECK, cgTimeExpirationRemoteConfig.getExpirationMillis())
            ).map { response ->
                SwitchLambda2(
                    pagination, this, contentGroupRequest, adapterContentGroups, channelId, 4
                ).invoke(response) as List<android.os.Parcelable>
            }
        }.let {
            Single.zip(it) { results ->
                results.flatMap { it as List<android.os.Parcelable> }
            }
        }
    }

    /**
     * Returns the index of the last watched channel within contentGroupId, else the group's first
     * channel, else, for "FAVORITES" only, the favourites plug row, else -1. For example with rows
     * [header, A(g1), B(g1), C(g2)] and last watched B, g1 gives 2; with last watched C, g1 gives
     * 1.
     */
    fun findChannelPosition(
        contentGroupId: String,
        list: List<android.os.Parcelable>
    ) = list.indexOfFirst {
            it is EpgBasePreview.ChannelBasePreview.ChannelPreview
                && it.uuid == liveRepository.getLastWatchedChannel()
                && it.contentGroupId == contentGroupId
        }
            .takeIf { it >= 0 }
            ?: list.indexOfFirst {
                it is EpgBasePreview.ChannelBasePreview.ChannelPreview
                    && it.contentGroupId == contentGroupId
            }.takeIf { it >= 0 }
            ?: if (contentGroupId == "FAVORITES") {
                list.indexOfFirst { it is EpgBasePreview.ChannelBasePreview.FavoritePlugPreview }
            } else -1

    /**
     * Copies adapterList without loading and empty rows, inserts pageList at the start (mode
     * ordinal 1), at the end (2) or not at all (0), adds a loading row at each end where trim's
     * group list continues past the first or last header, then frames the list with empty rows.
     * For example with groups [g1, g2, g3] and only g2 rows loaded the result is [empty,
     * loading(g2), g2 rows, loading(g2), empty].
     */
    fun mergeChannelPage(
        adapterList: List<EpgBasePreview.ChannelBasePreview>,
        pageList: List<EpgBasePreview.ChannelBasePreview>,
        trim: ResponseAdapterItem,
        insertMode: InsertMode,
    ): MutableList<EpgBasePreview.ChannelBasePreview> {

        val list = adapterList.toMutableList().apply {
            //Remove EmptyBoarders
            removeAll {
                it is EpgBasePreview.ChannelBasePreview.LoadingPreview
                    || it is EpgBasePreview.ChannelBasePreview.EmptyChannelPreview
            }

            when (insertMode.ordinal) {
                0 -> {}
                1 -> addAll(0, pageList)
                2 -> addAll(pageList)
                else -> throw NoWhenBranchMatchedException()
            }

            val preload: EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview? =
                firstOrNull {
                    it is EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview
                } as? EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview

            val postload: EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview? =
                lastOrNull {
                    it is EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview
                } as? EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview

            val trimFirst = trim.contentGroupList.firstOrNull()?.uuid
            val trimLast = trim.contentGroupList.lastOrNull()?.uuid

            // Needs at least one header; with no header neither loading row is added.
            if (trimFirst != preload?.contentGroupId && preload != null) {
                add(
                    0, EpgBasePreview.ChannelBasePreview.LoadingPreview(
                        preload.contentGroupId
                    )
                )
            }
            if (trimLast != postload?.contentGroupId && postload != null) {
                add(
                    EpgBasePreview.ChannelBasePreview.LoadingPreview(
                        postload.contentGroupId
                    )
                )
            }
        }

        return list.also {
            // Exactly one empty row ends up at each end, since earlier ones were removed above.
            it.addAll(0, placeholderList)
            it.addAll(placeholderList)
        }
    }

    /**
     * The guide's channel pick: the play is tagged as started from the EPG, and the channel is
     * posted to the screen, which hands it to the player to switch to.
     */
    fun selectChannel(preview: EpgBasePreview.ChannelBasePreview.ChannelPreview) {
        lastPlayOriginHolder.origin = PlayEventOrigin.Player.EPG
        loadingStateData.postValue(
            SelectChannel(
                SelectedChannel(preview.uuid, preview.contentGroupId, preview.isProtected, preview.isPurchased == true)
            )
        )
    }

    /**
     * Pages in the channels below the rows shown, continuing from [contentGroupId], the group of the
     * last row; the rows shown are the list last posted to the screen. Nothing is loaded before a
     * first list is shown or without a group.
     */
    fun loadNextContentGroup(contentGroupId: String?) {
        val shown = scrollToChannelLive.value ?: return
        if (contentGroupId == null) return
        EpgChannelsCallback(this, 2).invoke(
            LoadNewChannelResponse.BottomChannelResponse(
                contentGroupId,
                shown.adapterList,
                shown.responseAdapterItem.contentGroupList
            )
        )
    }

    /**
     * Pages in the channels above the rows shown, from [contentGroupId], the group of the first row.
     */
    fun loadPreviousContentGroup(contentGroupId: String?) {
        val shown = scrollToChannelLive.value ?: return
        if (contentGroupId == null) return
        EpgChannelsCallback(this, 1).invoke(
            LoadNewChannelResponse.TopChannelResponse(
                contentGroupId,
                shown.adapterList,
                shown.responseAdapterItem.contentGroupList
            )
        )
    }

    /**
     * Once a list that asks for it is shown, finds the row to focus in it (the current channel in
     * the focused group, else the group's first channel) and posts it to [channelsLive] on the main
     * thread.
     */
    fun scrollToChannel(response: CheckMarkerResponse) {
        // The subscription joins disposables, so the next loadChannels call, which clears them,
        // drops a pending scroll; errors are only printed.
        Single.just(ScrollToPositionRequest(response.adapterList, response.responseAdapterItem))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map(EpgChannelsCallback(this, 6))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EpgChannelsCallback(this, 7)::invoke, Throwable::printStackTrace)
            .addTo(disposables)
    }

    override fun onCleared() {
        // Disposes the in-flight load before the base cleanup runs.
        pendingObserver?.dispose()
        pendingObserver = null
        super.onCleared()
    }

    /** The channels provider of the grid's channel switcher, over the live repository. */
    internal fun switcherChannelsProvider(): com.selletix.presentation.tv.playback.ui.live.switcher.ChannelsProvider =
        zapper.ChannelZapperFactory(channelZapperFactory, cgTimeExpirationRemoteConfig).channelsProvider()
}
