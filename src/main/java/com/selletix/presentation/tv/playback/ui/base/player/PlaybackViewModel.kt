/*
 * Base view model for a TV player screen that restarts playback whenever the combined auth and
 * network state emits, and turns playback and purchase failures into events for the screen.
 * Failures come in through handleFailure or onPlaybackError, or through proceedError, which first
 * asks the purchase handler for an account-level event and, if that throws, hands the original
 * error to verifyError. Subclasses supply stopPlayback, restartPlayback, releaseResources and
 * onPlayerReady, while onCreate starts the auth subscription and onStop stops playback. A pending
 * tier upsell is kept in the saved state and consumed once the user is authorized.
 */
package com.selletix.presentation.tv.playback.ui.base.player

import app.analytics2.AnalyticsManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.ixdezo.android.domain.model.play.PlayableInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.room.x_2
import asset.AssetRepository
import auth.AuthInMemoryStorage
import callback.result.ResultCallback
import com.selletix.feature.tv.packages.core.repository.SubscriptionOrderRepository
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.balance.BalanceUseCase
import com.selletix.presentation.tv.packages.core.subscription.purchase.SubscriptionOrderHandler
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi
import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore
import com.selletix.presentation.tv.playback.ui.player.lastlocation.LastLocationTracker
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.Player
import com.ixdezo.android.domain.exception.PurchaseError
import com.ixdezo.android.domain.exception.RemoteServerError
import com.ixdezo.tv.ui.settings.preferences.player.PlayerDebugDataStore
import connection.ConnectionManager
import app.content.flow.ContentAreaFlowFactory
import tracing.MultiHandler as PlayerDebugHolder
import debug.PlayerDebugViewDataStore
import app.device.DeviceIdProvider
import app.network.isConnectivityError as isConnectionError
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitSingle
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext
import playable.PlayableInfoRepository
import remote.RemotePlaybackControlButtonTypeClickHolder
import app.user.UserSession as UserSessionState
import tracker.ActiveTimeTracker
import app.node.FamilyPackageNotPaid
import app.node.PackageExpired
import app.node.LeafNode as ShowSuggestion
import app.node.SuperPowerExpired
import timber.log.Timber
import app.access.FreeAccessRepository as FeatureToggleManager
import tv.oneplusone.player.core.error.PlayerError
import usertype.UserTypeProvider
import usertype.UserTypeResourcesProvider
import app.state5.FeatureViewModel
import java.net.SocketTimeoutException
import settings.SettingsAction
import remoteconfig.RemoteConfigWrapper

/**
 * isLoading, failureEvent, hasPendingRequests, setLoading, disposables and handleError are
 * inherited rather than declared here, as are the feature dependencies that the methods below read
 * after they are passed to FeatureViewModel.
 */
abstract class PlaybackViewModel(
    val savedStateHandle: SavedStateHandle,
    productRepository: SubscriptionOrderRepository,
    val playbackSessionStore: TVPlaybackSessionStore,
    val playableInfoRepository: PlayableInfoRepository,
    val assetRepository: AssetRepository,
    val lastLocationHandler: LastLocationTracker,
    val purchaseManager: SubscriptionOrderHandler,
    val balanceRepository: BalanceUseCase,
    val remotePlaybackControlButtonTypeClickHolder: RemotePlaybackControlButtonTypeClickHolder,
    val playerDebugHolder: PlayerDebugHolder,
    val analyticsManager: AnalyticsManager,
    deviceIdProvider: DeviceIdProvider,
    userSessionState: UserSessionState,
    featureToggleManager: FeatureToggleManager,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    connectionManager: ConnectionManager,
    playerDebugViewDataStore: PlayerDebugViewDataStore,
) : FeatureViewModel(
    featureToggleManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController,
    connectionManager,
),
    ResultCallback
{
    // Counts the time the player screen's view is shown; the screen starts and stops it.
    val watchTimeTracker = ActiveTimeTracker()

    // retryPlayback clears this flag each time it actually restarts playback.
    var isRetryPending: Boolean = false
    // Counts restarts after an expired session; reserveSessionExpiredRetry caps it at one.
    var retryCount = 0

    // The channel switch waiting on a dialog's answer.
    val channelSwitchState = ChannelSwitchState()

    // The playback position, in seconds, at the latest tick of the screen's playback timer.
    var playbackPositionSec: Int = 0
        // Only updatePlaybackPosition writes it, so an override that skips the super call leaves
        // the value stale.
        private set

    // The quality the user picked in the settings' quality upsell, for the screen to offer.
    val qualityUpsellTarget = MutableLiveData<String?>()

    open fun updatePlaybackPosition(positionSec: Int) {
        playbackPositionSec = positionSec
    }

    fun onQualityUpsellResult(result: android.os.Bundle) {
        // getString gives null when the key is absent, so observers then receive null rather than
        // an old quality.
        qualityUpsellTarget.value = result.getString("quality_upsell_target_quality")
    }

    // distinctUntilChanged keeps observers from reacting again when the repository re-emits an
    // equal subscription action.
    val subscriptionActionData =
        productRepository.getSubscriptionActionLiveData().distinctUntilChanged()
    private val authStateLiveData = MutableLiveData<Any>()
    val eventLiveData = MutableLiveData<SettingsAction>()

    // Writes go through the private mutable holder; the screen sees only the read-only
    // errorEvents.
    private val _errorLiveData = MutableLiveData<PlayerError>()
    val errorEvents: LiveData<PlayerError> = _errorLiveData

    // The playable info of what is played now, set by the screen's model once it is fetched; the
    // player fragment collects it and loads each one.
    val playableInfoLiveData = MutableLiveData<PlayableInfo>()
    // asFlow delivers the current value to a new collector, then each later one.
    val playableInfo: Flow<PlayableInfo> = playableInfoLiveData.asFlow()

    // No replay: a collector sees only events emitted after it subscribes.
    private val mutableEventFlow = MutableSharedFlow<PlayActionEvent>()
    val eventFlow = mutableEventFlow.asSharedFlow()


    // The debug overlay switch of the device's player debug settings; the screen shows or hides
    // its debug panel on each value.
    val debugPanelEvents: Flow<Boolean> = playerDebugViewDataStore.debugPlayerViewFlow


    // The remote config store, read through the feature toggle manager's config facade (the
    // factory always gives it one).
    val remoteConfig: RemoteConfigWrapper
        get() = checkNotNull(featureToggleManager.remoteConfig).configStore

    // Held in a field so that onCleared can remove the same instance it registered.
    private val authObserver = Observer<Any> { handleAuthenticationEvent(it) }

    init {
        // observeForever has no lifecycle to stop it, which is why onCleared removes this
        // observer.
        authStateLiveData.observeForever(authObserver)
    }

    abstract fun stopPlayback()
    abstract fun restartPlayback()
    // Defaults to false; subclasses that can resume override it.
    open fun canResumePlayback(): Boolean = false

    // Final, so every screen that observes this model starts the auth and network subscription on
    // create; subclasses react through restartPlayback instead.
    final override fun onCreate(owner: LifecycleOwner) {
        subscribeToAuthChanges()
    }

    // Runs on each stop of the observing lifecycle, not only on the last one.
    final override fun onStop(owner: LifecycleOwner) {
        stopPlayback()
    }

    // A network connection failure posts LostConnection, and a geo block sends GeoBlockingEvent;
    // neither of these branches touches the loading state. Any other failure is set on
    // failureEvent, marks requests as pending for a later retry and ends loading.
    open fun handleFailure(failure: Failure) {
        Timber.d("viewModel proceeds failure -> $failure")
        when (failure) {
            is General.NetworkConnection -> failureEvent.postValue(PlayerError.LostConnection())
            is RemoteServerError.PlayerGeoBlockedError -> eventLiveData.setValue(PlayActionEvent.GeoBlockingEvent)
            else -> {
                failureEvent.setValue(failure)
                hasPendingRequests.set(true)
                setLoading(false)
            }
        }
    }

    // Returns true when the retry is ignored because a fetch is running, and false when a restart
    // was issued. For example, with isLoading true the call only logs, and with it false the flag
    // is cleared and restartPlayback runs.
    fun retryPlayback(): Boolean =
        if (isLoading.get()) {
            Timber.d("onRetryPlayback() ignored. data is fetching now")
            true
        } else {
            isRetryPending = false
            restartPlayback()
            false
        }

    /**
     * Takes the one restart allowed after an expired session; false once it is used, until a
     * restart from the screen resets retryCount.
     */
    fun reserveSessionExpiredRetry(): Boolean {
        // Trace: with retryCount 0 the call makes it 1 and returns true; a second call sees 1 and
        // returns false.
        if (retryCount >= 1) return false
        retryCount++
        return true
    }

    abstract fun releaseResources()

    open fun initPlayback() {}

    open fun isLiveStream(): Boolean = false

    open fun hasAdBanner(): Boolean = false

    open fun onLivePauseClicked() {}

    open fun trackLiveWatching() {}

    open fun saveCurrentChannelLocation() {}

    // The default simply routes playback errors through handleFailure; subclasses may add handling
    // first.
    open fun onPlaybackError(failure: Failure) {
        handleFailure(failure)
    }

    open fun subscribeToAuthChanges() {
        // Loading stays on until the first combined emission reaches proceedAuthData.
        isLoading.set(true)
        val authObservable = authInMemoryStorage.observeAuth()
            .subscribeOn(Schedulers.computation())
            .distinctUntilChanged()
        val networkAvailabilityObservable = connectionManager.stateFlow
            .subscribeOn(Schedulers.computation())
        // combineLatest emits only after both sources have emitted once, then on each change of
        // either. Only the auth source is de-duplicated, so every network state emission restarts
        // playback again. An error goes to handleError and, as in any Rx stream, ends the
        // subscription.
        val disposable = Flowable.combineLatest(
            authObservable,
            networkAvailabilityObservable,
            BiFunction<Any, Any, Pair<Any, Any>> { authData, networkState -> authData to networkState })
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .subscribe(
                { proceedAuthData(it) },
                { handleError(it) })
        // Kept in the inherited disposables container with the other subscriptions.
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Removed before the parent's cleanup, since observeForever would otherwise keep the
        // observer registered.
        authStateLiveData.removeObserver(authObserver)
        super.onCleared()
    }

    internal suspend fun checkSuggestionResult(
        contentId: String,
        providerId: String,
        error: Throwable?
    ): AccountErrorPlayActionEvent {
        // The purchase handler's result decides which account event is built; its own throws reach
        // the caller.
        val result = purchaseManager.handlePurchaseError(contentId, error)

        // Any result outside these four cases throws, which proceedError treats like a failed
        // lookup and passes on to verifyError.
        val event = when (result) {
            is PackageExpired -> {
                // Unlike the branches in verifyError, an error from the balance source is not
                // caught here; it propagates to the caller.
                val balance = balanceRepository.getBalanceMaybe().awaitSingle()
                AccountErrorPlayActionEvent.PackageExpired(
                    result.packageName,
                    balance.value,
                    result.productId,
                )
            }

            is SuperPowerExpired -> {
                AccountErrorPlayActionEvent.ShowExpiredSuperPower(
                    result.packageName,
                    result.thankYouPage,
                )
            }

            is ShowSuggestion -> {
                // providerId is passed as assetName, and the event is never marked as promo.
                AccountErrorPlayActionEvent.SuggestionEvent(
                    assetId = contentId,
                    assetName = providerId,
                    isPromo = false,
                )
            }

            is FamilyPackageNotPaid -> {
                AccountErrorPlayActionEvent.FamilyPackageNotPaid(result.availableOrder)
            }

            else -> throw IllegalStateException("Unexpected purchase result: $result")
        }

        return event
    }

    // error is the original playback failure, and exception is what the suggestion lookup threw.
    // Branches are tested in order and the first match wins. Values are posted rather than set
    // because proceedError runs this on an IO thread.
    internal suspend fun verifyError(error: Throwable, exception: Throwable, contentId: String) {
        when {
            error is RemoteServerError.PlayerNotEnoughMoney -> {
                // awaitSingleOrNull lets a missing balance fall back to an empty string in the
                // event.
                val balance = balanceRepository.getBalanceMaybe().awaitSingleOrNull()
                AccountErrorPlayActionEvent.NotEnoughMoneyEvent(
                    contentId,
                    balance?.value ?: "",
                ).let(eventLiveData::postValue)
            }
            error is RemoteServerError.PlayerStreamLimitReachedForHouseholdError -> {
                eventLiveData.postValue(PlayActionEvent.StreamLimitEvent)
            }
            error is RemoteServerError.PlayerRestrictedContentError -> {
                eventLiveData.postValue(PlayActionEvent.AskPinCodeEvent)
            }
            error is Player.NoAudioTracksError -> {
                eventLiveData.postValue(PlayActionEvent.ShowErrorStub)
            }

            error is RemoteServerError.PlayerAccountBlockedError -> {
                val balance = balanceRepository.getBalanceMaybe().awaitSingleOrNull()
                AccountErrorPlayActionEvent.AccountBlockedEvent(
                    contentId,
                    balance?.value ?: "",
                ).let(eventLiveData::postValue)
            }

            // For example, when free access is off and the lookup threw ProductNotFound, the
            // screen gets NoSubscriptionsAvailableEvent; any other lookup error marks requests as
            // pending and goes to handleError.
            error is RemoteServerError.PlayerPurchaseFirstError -> {
                when {
                    featureToggleManager.isFreeAccessEnabled() -> {
                        AccountErrorPlayActionEvent.NavigateToLogin.let(eventLiveData::postValue)
                    }
                    exception is PurchaseError.ProductNotFound -> {
                        AccountErrorPlayActionEvent.NoSubscriptionsAvailableEvent(contentId).let(eventLiveData::postValue)
                    }

                    else -> {
                        hasPendingRequests.set(true)
                        handleError(exception)
                    }
                }
            }
            error is RemoteServerError.PlayerGeoBlockedError -> {
                eventLiveData.postValue(PlayActionEvent.GeoBlockingEvent)
            }
            // Timeouts and connectivity errors are reported as a lost connection, with requests
            // marked as pending so a later retry can resend them.
            error is SocketTimeoutException || error.isConnectionError() -> {
                hasPendingRequests.set(true)

                connectionManager.hasAvailableConnection()

                PlayerError.LostConnection().let(failureEvent::postValue)
            }
            else -> {
                // The lookup's throw is what is handled here, not the original error.
                hasPendingRequests.set(true)
                handleError(exception)
            }
        }
    }

    private fun handleAuthenticationEvent(event: Any) {
        Timber.d(javaClass.simpleName + "::handleAuthenticationEvent(newEvent = " + event.javaClass.simpleName + ")")
    }

    abstract fun onPlayerReady()

    suspend fun proceedError(contentId: String, providerId: String, error: Throwable) {
        Timber.tag("PlaceOfRelation").d("proceedError")
        // Runs the lookup and the balance requests off the main thread, which is why both paths
        // post their results.
        withContext(Dispatchers.IO) {
            // A failed suggestion lookup is handed over to the error verification
            try {
                eventLiveData.postValue(checkSuggestionResult(contentId, providerId, error))
            } catch (purchaseError: Throwable) {
                verifyError(error, purchaseError, contentId)
            }
        }
    }

    // Each combined auth and network emission ends loading and restarts playback; the pair's
    // contents are not read.
    private fun proceedAuthData(authInfo: Pair<Any, Any>) {
        isLoading.set(false)
        restartPlayback()
    }

    suspend fun setPreferredAudioTrack(trackId: String) {
        Timber.d("setPreferredAudioTrack: $trackId")
        // The preference goes to the session store, which suspends until it finishes.
        playbackSessionStore.setPreferredAudioTrack(trackId)
    }

    fun proceedNotPurchasedError(assetId: String, assetName: String) {
        // Runs in viewModelScope, so the lookup is cancelled when the model is cleared.
        viewModelScope.launch {
            // Passes null as the error and assetName in the providerId position; any throw from
            // checkSuggestionResult is passed to handleError.
            try {
                eventLiveData.postValue(checkSuggestionResult(assetId, assetName, null))
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    fun savePendingTierUpsell(assetId: String, criteria: TierUpsellCriteriaUi, assetName: String?) {
        // A single key holds the value, so each save replaces any earlier pending upsell.
        savedStateHandle[PENDING_TIER_UPSELL] = PendingTierUpsell(assetId, criteria, assetName)
    }

    fun clearPendingTierUpsell() {
        savedStateHandle.remove<PendingTierUpsell>(PENDING_TIER_UPSELL)
    }

    fun consumePendingTierUpsell(contentId: String): PendingTierUpsell? {

        // When the user is not authorized, the result is null and the upsell stays stored for a
        // later call. When authorized, it is removed whether or not it matches. Example: with a
        // stored assetId "a" and contentId "b", the upsell is removed and null is returned.
        return savedStateHandle.get<PendingTierUpsell>(PENDING_TIER_UPSELL)?.takeIf {

            authInMemoryStorage.isAuth()
        }?.also {

            savedStateHandle.remove<PendingTierUpsell>(PENDING_TIER_UPSELL)
        }?.takeIf {

            it.assetId == contentId
        }
    }

    companion object {

        /**
         * The saved-state key shared by the save, clear and consume methods.
         */
        private const val PENDING_TIER_UPSELL = "pending_tier_upsell"
    }
}
