/*
 * Drives the live-TV playback screen: a channel switcher loads a content group's channels, and
 * onChannelSelected stores the chosen one in channelState and then runs pendingProgramPlay or
 * starts live playback. Live, catch-up and start-over plays build a request with requestPlayback,
 * which pairs the channel's program schedule with the playable info. They hand that request to
 * subscribeTo, which saves the viewing location and passes the pair to playProgram on the main
 * thread. playProgram branches on the play type: it records ad blocks in fastAdState so
 * onPlaybackError can retry or skip them, and otherwise publishes the program and playable info to
 * the screen's LiveData. A play aimed at another channel or group is parked in pendingProgramPlay
 * while switchToChannel asks the switcher to move there. initPlayback registers this view model
 * with the switcher and the channel events holder before it asks for the first channel.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import access.isAccessible
import ad.AdBlock
import adevent.RetryAdEvent
import app.analytics2.AnalyticsManager
import analytics2.AnalyticsLogger
import app.state3.SelectedChannel
import app.network.isConnectivityError
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.room.x_2
import asset.AssetRepository
import virtualcache.VirtualInfoCache as VirtualAudioTrackHolder
import audiotrack.AudioTrackHolder
import auth.AuthInMemoryStorage as AuthStorage
import ad.AdBannerState
import channel.ChannelEventsHolder
import channel.ChannelEventsListener
import com.bumptech.glide.e_2
import com.kyivstar.tv.nonmarket.R
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.w3_2
import com.selletix.feature.tv.packages.core.repository.SubscriptionOrderRepository as ProductRepository
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper as CrashInfoHelper
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.ProgramPlaybackCrashLogger
import com.selletix.presentation.tv.core.xml.transferred.domain.experiment.decrease_speed.DecreaseSpeedExperimentUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.balance.BalanceUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.catfish.usecase.PromoCatfishBannerUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.common.PromoOrderUseCase as OrderPromoUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase.OrderPromoSubscriptionInteractor
import com.selletix.presentation.tv.core.xml.transferred.usecase.GetProgramsByPeriod.CacheStrategy
import com.selletix.presentation.tv.packages.core.subscription.purchase.SubscriptionOrderHandler
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
import com.selletix.presentation.tv.playback.controls.live.model.LiveState
import com.selletix.presentation.tv.playback.ui.base.player.BasePlayerViewModel
import com.selletix.presentation.tv.playback.ui.live.blocked.use_case.BlockedCatfishBannerUseCase
import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore as PlaybackSessionStore
import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelSwitcher
import com.selletix.presentation.tv.playback.ui.live.tierupsell.AdFreeUpsellController
import com.selletix.presentation.tv.playback.ui.player.lastlocation.LastLocationTracker as LastLocationHandler
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.RemoteServerError
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.android.domain.model.live.epg.PlayType
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.live.virtual.Preroll
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.brimetec.data.live.ChannelsContentGroupUseCase
import com.brimetec.data.local.ProfileManager
import usertype.UserTypeProvider
import usertype.UserTypeResourcesProvider
import app.image2.DateTimeEndOfDay.endOfDay
import loader.AsyncLoaderConfig as ChannelsConfig
import connection.ConnectionManager
import app.content.flow.ContentAreaFlowFactory as ContentFlow
import controls.PlaybackControlsListener
import debug.PlayerDebugViewDataStore
import app.device.DeviceIdProvider
import epg.ProgramsLoader
import liveactions.ChannelItem
import liveactions.CloseCatfishAction as CloseCatfishEvent
import event.PlayAdEvent
import event.PrerollStateEvent
import event.ShowChannelCoverEvent
import event.StartOverEvent
import event.UpdateLeftMenuEvent
import app.access.FreeAccessRepository as FeatureManager
import livechannel.LiveChannelRepository as ProgramsHolder
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.live.epg2.LiveRepository
import mapper.ProgramUiMapper
import oneplusone.feature.shared.advertising.use_case.GetAssetAdBannerUseCase as AdvertisingUseCase
import org.joda.time.DateTime
import org.joda.time.Duration
import payment.LiveChannelPaymentChecker
import playable.PlayableInfoRepository
import profile.ProfileRepository
import range.TimeRange
import tracing.MultiHandler as EventRegistry
import remote.RemotePlaybackControlButtonTypeClickHolder
import request.PlaybackRequest
import resources.ResourcesProvider
import app.user.UserSession as UserSessionState
import com.selletix.presentation.tv.playback.ui.live.uimodel.LiveChannelData as LiveChannelState
import time.LiveTimeConfig
import timber.log.Timber
import app.vast.model.AnalyticsEvent
import app.vast.model.PlaybackEventHolder as LastPlayOriginHolder
import tv.oneplusone.feature.banners.usecase.PromoElementCooldownUpdater
import upsell.AdFreeUpsellAction
import upsell.AdFreeUpsellBreaksHolder
import zapper.ChannelZapperFactory
import app.subscription4.ConfigExpirationCache
import app.hashing.ChannelSelectionParams as SwitchChannelRequest
import zapper.ZapperListener
import zapper.ZapperProgramListener
import java.util.concurrent.TimeUnit
import com.selletix.presentation.tv.playback.ui.live.fragment.onNumberInput as lookUpTypedChannel

/**
 * Adds live-channel behaviour to BasePlayerViewModel and serves as the playback controls',
 * zapper's, zapper program's and channel events' listener. Constructor values not declared val go
 * to the base constructor or are read by initializers here, such as authStorage for
 * channelPaymentChecker, g4Config for channelSwitcher and adFreeUpsellBreaksHolder for
 * adFreeUpsellBreaks.
 */
class LivePlaybackViewModel(
    savedStateHandle: SavedStateHandle,
    val productRepository: ProductRepository,
    lastLocationHandler: LastLocationHandler,
    playableInfoRepository: PlayableInfoRepository,
    subscriptionOrderHandler: SubscriptionOrderHandler,
    assetRepository: AssetRepository,
    featureManager: FeatureManager,
    playbackSessionStore: PlaybackSessionStore,
    balanceUseCase: BalanceUseCase,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    vuContentFlow: ContentFlow,
    menuNavigationController: MenuNavigationController,
    connectionManager: ConnectionManager,
    g4Config: ChannelsConfig,
    remotePlaybackControlButtonTypeClickHolder: RemotePlaybackControlButtonTypeClickHolder,
    eventRegistry: EventRegistry,
    analyticsManager: AnalyticsManager,
    deviceIdProvider: DeviceIdProvider,
    userSessionState: UserSessionState,
    val liveRepository: LiveRepository,
    val channelZapperFactory: LiveRepository,
    val programUiMapper: ProgramUiMapper,
    val resourcesProvider: ResourcesProvider,
    authStorage: AuthStorage,
    val retryHandler: x_2,
    val channelsContentGroupUseCase: ChannelsContentGroupUseCase,
    val catfishPromoUseCase: PromoCatfishBannerUseCase,
    val profileRepository: ProfileRepository,
    val profileManager: ProfileManager,
    val channelEventsHolder: ChannelEventsHolder,
    val crashInfoHelper: CrashInfoHelper,
    val promoBannerManager: PromoBannerManager,
    val promoOrderUseCase: OrderPromoSubscriptionInteractor,
    val lastPlayOriginHolder: LastPlayOriginHolder,
    val advertisingUseCase: AdvertisingUseCase,
    val promoCommonUseCase: OrderPromoUseCase,
    val programsHolder: ProgramsHolder,
    val blockedChannelUseCase: BlockedCatfishBannerUseCase,
    val decreaseSpeedExperimentUseCase: DecreaseSpeedExperimentUseCase,
    playerDebugViewDataStore: PlayerDebugViewDataStore,
    val virtualAudioTrackHolder: VirtualAudioTrackHolder,
    val audioTrackHolder: AudioTrackHolder,
    val controlGlueTimerManagerContract: ControlGlueTimerManager,
    val eventRegistry2: EventRegistry,
    val liveChannelPaymentChecker: LiveChannelPaymentChecker,
    val bannersUseCase: PromoElementCooldownUpdater,
    val adFreeUpsellController: AdFreeUpsellController,
    adFreeUpsellBreaksHolder: AdFreeUpsellBreaksHolder,
) : BasePlayerViewModel(
    savedStateHandle,
    productRepository,
    playbackSessionStore,
    playableInfoRepository,
    assetRepository,
    lastLocationHandler,
    subscriptionOrderHandler,
    balanceUseCase,
    remotePlaybackControlButtonTypeClickHolder,
    eventRegistry,
    analyticsManager,
    deviceIdProvider,
    userSessionState,
    featureManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    vuContentFlow,
    menuNavigationController,
    connectionManager,
    playerDebugViewDataStore,
),
    PlaybackControlsListener,
    ZapperListener,
    ZapperProgramListener,
    ChannelEventsListener {

    companion object {
        /**
         * Finds the title of the first non-ad program starting at or after this program's finish.
         * The two stable sorts order programs by start, with ties broken by finish, and find takes
         * the earliest whose start is not before finish; an ad candidate makes the search repeat
         * from that ad's finish. Example: this program ends at 10:00, an ad runs 10:00–10:05 and
         * News runs 10:05–11:00: the ad is found, the search repeats from 10:05 and returns News.
         * No candidate, or a non-ad one with a null title, yields an empty string.
         */
        @JvmStatic
        fun Program.nextProgramTitle(
            programs: List<Program>,
        ): String {
            val nextProgramCandidate =
                programs.sortedBy { it.finish }.sortedBy { it.start }.find { it.start >= finish }
            return when {
                nextProgramCandidate?.isAd() == true ->
                    nextProgramCandidate.nextProgramTitle(programs)

                nextProgramCandidate?.title != null ->
                    requireNotNull(nextProgramCandidate.title)

                else -> ""
            }
        }
    }

    var pendingAction: (() -> Unit)? = null

    // Playback to run once the requested channel has been switched to
    var pendingProgramPlay: (() -> Unit)? = null

    // Set by reloadChannels when a channel was already selected, and consumed once by
    // onChannelSelected, which resets it and posts UpdateLeftMenuEvent. @Volatile makes a write on
    // one thread visible to a read on another.
    @Volatile
    var isLeftMenuUpdateRequired = false

    var selectedChannelIndex = 0

    // Latest promo from getPromoCatfishBanner; a null result there leaves the earlier promo in
    // place, and closing a promo clears it. Callers copy it into catfishPromoFlow after the fetch.
    var promoCatfish: CatfishPreview.Promo? = null

    // Cancelled and cleared in onCleared.
    var observerJob: Job? = null
    // The coroutine onChannelSelected launches to play the selected channel; each new playable
    // selection cancels the one before.
    var channelSelectionJob: Job? = null
    // Reset to false when getPlayableInfo's request is subscribed, and set to true when playLive's
    // request succeeds.
    var isPlaybackStarted = false
    var isLoginOpened = false
    var upsellJob: Job? = null

    // Whether the playing program may be fast-forwarded; the fragment hands it to the control glue's buttons.
    var isFastForwardEnabled = false

    // Created on the first switcher() call, not with the view model; checkNotNull throws
    // IllegalStateException if the remote config is still null at that moment. The LiveRepository
    // property named channelZapperFactory and the config's expiration cache go into
    // ChannelZapperFactory, whose create builds the switcher from g4Config.
    val channelSwitcher: ChannelSwitcher by lazy {
        ChannelZapperFactory(channelZapperFactory, ConfigExpirationCache(checkNotNull(featureToggleManager.remoteConfig))).create(g4Config)
    }

    // The !! makes construction fail with a NullPointerException when the saved state lacks
    // live_channel_id; the other three keys fall back to null or false.
    val initialChannelId: String = savedStateHandle.get<String>("live_channel_id")!!
    val initialGroupId: String? = savedStateHandle.get<String>("content_group_id")
    // onChannelSelected clears isStartPage after the first selection refreshes the content group,
    // and each SwitchChannelRequest this class builds carries its current value.
    var isStartPage: Boolean = savedStateHandle.get<Boolean>("key_start_page") ?: false
    var isStartOverInitial: Boolean = savedStateHandle.get<Boolean>("start_over_initial") ?: false

    // liveStream is what isLiveStream returns; both flags are constants.
    val liveStream = true
    val zappingEnabled = true

    // Built here from authStorage and used for the blocking checks in onChannelSelected and
    // loadSchedule, while the injected liveChannelPaymentChecker answers isPaymentRequired.
    val channelPaymentChecker = LiveChannelPaymentChecker(authStorage)

    // Written by onChannelSelected; currentChannel() and currentChannelState() read it, so both
    // return null until a selection has been stored.
    val channelState = MutableLiveData<LiveChannelState>()

    var lastChannelId: String = ""

    val currentProgramData = MutableLiveData<ProgramUiModel>()

    // The tier upsell's destination; the screen opens the payment dialog of its asset.
    val tierUpsellDestination = MutableLiveData<TierUpsellDestination>()
    // The same LiveData object as currentProgramData under a second name, so a write through
    // either reaches observers of both.
    val currentProgram: MutableLiveData<ProgramUiModel> = currentProgramData

    // Set from promoCatfish after a fetch on an io thread; a StateFlow accepts a value from any
    // thread and skips one equal to its current value.
    val catfishPromoFlow = MutableStateFlow<CatfishPreview.Promo?>(null)
    val catfishPromo = catfishPromoFlow.asStateFlow()

    // Catfish banners to show over the player: the blocked-user banner, a promo, or a promo's warning.
    val channelEvents = MutableSharedFlow<CatfishPreview>()

    // Toast texts for the screen, such as the message that a protected channel can't be made a
    // favorite.
    val messagesFlow = MutableSharedFlow<String>()
    val messages = messagesFlow.asSharedFlow()

    // hasAdBanner reports a banner while this state's bannerUrl is not empty; the state starts as
    // AdBannerState.EMPTY.
    val adBannerStateFlow = MutableStateFlow(AdBannerState.EMPTY)
    val adBannerState = adBannerStateFlow.asStateFlow()

    val adFreeUpsellBreaks = adFreeUpsellBreaksHolder.breaks

    // Without replay or buffer, an emit with no collector is dropped, and one with collectors
    // suspends until each has taken it; the same holds for channelEvents and messagesFlow.
    val adFreeUpsellActionsFlow = MutableSharedFlow<AdFreeUpsellAction>()
    val adFreeUpsellActions = adFreeUpsellActionsFlow.asSharedFlow()

    // FAST AD
    val preroll = Preroll()
    // playProgram's AD branch puts the AdBlock in fastAdState.C and true in fastAdState.B.
    // onPlaybackError branches on B to retry or skip that block, and a later program not flagged
    // isAd sets B back to false.
    val fastAdState = k4_2(12, false)

    // Delivers the program and playable info on the Android main thread, where playProgram's
    // LiveData setValue calls must run. On success lastChannelId becomes groupId when given, else
    // channelId, and then the consumer saves the channel's location as the larger of the two
    // positions; with autoPlay false nothing more happens. Any error, whatever its type, goes to
    // onChannelNotAvailable. The caller owns the returned observer and adds it to disposables.
    fun subscribeTo(
        request: Single<Pair<ProgramUiModel, PlayableInfo>>,
        channelId: String,
        playerPosition: Long = 0L,
        programPosition: Long = 0L,
        autoPlay: Boolean = true,
        groupId: String? = null,
    ): ConsumerSingleObserver<*> =
        request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess { lastChannelId = groupId ?: channelId }
            .subscribe(
                { (program, playableInfo) ->
                    lastLocationHandler.saveLocation(channelId, maxOf(playerPosition, programPosition))
                    if (autoPlay) playProgram(program, playableInfo)
                },
                { onChannelNotAvailable(channelId) }
            ) as ConsumerSingleObserver<*>

    // Does nothing for a signed-out user. runCatching discards any failure of the use case, and a
    // null result leaves promoCatfish as it was.
    internal suspend fun getPromoCatfishBanner() {
        if (!authInMemoryStorage.isAuth()) return
        runCatching {
            val promo = catfishPromoUseCase.getPromoCatfishBanner()
            if (promo != null) {
                promoCatfish = promo
            }
        }
    }

    // Logs the close with the promo's order id and the current channel's uuid, using empty strings
    // where either is missing. It then starts the banner's cooldown by order id, order type name
    // and promo type before dropping the promo. Setting eventLiveData.value needs the main thread,
    // so callers must run this suspend function in a main-thread coroutine.
    suspend fun handlePromoCatfishCloseButtonClick(promo: CatfishPreview.Promo) {
        (analyticsManager as AnalyticsLogger).logBannerClose(promo.banner?.promoOrderId.orEmpty(), currentChannel()?.uuid ?: "")
        bannersUseCase.updateCooldown(promo.banner?.promoOrderId.orEmpty(), promo.banner?.promoOrderType?.typeName.orEmpty(), promo.type)
        promoCatfish = null
        eventLiveData.value = CloseCatfishEvent()
    }

    // Saves position 0 for the switcher's previous selection, unless there is none or it is still
    // the current channel.
    fun resetPreviousChannelLocation() {
        val previousChannelId = switcher().lastSelection?.id
        if (previousChannelId != null && previousChannelId != currentChannelId()) {
            lastLocationHandler.saveLocation(previousChannelId, 0L)
        }
    }

    // Checks run in order: a protected channel only gets a toast, free access sends the viewer to
    // login, and no current channel ends silently. Adding marks the channel favorite in the
    // switcher as soon as the request is subscribed, before the server answers; removing waits for
    // the answer. Both refresh the switcher's favorites on success, and errors that are not
    // Failure are ignored.
    fun toggleChannelFavorite(favorite: Boolean) {
        val channel = currentChannel()
        if (channel != null && channel.isProtected) {
            viewModelScope.launch {
                messagesFlow.emit(resourcesProvider.getString(R.string.toast_add_channel_to_favorites_blocked))
            }
            return
        }
        if (featureToggleManager.isFreeAccessEnabled()) {
            eventLiveData.value = AccountErrorPlayActionEvent.NavigateToLogin
            return
        }
        val asset = currentChannel() ?: return
        if (favorite) {
            assetRepository.addToFavorites(asset.uuid)
                .doOnSubscribe { switcher().setFavorite(asset.uuid, true) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { switcher().refreshFavorites() },
                    { error -> if (error is Failure) handleError(error) }
                )
                .addTo(disposables)
            return
        }
        assetRepository.removeFromFavorites(asset.uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { switcher().refreshFavorites() },
                { error -> if (error is Failure) handleError(error) }
            )
            .addTo(disposables)
    }

    // Returns the current channel. Without one it logs under PlayerErrorFlow with the action name,
    // reports NoDataError through handleError and returns null, so callers can end with ?: return
    // or ?.apply.
    fun getChannelOrReportError(
        actionName: String,
    ): LiveChannel? = with(currentChannel()) {
        when (this) {
            null -> {
                val errorText = "$actionName: Live channel is null"
                Timber.tag("PlayerErrorFlow").e(errorText)
                handleError(
                    General.NoDataError("Channel is null")
                )
                null
            }

            else -> this
        }
    }

    override fun isLiveStream(): Boolean = liveStream

    override fun hasAdBanner(): Boolean = adBannerStateFlow.value.bannerUrl.isNotEmpty()

    // The start_via_special_button parameter is the holder's isClicked() result turned into a
    // string.
    override fun onLivePauseClicked() {
        val initiationType = remotePlaybackControlButtonTypeClickHolder.isClicked().toString()
        val playParams = listOf("start_via_special_button" to initiationType)
        analyticsManager.logEvent(AnalyticsEvent("Live_pause", null, playParams))
    }

    // Logs with the channel's uuid from channelState, or an empty id when no channel is selected.
    override fun trackLiveWatching() {
        val assetId = channelState.value?.channel?.uuid ?: ""
        (analyticsManager as AnalyticsLogger).logLivePlay(assetId, null)
    }

    // Without a current selection in the switcher nothing is saved.
    override fun saveCurrentChannelLocation() {
        val channelId = currentChannelId()
        if (channelId != null) {
            lastLocationHandler.saveLocation(channelId, 0L)
        }
    }

    // The base's stop, release and ready steps are done by the live model's own members: saving
    // the channel's last location, the live pause event and the live watching event.
    override fun stopPlayback() = saveCurrentChannelLocation()

    override fun releaseResources() = onLivePauseClicked()

    override fun onPlayerReady() = trackLiveWatching()

    // Checks run in order. A waiting preroll is played over the current program instead, and a
    // missing program then throws. While fastAdState.B holds, the stored ad block gets one retry:
    // retryCount 0 becomes 1 and RetryAdEvent is posted. The next failure finds 1, which is not
    // below 1, and moves on through playNextProgram with the ad's program and no live state. A
    // null block ends the call, and every other failure goes to the base class.
    override fun onPlaybackError(failure: Failure) {
        when {
            preroll.hasPrerollWaiter() -> {
                currentProgramData.value?.let { airedProgram ->
                    playPrerollWaiter(airedProgram)
                } ?: throw IllegalStateException("Program is null when preroll was failed!")
            }

            fastAdState.B -> {
                Timber.tag("FAST_AD").d("onAdBlockFailed: ${(fastAdState.C as AdBlock?)?.program}")
                val ad = fastAdState.C as AdBlock? ?: return
                if (ad.retryCount < 1) {
                    ad.retryCount++
                    eventLiveData.postValue(
                        RetryAdEvent(ad.playableInfo, true)
                    )
                } else {
                    playNextProgram(ad.program, null)
                }
            }

            else -> super.onPlaybackError(failure)
        }
    }

    // Sets startsFromLive before anything else, then replays the current channel from the live
    // edge with no delay, with a virtual channel counting as root access. A channel that is
    // neither purchased nor open through free access is left as it is, with no error.
    override fun restartPlayback() {
        setShouldStartFromLive(true)

        val currentChannelInfo = currentChannelState() ?: run {
            // The switcher's first selection has not reached this view model yet (the first auth and network value comes
            // before or while the switcher selects the channel): the restart waits for the selection, which runs it.
            if (switcher().playbackViewModel === this) {
                pendingProgramPlay = { restartPlayback() }
                return
            }
            // When the switcher holds a different playbackViewModel, a missing channel is reported
            // as an error instead.
            Timber.tag("PlayerErrorFlow").e("Live channel is null while restarting")
            handleError(General.NoDataError("Live channel is null"))
            return
        }
        val channel = currentChannelInfo.channel
        if (!currentChannelInfo.isPurchased && !featureToggleManager.isFreeAccessEnabled()) {
            return
        }
        playLive(
            delayMillis = 0L,
            channelId = channel.uuid,
            hasRootAccessToChannel = channel.isVirtual,
        )
    }

    // Calls the base first. A channel state that is already set and marked not purchased (null
    // does not count) is reported through proceedNotPurchasedError before any listener is
    // registered. Registering this view model as the switcher's playbackViewModel is what lets
    // restartPlayback wait for the first selection. The starting group is initialGroupId when set.
    // Otherwise it is the switcher's last group on the start page, or else the all-channels group
    // of the kids or regular live area for the current user.
    override fun initPlayback() {
        super.initPlayback()
        val state = currentChannelState()
        if (state != null && state.channel.isPurchased == false) {
            proceedNotPurchasedError(state.channel.uuid, state.channel.name)
            return
        }
        channelEventsHolder.listener = this
        switcher().channelSelectionListener = this
        switcher().loadingProgressStateListener = this
        switcher().playbackViewModel = this
        val groupId = initialGroupId
        if (groupId.isNullOrEmpty()) {
            val startGroupId = if (isStartPage) switcher().lastGroupId() else null
            val groupRequest: Single<String> = if (!startGroupId.isNullOrEmpty()) {
                Single.just(startGroupId)
            } else {
                val user = profileRepository.currentUser()
                val area = if (user?.userType == UserType.KIDS) "live_kids" else "LIVE_CHANNELS"
                // Errors that are not Failure are retried at once and without limit; a Failure
                // ends the request and reaches handleError through doOnError.
                channelsContentGroupUseCase.getUUIDContentGroupAllInLiveChannelArea(area)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .toFlowable()
                    .retry(Long.MAX_VALUE) { error -> error !is Failure }
                    .singleOrError()
            }
            // The switch happens in doOnSuccess; the empty subscribe consumers keep a failure from
            // reaching RxJava's global error handler.
            disposables.add(
                groupRequest
                    .doOnError { error -> if (error is Failure) handleError(error) }
                    .doOnSuccess { loadedGroupId -> switchToChannel(initialChannelId, loadedGroupId) }
                    .subscribe({ }, { })
            )
            return
        }
        switchToChannel(initialChannelId, groupId)
    }

    // Replays the current channel from the live edge; without a channel the error is reported and
    // nothing plays.
    fun backToLive() {
        getChannelOrReportError(actionName = "backToLive")?.apply {
            playLive(0L, channelId = uuid, hasRootAccessToChannel = isVirtual)
        }
    }

    // Loads the channel's EPG for the day of time, widened to the previous and next days when
    // isTheSameDates is set, and maps it with programUiMapper for that time. Example: with time at
    // 23:00 and isTheSameDates true, the range runs from the start of the previous day to the end
    // of the next; otherwise it covers that day only. Bounds are passed as millisecond strings.
    fun loadPrograms(
        time: Long,
        cacheStrategy: CacheStrategy,
        channel: LiveChannel,
        isTheSameDates: Boolean
    ): Single<List<ProgramUiModel>> {
        val epgRepository = ProgramsLoader(liveRepository, cacheStrategy)
        val uuid = channel.uuid
        val timeConverter = DateTime(time)
        val startTime: Long
        val endTime: Long
        if (isTheSameDates) {
            // close to the end of the day the neighbouring days are loaded too
            startTime = timeConverter.withTimeAtStartOfDay().minusDays(1).millis
            endTime = endOfDay(timeConverter).plusDays(1).millis
        } else {
            // today only
            startTime = timeConverter.withTimeAtStartOfDay().millis
            endTime = endOfDay(timeConverter).millis
        }
        Timber.tag("LIVE_SYNC").d("epg -> strategy: ${cacheStrategy.name}")
        val programs: Single<List<Program>> = when (cacheStrategy) {
            CacheStrategy.UPDATE_FIRST -> epgRepository.load(
                uuid,
                startTime.toString(),
                endTime.toString()
            )

            // CACHE_PREFER still goes to the network when time lies in the future; for a past or
            // present time it reads the cache and loads only when the cache has nothing for the
            // range.
            CacheStrategy.CACHE_PREFER -> if (timeConverter.millis > System.currentTimeMillis()) {
                Timber.tag("LIVE_SYNC").d("epg -> day requires to load fresh epg")
                epgRepository.load(
                    uuid,
                    startTime.toString(),
                    endTime.toString()
                )
            } else {
                Timber.tag("LIVE_SYNC").d("epg -> day allows to use cache")
                val from = startTime.toString()
                val to = endTime.toString()
                // fromCallable reads the cache when the Single is subscribed, on the subscribing
                // thread, not when it is built.
                Single.fromCallable { liveRepository.getCachedPrograms(uuid, from, to) }
                    .flatMap { cached ->
                        if (cached.isEmpty()) epgRepository.load(uuid, from, to) else Single.just(cached)
                    }
            }
        }
        // Any loading error becomes an empty list, so callers see an empty schedule rather than a
        // failure.
        return programs
            .onErrorReturn { emptyList() }
            .flatMap { epgList -> Single.just(programUiMapper.map(epgList, channel, time)) }
    }

    // Loads the current channel's schedule around time, and throws IllegalStateException at once
    // when no channel is selected. force chooses UPDATE_FIRST, otherwise CACHE_PREFER. The request
    // is logged through the crash helper, and an empty result is logged too before it is passed on
    // unchanged.
    fun findProgramSchedule(
        force: Boolean,
        time: Long
    ): Single<List<ProgramUiModel>> {
        val currentChannel = checkNotNull(
            currentChannel()
        ) { "Channel is null while find program" }
        val selectedDate = DateTime(time)
        val currentDate = DateTime(time)
        // 23:59 on time's day, keeping time's seconds and milliseconds.
        val endOfDayTime = currentDate.withHourOfDay(23).withMinuteOfHour(59)
        // True when time lies less than two hours before that point. Example: 22:30 gives 1 h 29
        // min, so the neighbouring days are loaded as well; 21:00 gives 2 h 59 min, so only that
        // day is loaded.
        val isTheSameDates =
            endOfDayTime.millis - selectedDate.millis < Duration.standardHours(2).millis

        val cacheStrategy = if (force) CacheStrategy.UPDATE_FIRST else CacheStrategy.CACHE_PREFER

        (crashInfoHelper.seekCrashHelperLazy.value as ProgramPlaybackCrashLogger).logFindProgram(time, cacheStrategy, currentChannel, isTheSameDates)

        return loadPrograms(time, cacheStrategy, currentChannel, isTheSameDates)
            .map { epgList ->
                if (epgList.isEmpty()) {
                    crashInfoHelper.epgLogger.logEmptyEpg(time, cacheStrategy, currentChannel, isTheSameDates)
                }
                epgList
            }
    }

    fun currentChannel(): LiveChannel? = channelState.value?.channel

    fun currentChannelState(): LiveChannelState? = channelState.value

    fun switcher(): ChannelSwitcher = channelSwitcher

    // Empty when the switcher has no current selection or the selection has no group.
    fun currentGroupId(): String = switcher().selectionState.currentSelection?.groupId ?: ""

    // Read from the switcher's current selection rather than from channelState.
    fun currentChannelId(): String? = switcher().selectionState.currentSelection?.id

    // Fetches the program airing at end and the playable info for start, and pairs them;
    // Single.zip fails as soon as either fails. The schedule is the current channel's, loaded
    // fresh when shouldStartFromLive is set. A missing channel throws IllegalStateException during
    // this call, before any subscription. hasRootAccessToChannel is passed to getPlayableInfo as
    // its isCatchup flag.
    fun requestPlayback(
        channelUuid: String,
        hasRootAccessToChannel: Boolean,
        start: Long,
        end: Long,
        shouldStartFromLive: Boolean
    ): Single<Pair<ProgramUiModel, PlayableInfo>> {
        val channel = currentChannel()
            ?: throw IllegalStateException("Channel is null while changing program")
        val programRequest = findProgramSchedule(shouldStartFromLive, end)
            .subscribeOn(Schedulers.computation())
            .flatMap { programs -> Single.just(programUiMapper.findProgram(programs, channel, end)) }
        val playableInfoRequest = getPlayableInfo(channelUuid, start, null, hasRootAccessToChannel)
        return Single.zip(
            programRequest,
            playableInfoRequest,
            BiFunction { program: ProgramUiModel, info: PlayableInfo -> program to info }
        ).subscribeOn(Schedulers.io())
    }

    // A null channel passes null access info and a null purchase flag to isAccessible; a null
    // groupId falls back to the current group.
    fun isChannelAvailable(
        channel: LiveChannel?,
        groupId: String?,
    ): Boolean = isAccessible(
        channel?.accessInfo,
        channel?.isPurchased,
        groupId ?: currentGroupId()
    )

    // The use case runs on an io thread, and its banner, when there is one, is emitted on
    // channelEvents.
    fun onChannelNotAvailable(channelId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            blockedChannelUseCase.getBlockedUserCatfishBanner()?.let { channelEvents.emit(it) }
        }
    }

    // The chosen audio track is applied through virtualAudioTrackHolder on an io thread.
    override fun onResult(index: Int, newAudioTrackId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            virtualAudioTrackHolder.applyTrack(index, newAudioTrackId)
        }
    }

    // Posts a pending left-menu update, refreshes the content group once on the start page, and
    // stores a LiveChannelState built from the blocking check, whether a play is pending and
    // shouldPlay. A blocked channel, or shouldPlay false, resets the previous channel's saved
    // position and leaves pendingProgramPlay in place for a later selection. A channel that is not
    // blocked also fetches the promo catfish.
    fun onChannelSelected(channel: LiveChannel, contentGroupId: String, shouldPlay: Boolean) {
        if (isLeftMenuUpdateRequired) {
            isLeftMenuUpdateRequired = false
            eventLiveData.value = UpdateLeftMenuEvent
        }

        if (isStartPage) {
            switcher().refreshContentGroup(channel.uuid)
            isStartPage = false
        }

        // Blocking is checked against the group the selection came with, not the current group.
        val isBlocked = channelPaymentChecker.isBlocked(channel, contentGroupId)

        if (isBlocked || !shouldPlay) {
            resetPreviousChannelLocation()
        }

        val state = if (isBlocked) {
            LiveChannelState(channel, false, pendingProgramPlay != null, true, contentGroupId)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                getPromoCatfishBanner()
                catfishPromoFlow.value = promoCatfish
            }
            LiveChannelState(channel, true, pendingProgramPlay != null, !shouldPlay, contentGroupId)
        }
        channelState.value = state

        // a previous selection still in progress is cancelled so that only one runs
        if (shouldPlay && !isBlocked) {
            channelSelectionJob?.cancel()
            channelSelectionJob = viewModelScope.launch {
                // pendingProgramPlay is cleared before the action runs, so an action that parks a
                // new play, as playCatchUp does for another channel, keeps it.
                val action = pendingProgramPlay
                pendingProgramPlay = null
                if (action != null) {
                    action()
                } else {
                    // With nothing pending, the channel plays from the live edge without delay,
                    // with a virtual channel counting as root access.
                    playLive(0L, channel.uuid, channel.isVirtual)
                }
            }
        }
    }

    // A channel from another group makes the switcher load that group's channels with this channel
    // requested; within the current group the switcher only changes its selection.
    fun onChannelClicked(selectedChannel: ChannelItem) {
        val groupId = selectedChannel.groupId
        if (groupId != currentGroupId()) {
            switcher().loadChannels(
                SwitchChannelRequest(
                    selectedChannel.channelId,
                    selectedChannel.groupId,
                    initialGroupId,
                    false,
                    isStartPage
                )
            )
            return
        }
        // just selected channel from current content group
        switcher().selectChannel(
            ChannelItem(
                selectedChannel.channelId,
                groupId,
                selectedChannel.isBlocked,
                selectedChannel.isSelected
            )
        )
    }

    // Checks the channel, the program and access in that order, and sends each failure to
    // handleError; free access overrides a missing purchase. Nothing plays here: it posts
    // StartOverEvent with the program's copyForStartOver copy, the player position and isAdded for
    // the screen to act on.
    fun restartProgram(
        isAdded: Boolean,
        playerPosition: Long
    ) {
        val channel = currentChannel()

        if (channel == null) {
            handleError(General.NoDataError("Live channel is null"))
            return
        }

        val program = currentProgram.value

        if (program == null) {
            handleError(General.NoDataError("Program is null"))
            return
        }

        if (!isChannelAvailable(channel, currentGroupId()) && !featureToggleManager.isFreeAccessEnabled()) {
            handleError(RemoteServerError.PlayerPurchaseFirstError(null))
            return
        }

        val programWithActualStart = ProgramUiModel.copyForStartOver(program)
        eventLiveData.value = StartOverEvent(programWithActualStart, playerPosition, isAdded)
    }

    // Plays an aired program from its start. A blank channel uuid throws IllegalStateException. On
    // the current channel and group (a missing group means the current one), playback is requested
    // with the program's start as both times, and the saved location is the larger of the player
    // position and that start. For any other channel the call parks itself in pendingProgramPlay
    // and switches there; the switcher's selection then runs it again.
    fun playCatchUp(
        programModel: ProgramUiModel,
        playerPosition: Long
    ) {
        val channelInfo = programModel.channelInfo
        val currentChannel = getChannelOrReportError(actionName = "playCatchUp") ?: return

        val newChannelUuid = channelInfo.uuid

        if (newChannelUuid.isBlank())
            throw IllegalStateException(
                "Channel have null when playStartOver() invoked!"
            )
        val newChannelGroupId = channelInfo.contentGroupId ?: currentGroupId()
        if (newChannelUuid == currentChannel.uuid && newChannelGroupId == currentGroupId()) {
            val startTime = programModel.start
            subscribeTo(
                request = requestPlayback(
                    channelUuid = newChannelUuid,
                    hasRootAccessToChannel = channelInfo.isCatchUpExist,
                    start = startTime,
                    end = startTime,
                    shouldStartFromLive = false
                ).subscribeOn(Schedulers.io()),
                channelId = newChannelUuid,
                playerPosition = playerPosition,
                programPosition = startTime,
                autoPlay = true
            ).addTo(disposables)
            return
        }
        pendingProgramPlay = { playCatchUp(programModel, playerPosition) }
        switchToChannel(newChannelUuid, newChannelGroupId)
    }

    // Plays the live edge, with end set to now plus LIVE_EDGE_OFFSET. A root-access channel asks
    // for playable info at that same time and gets the program as a start-over copy; any other
    // channel asks with position 0. The result waits delayMillis before subscribeTo plays it, and
    // isPlaybackStarted is set on success. subscribeTo uses its defaults: location 0, auto-play,
    // and lastChannelId set to channelId.
    fun playLive(
        delayMillis: Long,
        channelId: String,
        hasRootAccessToChannel: Boolean
    ) {
        val endTime = System.currentTimeMillis() + LiveTimeConfig.LIVE_EDGE_OFFSET

        val startTime = when {
            hasRootAccessToChannel -> endTime
            else -> 0L
        }

        playbackSessionStore.setCurrentAssetId(channelId)

        val request = requestPlayback(
            channelUuid = channelId,
            hasRootAccessToChannel = hasRootAccessToChannel,
            start = startTime,
            end = endTime,
            shouldStartFromLive = true
        )
            .map { (program, playableInfo) ->
                (if (hasRootAccessToChannel) ProgramUiModel.copyForStartOver(program) else program) to playableInfo
            }
            .delay(delayMillis, TimeUnit.MILLISECONDS)
            .doOnSuccess { isPlaybackStarted = true }

        subscribeTo(request, channelId).addTo(disposables)
    }

    // Must run on the main thread, as it sets LiveData values directly; subscribeTo delivers
    // there. VIDEO only posts the channel cover over the program's time range and leaves the
    // current program unchanged. AD records the block in fastAdState, makes it the current program
    // and posts PlayAdEvent. Any other type publishes the program and playable info, takes the
    // heartbeat interval from the info, and logs catch-up, start-over or live play by catchup
    // state; other states log nothing.
    fun playProgram(
        program: ProgramUiModel,
        playableInfo: PlayableInfo,
    ) {
        Timber.tag("LIVE_SYNC").d("playInfo info = $playableInfo, program = ${program.title}")

        when (playableInfo.playType) {
            PlayType.VIDEO -> eventLiveData.value = ShowChannelCoverEvent(
                currentChannel()?.cover,
                TimeRange(
                    program.start,
                    program.finish
                )
            )

            PlayType.AD -> {
                Timber.tag("LIVE_SYNC").d("play AD = $playableInfo, program = ${program.title}")

                val ad = AdBlock(program, playableInfo)

                fastAdState.C = ad
                fastAdState.B = true

                Timber.tag("FAST_AD").d("onAdBlockRequest: ${(fastAdState.C as AdBlock?)?.program}")

                currentProgramData.value = program

                eventLiveData.value = PlayAdEvent(program, playableInfo)
            }

            else -> {
                val channel = currentChannel()
                val isAdProgram = e_2.X(program)
                // Fast-forward is allowed only when the channel allows it and either the channel
                // is virtual or e_2.X(program) is false; without a current channel it is off.
                val isFullOPlus = channel != null && channel.isFastForwardEnabled &&
                        (channel.isVirtual || !isAdProgram)
                isFastForwardEnabled = isFullOPlus

                // When e_2.X(program) is true, a ShowChannelCoverEvent with no cover and no range
                // is posted.
                if (e_2.X(program)) {
                    eventLiveData.value = ShowChannelCoverEvent(null, null)
                }
                currentProgramData.value = program
                playableInfoLiveData.value = playableInfo

                lastLocationHandler.setHeartBeatInterval(playableInfo.heartBeatSeconds)

                Timber.tag("FAST_AD").d("setCurrentPlayingProgram: $program")

                // Only a program not flagged isAd sets fastAdState.B back to false, so
                // onPlaybackError's ad branch stops applying.
                if (!program.isAd) fastAdState.B = false

                when (program.catchupState) {
                    CatchupState.AVAILABLE -> (analyticsManager as AnalyticsLogger).logCatchupPlay(program.channelInfo.uuid)

                    CatchupState.IN_LIVE -> if (program.isStartOver) {
                        (analyticsManager as AnalyticsLogger).logStartOverUse(program.channelInfo.uuid)
                    } else {
                        (analyticsManager as AnalyticsLogger).logLivePlay(program.channelInfo.uuid, null)
                    }

                    else -> {}
                }
            }
        }
    }

    // Chooses what follows a finished program, in order. A start-over program still in live (with
    // e_2.X false), a catch-up program, or one whose channel has catch-up requests playback from
    // the program's finish on the current channel. A paused live stream returns to the live edge.
    // Otherwise the current program is looked up in the schedule at the finish time and only
    // posted, with no new playable info. Example: a catch-up program ending at 21:00 requests both
    // at 21:00 and saves 21:00 as the location.
    fun playNextProgram(
        program: ProgramUiModel,
        state: LiveState?
    ) {
        Timber.d("playNextProgram: $state , $program")

        val catchupState = program.catchupState
        val channelInfo = program.channelInfo
        when {
            catchupState == CatchupState.IN_LIVE &&
                    program.isStartOver &&
                    !e_2.X(program) -> {
                Timber.tag("LIVE_SYNC").d("onProgramEnded(), StartOver, find and play next")
                getChannelOrReportError(
                    actionName = "playNextRecorderProgram"
                )?.run {
                    val channelId = uuid
                    subscribeTo(
                        request = requestPlayback(
                            channelUuid = channelId,
                            hasRootAccessToChannel = channelInfo.isCatchUpExist,
                            start = program.finish,
                            end = program.finish,
                            shouldStartFromLive = false
                        ).subscribeOn(Schedulers.io()),
                        channelId = channelId,
                        playerPosition = 0L,
                        programPosition = program.finish,
                        autoPlay = true,
                    ).addTo(disposables)
                }
            }

            catchupState == CatchupState.AVAILABLE ||
                    channelInfo.isCatchUpExist -> {
                Timber.tag("LIVE_SYNC").d("onProgramEnded(), catchup or virtual, find and play next")
                getChannelOrReportError(
                    actionName = "playNextRecorderProgram"
                )?.run {
                    val channelId = uuid
                    subscribeTo(
                        request = requestPlayback(
                            channelUuid = channelId,
                            hasRootAccessToChannel = channelInfo.isCatchUpExist,
                            start = program.finish,
                            end = program.finish,
                            shouldStartFromLive = false
                        ).subscribeOn(Schedulers.io()),
                        channelId = channelId,
                        playerPosition = 0L,
                        programPosition = program.finish,
                        autoPlay = true,
                    ).addTo(disposables)
                }
            }

            state == LiveState.AFTER_PAUSE -> {
                Timber.tag("LIVE_SYNC").d("onProgramEnded(), paused live, returning to live")
                backToLive()
            }

            else -> {
                Timber.tag("LIVE_SYNC").d("onProgramEnded().findProgram(), finding next program")
                val request = findProgramSchedule(
                    force = false,
                    time = program.finish
                )
                    .subscribeOn(Schedulers.io())
                    .flatMap { programs -> Single.just(programUiMapper.findCurrentProgram(programs)) }
                w3_2.E(
                    { nextProgram: ProgramUiModel -> currentProgramData.postValue(nextProgram) },
                    request
                ).addTo(disposables)
            }
        }
    }

    // Posts PrerollStateEvent(null, true), takes the waiting playable info out of preroll and
    // plays the given program with it; an empty waiter throws IllegalStateException.
    fun playPrerollWaiter(
        program: ProgramUiModel
    ) {
        eventLiveData.postValue(
            PrerollStateEvent(null, true)
        )
        val playableInfo = preroll.popPrerollWaiter()
            ?: throw IllegalStateException("PayableInfo in playPrerollWaiter() is null")
        playProgram(program, playableInfo)
    }

    // Works like playCatchUp, including the IllegalStateException for a blank uuid, but the saved
    // location is the larger of timeWhenAvailable and the program's start. isFullOPlus decides
    // auto-play: when it is false the location is still saved and nothing plays. Another channel
    // or group parks the call in pendingProgramPlay and switches there.
    fun playStartOver(
        programUiModel: ProgramUiModel,
        timeWhenAvailable: Long,
        isFullOPlus: Boolean
    ) {
        val catchUpChannelInfo = programUiModel.channelInfo
        val newChannel = getChannelOrReportError(actionName = "playStartOver") ?: return

        val newChannelUuid = catchUpChannelInfo.uuid

        if (newChannelUuid.isBlank())
            throw IllegalStateException("Channel have null when playStartOver() invoked!")
        val newChannelGroupId = catchUpChannelInfo.contentGroupId ?: currentGroupId()

        if (newChannelUuid == newChannel.uuid && newChannelGroupId == currentGroupId()) {
            val requestStartForAiredProgram = programUiModel.start
            subscribeTo(
                request = requestPlayback(
                    channelUuid = newChannelUuid,
                    hasRootAccessToChannel = catchUpChannelInfo.isCatchUpExist,
                    start = requestStartForAiredProgram,
                    end = requestStartForAiredProgram,
                    shouldStartFromLive = false
                ),
                channelId = newChannelUuid,
                playerPosition = timeWhenAvailable,
                programPosition = programUiModel.start,
                autoPlay = isFullOPlus
            ).addTo(disposables)
            return
        }
        pendingProgramPlay = { playStartOver(programUiModel, timeWhenAvailable, isFullOPlus) }

        switchToChannel(newChannelUuid, newChannelGroupId)
    }

    // The group goes into the request both as the group to load and as its initial group, with no
    // reload; the parameters shadow the properties of the same names.
    fun switchToChannel(
        initialChannelId: String,
        initialGroupId: String
    ) {
        switcher().loadChannels(
            SwitchChannelRequest(initialChannelId, initialGroupId, initialGroupId, false, isStartPage)
        )
    }

    // Emits whether the channel is blocked in the current group, computed on an io thread; a
    // blocked channel also brings up the blocked-user banner. lastChannelId is set to the
    // channel's uuid on subscription, before the check runs.
    fun loadSchedule(
        channel: LiveChannel,
        request: PlaybackRequest
    ): Single<Boolean> =
        Single.fromCallable { channelPaymentChecker.isBlocked(channel, currentGroupId()) }
            .doOnSuccess { isBlocked -> if (isBlocked) onChannelNotAvailable(channel.uuid) }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { lastChannelId = channel.uuid }

    // Asks the switcher to reload the current channel and group. The left menu is flagged for an
    // update only when a channel was selected, and onChannelSelected then posts that update.
    fun reloadChannels() {
        isLeftMenuUpdateRequired = currentChannelId() != null
        switcher().loadChannels(
            SwitchChannelRequest(currentChannelId(), currentGroupId(), initialGroupId, true, isStartPage)
        )
    }

    // The base cleanup runs first. Calling switcher() here builds the switcher if nothing has used
    // it yet. The switcher's rangeObserver, when set, is disposed, and observerJob is cancelled
    // and dropped.
    override fun onCleared() {
        super.onCleared()
        with(switcher()) {
            disposables.clear()
            rangeObserver?.let {
                DisposableHelper.dispose(it)
            }
        }
        observerJob?.cancel()
        observerJob = null
    }

    // Picks one of four requests: catch-up or live, each in its free-access V3 form or its regular
    // form. Example: a live request with free access on calls getLivePlayableInfoV3. Catch-up uses
    // sessionId, or the store's session when that is null. Connectivity errors are retried through
    // retryWhenHandler, the work runs on io, and isPlaybackStarted is reset on subscription.
    fun getPlayableInfo(
        channelId: String,
        position: Long,
        sessionId: String?,
        isCatchup: Boolean
    ): Single<PlayableInfo> {
        val request: Single<PlayableInfo> = if (isCatchup) {
            val session = sessionId ?: playbackSessionStore.getSessionId()
            if (featureToggleManager.isFreeAccessEnabled()) {
                playableInfoRepository.getCatchupPlayableInfoV3(channelId, position, session)
            } else {
                playableInfoRepository.getCatchupPlayableInfo(position, channelId, session)
            }
        } else if (featureToggleManager.isFreeAccessEnabled()) {
            playableInfoRepository.getLivePlayableInfoV3(Asset.AssetType.LIVE_CHANNEL, channelId, position)
        } else {
            playableInfoRepository.getLivePlayableInfo(Asset.AssetType.LIVE_CHANNEL, channelId, position)
        }
        return request.toFlowable()
            .retryWhen(retryWhenHandler)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { isPlaybackStarted = false }
            .onErrorResumeNext { error: Throwable -> Single.error(error) }
    }

    // Runs on viewModelScope, whose dispatcher is the Android main thread, so
    // tierUpsellDestination.value is set there.
    fun requestTierUpsell(
        assetId: String,
        criteria: TierUpsellCriteriaUi,
        errorMessage: String?
    ) {
        viewModelScope.launch {
            // A signed-in user is led to the asset's payment dialog; otherwise the upsell waits for the login.
            if (authInMemoryStorage.isAuth()) {
                tierUpsellDestination.value = TierUpsellDestination(assetId)
            } else {
                savePendingTierUpsell(assetId, criteria, errorMessage)
            }
        }
    }

    // The EPG-opened event; its body is the split LivePlaybackViewModelOnShowEpg.
    fun onShowEpg() = LivePlaybackViewModelOnShowEpg(this).run()

    // A promo catfish's order; its body is the split LivePlaybackViewModelOrderPromoSubscription.
    suspend fun orderPromoSubscription(promo: CatfishPreview.Promo) =
        LivePlaybackViewModelOrderPromoSubscription(this, promo).run()

    // Fetches and publishes the promo catfish only for a channel that needs payment in the current
    // group; a null channel or a free one leaves the flow unchanged.
    fun showPromoCatfish(channel: LiveChannel?) {
        if (channel != null) {
            if (liveChannelPaymentChecker.isPaymentRequired(channel, currentGroupId())) {
                viewModelScope.launch(Dispatchers.IO) {
                    getPromoCatfishBanner()
                    catfishPromoFlow.value = promoCatfish
                }
            }
        }
    }

    // The asset a payment or login dialog was opened for; blank when none is open.
    var pendingDialogAssetId: String = ""

    // The channel number the viewer is typing with the remote's digits; null when none.
    val zappingNumber = MutableLiveData<Int?>()

    // The wait for the typed number; onNumberInput cancels it with each new digit.
    var numberInputJob: Job? = null

    // One-shot actions for the live screen (channel switches, program plays, loading, catfish).
    val actionEventsFlow = MutableSharedFlow<settings.SettingsAction>(extraBufferCapacity = 16)
    // The buffer of 16, or 1 for suggestions, lets emits go on without waiting while slow
    // collectors catch up; with no collector, events are dropped.
    val actionEvents = actionEventsFlow.asSharedFlow()

    // Suggestions to buy the asset the viewer tried to watch; the screen posts them as events.
    val suggestionEventsFlow = MutableSharedFlow<AccountErrorPlayActionEvent.SuggestionEvent>(extraBufferCapacity = 1)
    val suggestionEvents = suggestionEventsFlow.asSharedFlow()

    /**
     * Appends a typed digit to the channel number shown over the player; the number is looked up
     * once the viewer stops typing (a new digit restarts the wait).
     */
    fun onNumberInput(digit: Int) {
        // Example: typing 1 then 2 gives 0×10+1 = 1, then 1×10+2 = 12.
        zappingNumber.value = (zappingNumber.value ?: 0) * 10 + digit
        numberInputJob?.cancel()
        // lookUpTypedChannel is this package's onNumberInput function imported under an alias, not
        // the member of the same name.
        numberInputJob = viewModelScope.launch { lookUpTypedChannel() }
    }

    /** A channel needs no purchase when the payment checker finds none required in the current group. */
    fun isFreeToWatch(channel: LiveChannel, program: ProgramUiModel?): Boolean =
        !liveChannelPaymentChecker.isPaymentRequired(channel, currentGroupId())

    // The content last played, from which the activity rebuilds playback after the background.
    val channelListVisibility = PlayableContentHolder(this)

    /** Records the playing channel, its program and the state's position (seconds) as the last played content. */
    fun saveLastLocation(state: app.playback.error.PlayerState) {
        // Nothing is recorded without a current channel, so the holder keeps its earlier content.
        val channel = currentChannel() ?: return
        channelListVisibility.playableContent = PlayableContent(channel, currentProgram.value, state.code.toLong())
    }

    // Whether the next playback starts from the live edge; restarting playback sets it.
    var startsFromLive = false
        private set

    fun setShouldStartFromLive(value: Boolean) {
        startsFromLive = value
    }

    /**
     * The switcher loaded the group's channels: they are kept in the switcher, and the requested
     * channel, or the group's first when it holds none, is selected and played.
     */
    fun onChannelsLoaded(params: SwitchChannelRequest, channelId: String, channels: List<LiveChannel>) {
        // Example: a request for channel C in a group holding A and B selects A. An empty group
        // reports NoDataError naming the group and selects nothing. The selection counts as
        // purchased only when isPurchased is true, not when it is null.
        switcher().channels = channels.toTypedArray()
        val channel = channels.firstOrNull { it.uuid == channelId } ?: channels.firstOrNull()
        if (channel == null) {
            handleError(General.NoDataError("No channels in group ${params.groupId}"))
            return
        }
        switcher().selectChannel(
            SelectedChannel(channel.uuid, params.groupId, params.isStartPage, channel.isPurchased == true),
            channel,
            true
        )
    }

    /** The switcher's channels with a further range loaded. */
    fun onChannelsRangeLoaded(channels: Array<LiveChannel?>) {
        switcher().channels = channels
    }

    fun onLoadingFailed(error: Throwable) {
        handleError(error)
    }

    // A playable-info request that lost the connection is retried up to three times, a second
    // apart; any other failure, or the fourth, reaches the caller.
    val retryWhenHandler = io.reactivex.functions.Function<io.reactivex.Flowable<Throwable>, org.reactivestreams.Publisher<Any>> { errors ->
        errors.zipWith(io.reactivex.Flowable.range(1, 4), BiFunction { error: Throwable, attempt: Int -> error to attempt })
            .flatMap { (error, attempt) ->
                if (attempt > 3 || !error.isConnectivityError()) {
                    // zipWith pairs each failure with its attempt number from range(1, 4), so the
                    // fourth failure arrives as attempt 4 and ends the retries with that failure.
                    io.reactivex.Flowable.error<Any>(error)
                } else {
                    // The tick emitted after one second makes retryWhen subscribe to the request
                    // again.
                    io.reactivex.Flowable.timer(1, TimeUnit.SECONDS).map { it as Any }
                }
            }
    }

    // Zapping to the neighbouring channels of the group.
    val epgGridController = EpgGridController(this)

    /** The EPG grid changed a favorite: the switcher's channels are reloaded with their marks. */
    fun onEpgGridAction(event: com.selletix.presentation.tv.playback.api.model.epg.EpgGridActionEvent) {
        switcher().refreshFavorites()
    }

    // The account's balance as read after a top-up.
    val topUpAccountData = MutableLiveData<com.ixdezo.android.domain.model.billing.Balance>()

    /** Reads the account's balance again after a top-up. */
    fun loadTopUpAccountData() {
        // The callbacks run on an io thread, since nothing moves them to the main thread, so the
        // balance is set with postValue.
        balanceRepository.getBalanceMaybe()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { balance -> topUpAccountData.postValue(balance) },
                { error -> if (error is Failure) handleError(error) }
            )
            .addTo(disposables)
    }

    /** The program of the current channel, as the player shows it. */
    fun toProgramUiModel(program: Program): ProgramUiModel {
        // The mapper gets the program alone, with its own start as the time. first() throws
        // NoSuchElementException if the mapper returns nothing, and a missing channel throws
        // IllegalStateException.
        val channel = checkNotNull(currentChannel()) { "Channel is null while mapping a program" }
        return programUiMapper.map(listOf(program), channel, program.start).first()
    }

    /** Plays the current channel's program with this id from [playerPosition]. */
    fun playProgram(programId: String, playerPosition: Long) {
        // Searches the current channel's schedule at the present time, cache preferred, for a
        // program whose asset id, or its string form, equals programId. A missing program raises
        // NoDataError inside the stream, which reaches handleError when it is a Failure. A found
        // one goes to playCatchUp on the main thread with playerPosition.
        findProgramSchedule(false, System.currentTimeMillis())
            .subscribeOn(Schedulers.io())
            .map { programs ->
                programs.firstOrNull { it.assetId.id == programId || it.assetId.toString() == programId }
                    ?: throw General.NoDataError("No program $programId")
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { program -> playCatchUp(program, playerPosition) },
                { error -> if (error is Failure) handleError(error) }
            )
            .addTo(disposables)
    }

    /**
     * A purchase whose order status is still to be confirmed: the channels are reloaded once the
     * order is reported ordered.
     */
    fun checkPurchasedOrder(orderId: String) {
        // The listener removes itself on the first status change, so it reacts once whatever the
        // status, and only an ordered status reloads the channels. orderId appears only in the
        // log.
        val orders = purchaseManager.suggestionRepository
        orders.addListener(object : orderstatus.OrderStatusListener {
            override fun onOrderStatusChanged(isOrdered: Boolean) {
                orders.removeListener(this)
                Timber.d("order $orderId status: $isOrdered")
                if (isOrdered) reloadChannels()
            }
        })
    }
}
