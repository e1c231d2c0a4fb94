/*
 * Loads the live area's content groups and holds the guide's group-column state: the highlighted
 * position, the group and channel to focus, the title, and the loading, navigation and error
 * signals. The same load runs from onCreate and from handle after a user-type change. It marks
 * loading, traces the request, picks the area id from the stored user's type, fetches on the io
 * scheduler and observes on the main thread. Retry, mapping, error and success go to
 * ContentGroupCallback cases 3 to 6, each given this view model, and the subscription joins the
 * base class's disposables.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.group

import app.recycler.focus.CallbackAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import authstate.AuthState
import app.state5.NetworkViewModel
import app.state5.ResultHandler
import tv.epg.groups.ContentGroupCallback as ViewModelCallback
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.login.UserType
import com.brimetec.data.live.ContentGroupLiveChannelsUseCase
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import app.channel.events.CgRequest
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.live.epg2.LiveRepository as PlayerSettingsStore
import app.user.UserSession
import tracing.AppFlowTracerHolder as RowPosition
import perf.PerfTracer
import perf.Tracer
import app.image2.Placeholder
import app.image2.UserRoleChecker

class EPGContentGroupsViewModel(
    private val liveChannelContentGroup: ContentGroupLiveChannelsUseCase,
    private val liveRepository: PlayerSettingsStore,
    val profileRepository: UserSession,
    val rowPosition: RowPosition,
    private val perfTracer: Tracer,
    connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController
) : NetworkViewModel(connectionManager, userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, contentAreaFlowFactory, menuNavigationController),
    ResultHandler {

    var selectedContentGroupId: String? = null

    /** The channel to focus when focus moves from the groups to the channels; null focuses the group's first channel. */
    var channelId: String? = null
    /**
     * Position of the highlighted group; because it starts at 0, a first request for position 0
     * posts no navigation event.
     */
    var focusIndex: Int = 0
    val mutableContentGroups = MutableLiveData<ContentGroupResponse>()
    /**
     * The same object as mutableContentGroups, not a read-only view, so holders of either
     * reference can post to it.
     */
    val contentGroups: MutableLiveData<ContentGroupResponse> = mutableContentGroups

    private val mutableSelectedTitle = MutableStateFlow("")
    val selectedTitle: StateFlow<String> = mutableSelectedTitle

    /**
     * Receives each new highlighted position from onUpOrDownContentGroup.
     */
    val mutableNavigationEvent = MutableLiveData<Int>()

    /**
     * Moves the highlight to the content group at [position]; called off the main thread. A channel
     * of the group already at [focusIndex] moves nothing (the move reloads the group's channels).
     */
    fun onUpOrDownContentGroup(position: Int) {
        if (position == focusIndex) return
        focusIndex = position
        // postValue works from any thread; if several positions are posted before the main thread
        // runs, observers get only the last one, which focusIndex already holds.
        mutableNavigationEvent.postValue(position)
    }
    val mutableErrorEvent = MutableLiveData<Int>()

    val mutableIsLoading = MutableStateFlow(false)
    /**
     * Read-only view of the loading flag; each load sets it to true before the request starts.
     */
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    var shouldReload = true

    /**
     * Errors seen by the load's retry predicate (ContentGroupCallback case 3); never reset, so at
     * most two retries in the view model's life.
     */
    var retryCount = 0

    /**
     * True until the first response is mapped (ContentGroupCallback case 4 reads and clears it).
     */
    var isFirstLoad = true

    init {
        // Registers this view model as the base class's ResultHandler delegate, which routes
        // user-type changes to handle.
        delegate = this
    }

    /**
     * Reloads the content groups for the new user type; BaseViewModel calls this only when the
     * user type changed.
     */
    override fun handle(userType: UserType) {
        run {
            viewModelScope.launch {
                mutableIsLoading.value = true
                // When epgTrace returns null the request event is skipped and the load still runs.
                rowPosition.epgTrace()?.onEvent(CgRequest.INSTANCE)
                (perfTracer as PerfTracer).startTrace("epg_content_groups")
                val user = profileRepository.getUser()
                // A missing user gives a null type, which falls to the non-kids area below.
                val type = user?.userType

                val viewModel = this@EPGContentGroupsViewModel
                // Area id by type: a KIDS user asks for "live_kids", and every other type,
                // including a null type, asks for "LIVE_CHANNELS".
                val contentGroupsRequest = liveChannelContentGroup.getContentGroupsByAreaIdLiveChannels(
                    if (type == UserType.KIDS) {
                        "live_kids"
                    } else {
                        "LIVE_CHANNELS"
                    }
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // With Long.MAX_VALUE as the count, retry leaves the decision to case 3's
                // predicate alone: a failure is resubscribed while the predicate returns true.
                // Case 4 maps the emitted value, case 5 gets the final error and case 6 the
                // result.
                val observer = gj0.g_2<ContentGroupResponse>(
                    2,
                    contentGroupsRequest.retry(Long.MAX_VALUE, io.reactivex.functions.Predicate<Throwable> { ViewModelCallback(viewModel, 3)(it) as Boolean }),
                    io.reactivex.functions.Function<Any?, Any?> { ViewModelCallback(viewModel, 4)(it) }
                ).subscribeBy(
                    onError = ViewModelCallback(viewModel, 5)::invoke,
                    onSuccess = ViewModelCallback(viewModel, 6)::invoke
                )
                // Keeping the subscription in disposables lets the base class dispose it rather
                // than leave it running past the view model.
                disposables.add(observer)
            }
        }
    }

    /**
     * Runs the same load as handle, step for step; a change to one must be copied to the other to
     * keep both paths alike.
     */
    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch {
            mutableIsLoading.value = true
            rowPosition.epgTrace()?.onEvent(CgRequest.INSTANCE)
            (perfTracer as PerfTracer).startTrace("epg_content_groups")
            val user = profileRepository.getUser()
            val type = user?.userType

            val viewModel = this@EPGContentGroupsViewModel
            val contentGroupsRequest = liveChannelContentGroup.getContentGroupsByAreaIdLiveChannels(
                if (type == UserType.KIDS) {
                    "live_kids"
                } else {
                    "LIVE_CHANNELS"
                }
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            val observer = gj0.g_2<ContentGroupResponse>(
                2,
                contentGroupsRequest.retry(Long.MAX_VALUE, io.reactivex.functions.Predicate<Throwable> { ViewModelCallback(viewModel, 3)(it) as Boolean }),
                io.reactivex.functions.Function<Any?, Any?> { ViewModelCallback(viewModel, 4)(it) }
            ).subscribeBy(
                onError = ViewModelCallback(viewModel, 5)::invoke,
                onSuccess = ViewModelCallback(viewModel, 6)::invoke
            )
            disposables.add(observer)
        }
    }
}
