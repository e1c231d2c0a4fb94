/*
 * Runs the live TV player screen. It turns the shared view model's channel, program, event and
 * action streams into player calls: stream selection, live, catch-up, start-over and silence
 * playback. It also opens the payment, login, top-up, PIN, DRM-error and EPG dialogs those streams
 * ask for. Channel state enters through handleChannelData, which either starts playback or
 * rebuilds the player and reports an unpurchased channel. Typed actions pass through handleAction,
 * other events through the eventLiveData observer set up in observeLiveData. State shared between
 * these paths lives in the activity-scoped view model and in this fragment's flags
 * (isEpgGridShown, canUpdateControls, isSettingsOpened, lastChannelUuid, pendingChannel).
 * Lifecycle order matters: onCreate sets the navigator's result host before the base class runs,
 * onViewCreated wires its observers before calling super, and onStart/onStop blank and restore the
 * subtitle preference.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import accountblock.showAccountBlockedDialog
import app.base2.ActivityHost
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import tracing.AppFlowTracerHolder
import appcommon.restartHideTimer
import appcommon.resumeHideTimer
import appcommon.stopHideTimer
import appcommon.isPaused
import catfish.CatfishBannerFragment
import com.bumptech.glide.Glide
import com.google.firebase.Timestamp
import com.kyivstar.tv.nonmarket.R
import com.selletix.player.plugins.shared.tierupsell.AdFreeTierUpsellAppearanceEvent
import com.selletix.player.plugins.shared.tierupsell.AdFreeTierUpsellBannerControlsPlugin
import app.player.plugin.PlaybackPlugin as PlayerPlugin
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import com.ixdezo.tv.util.extension.observeEvent
import com.ixdezo.tv.util.extension.observeFlowStartedOwner as observeFlow
import com.ixdezo.tv.util.extension.observeNonNull
import extensions.observeNullable
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.selletix.presentation.tv.core.xml.base.event.SecurityActionEvent
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.TierPromotionState
import com.selletix.presentation.tv.core.xml.transferred.base.player.MediaPlayerAdapter as PlayerGlueHost
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import com.selletix.presentation.tv.core.xml.transferred.ui.drm.DrmErrorNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.model.TariffNotPayedData
import com.selletix.presentation.tv.packages.core.subscription.promo.SuperPowerState2Dialog as SuperPowerPromoDialog
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi
import com.selletix.presentation.tv.playback.api.model.epg.EpgGridActionEvent
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.AbstractPlayerContentFragment
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live.LivePlayerContentFragment
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live.LivePlayerContentViewModel
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment
import com.selletix.presentation.tv.playback.controls.live.model.LiveState
import live.playback.state.ProgramInvalidateCallback
import ad.AdBannerState
import com.selletix.presentation.tv.playback.ui.base.player.PlayerFragment
import com.selletix.presentation.tv.playback.ui.base.player.PlayerViewModel
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity
import com.selletix.presentation.tv.playback.ui.live.uimodel.LiveChannelData
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview
import settings.SettingsAction as ActionEvent
import com.ixdezo.android.domain.exception.DrmError
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.android.domain.model.billing.TopUpAccountDialogData
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.android.domain.model.live.epg.PlayType
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.tv.navigation.playback.LivePlaybackNavigator
import com.brimetec.data.local.ProfileManager
import com.brimetec.data.local.UserPrefsDecorator
import controlactions.AdsTierControlAction
import controlactions.CloseTierUpsellControlAction
import controlactions.ControlAction
import controlactions.PlaybackControlAction
import app.media.item.ExoPlayableInfo as PlayerMediaInfo
import controlactions.FavoriteControlAction
import event.StartOverEvent
import controlactions.PlayPauseControlAction
import controlactions.SettingsControlAction
import controlactions.ShowEpgControlAction
import controlactions.SpeedDownControlAction
import controlactions.SpeedUpControlAction
import glue.DefaultFocus
import glue.TierUpsellFocus
import drm.error.DrmErrorDialogFragment
import app.epg.ui.EPGGridFragment as EpgGridContainerFragment
import app.epg.ui.EpgDialog as FullScreenEpgGridDialog
import epggrid.EpgGridActionObserver
import app.errors.ErrorToastPresenter as PlayerErrorHandler
import errors.ErrorHandler
import com.ixdezo.tv.util.extension.observeFlowStartedOwner
import focustargets.KeepFocus
import focustargets.ResetFocus
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.input.events.InputKeyEvent as KeyPressEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import liveactions.ChannelItem
import channelinfo.CloseAction
import liveactions.CloseCatfishAction
import liveactions.HideCatfishAction
import liveactions.HideEpgGridAction
import liveactions.HideLoadingAction
import liveactions.OpenPaymentAction
import liveactions.PlayCatchupAction
import liveactions.PlayLiveProgramAction
import liveactions.PlayProgramAction
import liveactions.PlayableInfoAction
import liveactions.PlayableInfoHiddenControlsAction
import liveactions.PlaybackMessageAction
import liveactions.ReopenEpgGridAction
import liveactions.ShowLoadingAction
import liveactions.SilenceAction
import liveactions.SwitchChannelAction
import liveactions.UnknownErrorAction
import liveextras.LiveExtras
import app.tv.dispatch.LivePlaybackFragmentBase as BasePlayerFragment
import liveplayer.EpgGridAnimation
import app.playback.live.SeekInLiveController as LiveSeekHelper
import anonymouslogin.AnonymousLoginDialog as AnonymousAuthFragment
import thankyou.toThankYouPageUi
import metadata.PlayerMetadata
import metadata.PlayerMetadataFactory
import monitoring.MonitoringManager
import app.navigation2.BaseNavigator
import classtags.tagOf as fragmentTag
import app.subscription.payment.PaymentFlowDialogFragment as PaymentDialogFragment
import app.subscription.payment.PaymentFlowDialogFragment as PaymentDialogBase
import playbackextras.PlaybackExtras
import playbackspeed.PlaybackSpeedController
import app.player.callbacks.PlaybackItemDispatcher as PlayerFragmentCallbacks
import app.playback.error.BufferingState
import app.playback.error.PlayerErrorState as FailedState
import app.playback.error.PausedState
import app.playback.error.PlayerState
import app.playback.error.PlayingState
import app.player2.ExoPlayerWrapper as AppPlayer
import app.vast.model.AnalyticsEvent as DecreaseSpeedEvent
import app.vast.model.PlaybackEventHolder as LastPlayOriginHolder
import promoresult.PromoPurchaseActivityRouter
import app.callback.SubscriptionResultHandler as PromoPurchaseResultNavigationManager
import on.QrCodeCallback
import promoresult.PromoPurchaseStartRouter
import app.promo.thankyou.PromoThankYouMapper as PromoThankYouPageDataManager
import resultlisteners.ChildResultListenerHost
import app.player.settings.PlayerSettingsDialog
import player.speed.PlaybackSpeedConfigurator.SpeedValue as PlaybackSpeedStep
import app.playback.speed.PlaybackSpeedProvider as DefaultPlaybackSpeedProvider
import domain.decreasespeed.DecreasePlaybackSpeedSetting as SpeedTestPeriod
import player.speed.PlaybackSpeedConfigurator as PlaybackSpeedValues
import tierupsellui.HiddenTierUpsellState
import timber.log.Timber
import timeutils.formatDate
import events.ToastEvent as ToastDestination
import app.login.LoginCallbacks as ToastRouter
import toasts.ToastHolder
import app.subscription.ui.TopUpDialog as TopUpAccountDialog
import tv.toAvailableOrderUi
import tv.oneplusone.feature.audiotrack.virtual.VirtualAudioTrackPlugin as TvVirtualAudioTrackPlugin
import tv.oneplusone.feature.drm.core.ButtonAction
import tv.oneplusone.player.core.error.DrmPlaybackType
import player.speed.PlaybackSpeedConfigurator.SpeedValue
import tv.oneplusone.player.core.settings.SettingType
import tv.oneplusone.qr_code.models.QRCodeScreenType
import tv.oneplusone.tv.core.navigation.api.LiveRouterContract
import tv.oneplusone.tv.core.navigation.api.PlaybackRouterContract
import app.ui.util3.applyAspectRatio as applyStreamRatio
import java.util.Date

/**
 * Implements the hot-key, back-stack, controls, EPG, dialog, promo-routing and QR callback
 * interfaces, so each of those components calls straight into this fragment rather than through
 * separate listener objects.
 */
class LivePlaybackFragment :
        BasePlayerFragment<LivePlaybackViewModel, LiveControlGlueFragment>(),
        hotkey.HotKeyEventListener,
        FragmentManager.OnBackStackChangedListener,
        LiveControlsListener,
        EpgGridListener,
        DialogActionListener,
        PromoPurchaseStartRouter,
        PromoPurchaseActivityRouter,
        ProgramInvalidateCallback, QrCodeCallback {

    /**
     * Returned by getCustomPlugins. It gets this fragment's lifecycleScope in onViewCreated, its
     * appearance events set isAdsTierButtonPending, and it is released in onDestroyView.
     */
    @Inject lateinit var adFreeTierUpsellBannerControlsPlugin: AdFreeTierUpsellBannerControlsPlugin

    /**
     * Its events are observed in onViewCreated and handed unchanged to viewModel.onEpgGridAction.
     */
    @Inject lateinit var epgGridActionObserver: EpgGridActionObserver

    @Inject lateinit var promoThankYouPageDataManager: PromoThankYouPageDataManager

    /**
     * Supplies the EPG trace that is started each time a ShowEpgEvent opens the grid.
     */
    @Inject lateinit var appFlowTracerHolder: AppFlowTracerHolder

    /**
     * Marked with the ControlNumber origin on number input; the channel next/previous paths write
     * the view model's own holder instead.
     */
    @Inject lateinit var lastPlayOriginHolder: LastPlayOriginHolder


    /**
     * This fragment is its start and activity router from onCreateView until onDestroyView clears
     * both; handleCustomAction forwards order results to it.
     */
    @Inject lateinit var promoPurchaseResultNavigationManager: PromoPurchaseResultNavigationManager

    /**
     * Moves the player view aside before the EPG dialog is shown and back when hideEpgGrid closes
     * a grid that was resumed.
     */
    @Inject lateinit var epgGridAnimation: EpgGridAnimation

    /**
     * Created in initPlayer and bound to the current player controller. It is null before that, so
     * every use here is null-safe and the speed check returns early.
     */
    var playbackSpeedDecreaser: PlaybackSpeedController? = null

    /**
     * Set by any ad-free banner appearance event and cleared once the ads-tier button view is
     * logged or the buttons are hidden. This limits logging to one view per appearance.
     */
    var isAdsTierButtonPending = false

    /**
     * True from a ShowEpgEvent until hideEpgGrid. It is passed to setupChannel, reported to the
     * hot-key interceptor as the channel panel state, and gates ReopenEpgGridAction and
     * setUpsellResultListener.
     */
    var isEpgGridShown = false

    var isPinCodeRequested = false

    /**
     * The JvmField keeps this a plain field for Java callers. While it is true, payment dialogs
     * close the settings first and the ads-tier button view is not logged.
     */
    @JvmField var isSettingsOpened = false

    /**
     * The last banner created by handleCatfishBanner. It is closed on playback failure, on
     * onMessage and on CloseCatfishAction; hidePaymentDialog removes it and sets this to null.
     */
    var catfishBannerFragment: CatfishBannerFragment? = null

    /**
     * Set by ShowEpgEvent and ReopenEpgGridAction and nulled by hideEpgGrid. Dismissal looks the
     * dialog up by the tag "FULL_SCREEN_EPG_GRID_DIALOG", not through this reference.
     */
    var fullScreenEpgDialog: FullScreenEpgGridDialog? = null

    /**
     * Uuid of the last unpurchased channel handed to handleUnPurchasedChannel. Repeated emissions
     * of the same unpurchased channel are reported once, and the value is cleared when that
     * channel arrives purchased, so a later loss is reported again.
     */
    var lastChannelUuid: String? = null

    /**
     * An unpurchased channel whose controls are set up in onControlsReady, after handleChannelData
     * has rebuilt the player and its control glue.
     */
    var pendingChannel: LiveChannel? = null

    /**
     * Exposed as subscriptionDialogRouter and playbackRouter. Many call sites cast it to
     * LivePlaybackNavigator, so the injected instance must be one.
     */
    @Inject lateinit var navigator: LiveRouterContract

    @Inject override lateinit var errorHandler: PlayerErrorHandler

    /**
     * onKey hands every key event to this interceptor, and its result decides whether the key
     * counts as consumed.
     */
    @Inject override lateinit var hotKeyInterceptor: HotKeyInterceptor

    /**
     * Holds the remote config and the per-user speed test settings that
     * checkAvailabilityDecreaseSpeed reads.
     */
    @Inject lateinit var defaultPlaybackSpeedProvider: DefaultPlaybackSpeedProvider

    @Inject lateinit var liveExtras: LiveExtras

    @Inject lateinit var playbackExtras: PlaybackExtras

    @Inject lateinit var profileManager: ProfileManager

    @Inject lateinit var monitoringManager: MonitoringManager

    /**
     * Shared by the speed controller built in initPlayer and the control glue built in
     * createControlGlue.
     */
    @Inject lateinit var liveSeekHelper: LiveSeekHelper

    /**
     * Always installed as a player plugin, but passed to the settings dialog as its audio track
     * controller only when the playing channel is virtual.
     */
    @Inject lateinit var tvVirtualAudioTrackPlugin: TvVirtualAudioTrackPlugin

    /**
     * Scoped to the activity, so fields such as isLoginOpened, pendingAction and
     * pendingDialogAssetId outlive this fragment's view and are shared with other fragments of the
     * activity.
     */
    override val viewModel: LivePlaybackViewModel by activityViewModels()

    /**
     * The speed steps that providePlayerSpeedSpeedInSpeedList matches the player's current speed
     * against.
     */
    val speedValues = PlaybackSpeedValues()

    /** Builds the metadata the player reports for the playing channel or program. */
    val metadataFactory = PlayerMetadataFactory

    /** The speed and audio-track store of the playing channel, the speed controller's store. */
    val sessionStore get() = viewModel.playbackSessionStore

    /** Gates [onPlayerStateRequested] until a channel or program is actually played. */
    var canUpdateControls = true

    // The subtitle preference this screen blanks while it is visible (set by the injector).
    lateinit var subtitleSettings: SubtitleSettings

    // The information stub shown over the player.
    val playerInfoViewRenderer = PlayerInfoViewRenderer()

    /**
     * Cleared and then disposed in onDestroy; a disposed composite disposes anything added
     * afterwards at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Reacts to each channel state emission, and a null emission does nothing. The first check
     * decides between login and playback. After that, a purchased channel refreshes controls and,
     * if it is new, starts playback or runs the pending action. An unpurchased channel rebuilds
     * the player and is reported to the view model.
     */
    internal fun handleChannelData(channelData: LiveChannelData?) {
        if (channelData == null) return
        val channel = channelData.channel
        // The login check comes before the purchase check: an anonymous user on a channel that is
        // not free to watch with the current program only gets the login dialog.
        if (!viewModel.authInMemoryStorage.isAuth() && !viewModel.isFreeToWatch(channel, viewModel.currentProgram.value)) {
            showAnonymousLogin()
            return
        }
        if (channelData.isPurchased) {
            val hasPendingAction = channelData.hasPendingAction
            val isNewChannel = channelData.isNewChannel
            canUpdateControls = true
            // Passing null as the program checks the channel alone; the controls are set up here
            // only when that check passes.
            if (viewModel.isFreeToWatch(channel, null)) {
                controlGlueFragment?.setupChannel(channel, viewModel.currentGroupId(), isEpgGridShown)
            }
            // Forgets the unpurchased marker once the same channel comes back purchased, so losing
            // access to it again is reported again.
            if (channel.uuid == lastChannelUuid) {
                lastChannelUuid = null
            }
            // Only a new channel starts playback. Further emissions of the same channel refresh
            // the controls but leave the player alone.
            if (isNewChannel) {
                viewModel.preroll.onNewPreroll(channel.preroll)
                // A pending action replaces the live start. It runs once and is cleared, so a
                // later emission cannot replay it.
                if (hasPendingAction) {
                    val model = viewModel
                    model.pendingAction?.invoke()
                    model.pendingAction = null
                } else {
                    viewModel.playLive(0L, channel.uuid, channel.isVirtual)
                }
                Timber.tag("FF_RESTRICTION")
                Timber.d(
                        "handleChannelData channel = " + channel.name + ", isFastForwardingCatchUpEnabled = " +
                                channel.isFastForwardEnabled
                )
                // The fast-forward and catch-up buttons follow the flags of each new channel.
                controlGlueFragment?.getButtonsLayout()?.isFastForwardEnabled = channel.isFastForwardEnabled
                controlGlueFragment?.getButtonsLayout()?.isCatchupEnabled = channel.isCatchupEnable
            }
        } else {
            // Calls the base release directly, then this class's initPlayer. That builds a new
            // speed controller, restarts the speed check and shows the glue, which is why the
            // controls setup is deferred to onControlsReady through pendingChannel.
            super.releasePlayer()
            binding.playerView.setShutterBackgroundColor(Color.BLACK)
            initPlayer()
            pendingChannel = channel
            // Example: channel A arrives unpurchased twice and is reported once. A then arrives
            // purchased, which clears the marker, and A unpurchased again is reported again.
            if (lastChannelUuid != channel.uuid) {
                lastChannelUuid = channel.uuid
                viewModel.handleUnPurchasedChannel(channel.uuid, channel.name)
            }
        }
    }

    /**
     * Runs on Dispatchers.Default from startDecreasePlaybackSpeedTimer. It returns at once without
     * a program, channel uuid, speed controller or player speed. It then decides whether the
     * user's speed test is finished. The test is unfinished only if the experiment is on, a user
     * speed config exists, and now lies inside one of this channel's periods. A finished test logs
     * "off" and may turn the decreased speed off; an unfinished one may turn it on and logs "on".
     */
    internal suspend fun checkAvailabilityDecreaseSpeed() {
        val program = viewModel.currentProgram.value ?: return
        val channelInfo = program.channelInfo ?: return
        val channelId = channelInfo.uuid ?: return
        val (playerSpeed, currentSpeedValue) = providePlayerSpeedSpeedInSpeedList()
        if (playerSpeed == null) return
        val configModule = defaultPlaybackSpeedProvider.remoteConfig.remoteConfigsHolder
        // Prefers the holder's value and falls back to the remote config key
        // "decrease_speed_experiment"; the cast requires that value to be a Boolean.
        val isExperimentEnabled =
                configModule.decreaseSpeedExperiment
                        ?: configModule.configSource.getValue("decrease_speed_experiment", Boolean::class) as Boolean
        var userFinishTest: Boolean
        if (isExperimentEnabled) {
            if (defaultPlaybackSpeedProvider.findUserSpeedConfig() == null) {
                userFinishTest = true
            } else {
                var decreaseSpeedList: List<SpeedTestPeriod>? = emptyList()
                // Only the first device-type group is searched, and if several assets match the
                // channel, the last one's periods are used.
                defaultPlaybackSpeedProvider.findUserSpeedConfig()?.deviceTypes?.getOrNull(0)?.let { group ->
                    for (channelConfig in group.decreaseSpeedAssets) {
                        if (channelId == channelConfig?.assetId) {
                            decreaseSpeedList = channelConfig.decreasePlaybackSpeedSettings
                        }
                    }
                }
                Timber.tag("DECREASE_TAG")
                Timber.d("decreaseSpeedList = $decreaseSpeedList")
                // Current wall-clock time in milliseconds, compared against the period bounds
                // below.
                val time = Timestamp(Date()).toDate().time
                Timber.tag("DECREASE_TAG")
                Timber.d("currentTimeInMils = $time")
                userFinishTest = true
                // Both bounds are inclusive, and both times must be non-null. Example: a period
                // from 10:00 to 12:00 and a time of 11:00 leave the test unfinished, so the
                // decreased speed may be enabled.
                decreaseSpeedList?.forEach { period ->
                    val start = period.startTime!!.toDate().time
                    val end = period.endTime!!.toDate().time
                    if (time <= end && start <= time) {
                        Timber.tag("DECREASE_TAG")
                        Timber.d("needFinishTest = $userFinishTest")
                        userFinishTest = false
                    }
                }
            }
        } else {
            userFinishTest = true
        }
        Timber.tag("DECREASE_TAG")
        Timber.d(
                "checkAvailabilityDecreaseSpeed userFinishTest = " + userFinishTest + " equalsCurrentSpeed = " +
                        currentSpeedValue + " playerSpeed = " + playerSpeed
        )
        // A finished test logs "off" only when a user speed config exists, then returns without
        // reaching the enable path.
        if (userFinishTest) {
            if (defaultPlaybackSpeedProvider.findUserSpeedConfig() != null) {
                // The logged speed is "1.0" when the player's speed is not one of the listed
                // steps, otherwise the player's own speed.
                val speed = if (currentSpeedValue == null) 1.0f.toString() else playerSpeed.toString()
                analyticsManager.logEvent(DecreaseSpeedEvent("off", speed, channelId, "", ""))
            }
            // A null step means the player runs at an unlisted speed. Turning the decreased speed
            // off is launched on the main thread because the controller drives the player.
            if (currentSpeedValue == null) {
                Timber.tag("DECREASE_TAG")
                Timber.d("Decrease playback speed of")
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    playbackSpeedDecreaser?.disableDecreasedSpeed(channelId)
                }
            }
            return
        }
        // Enables the decreased speed only from normal speed at a listed step. Example: a player
        // at 1.0 enables it; a player already at a lower listed step is left as it is.
        if (currentSpeedValue != null && playerSpeed == 1.0f) {
            Timber.tag("DECREASE_TAG")
            Timber.d("Decrease playback speed on")
            withContext(Dispatchers.Main) {
                playbackSpeedDecreaser?.enableDecreasedSpeed(channelId)
            }
        }
        // Reads the speed again after enabling, so the "on" event carries the new speed. The
        // period dates come from an IO lookup and are formatted with formatDate.
        providePlayerSpeedSpeedInSpeedList().first.let { newSpeed ->
            if (defaultPlaybackSpeedProvider.findUserSpeedConfig() == null) return
            val remotePlaybackSetting = withContext(Dispatchers.IO) {
                defaultPlaybackSpeedProvider.findSpeedEntry(channelId)
            }
            val startDate = formatDate(remotePlaybackSetting?.startTime)
            val endDate = formatDate(remotePlaybackSetting?.endTime)
            analyticsManager.logEvent(DecreaseSpeedEvent("on", newSpeed.toString(), channelId, startDate, endDate))
        }
    }

    // The hot-key interceptor's calls: channel keys zap through the switcher, the panel is the control glue, the
    // channel panel the EPG grid.
    override fun onChannelUpKey() = onChannelNext()

    override fun onChannelDownKey() = onChannelPrevious()

    override fun isChannelPanelVisible(): Boolean = isEpgGridShown

    override fun setPanelVisible(visible: Boolean, source: showreasons.ShowReason) = showPlayerControls(visible, source)

    /**
     * The interceptor is told input is not blocked, so it handles every key it receives.
     */
    override fun isInputBlocked(): Boolean = false

    /**
     * The EPG grid controller does the switch; the origin is recorded so the next play event is
     * attributed to channel navigation.
     */
    override fun onChannelNext() {
        val model = viewModel
        model.epgGridController.switchNext()
        model.lastPlayOriginHolder.origin = PlayEventOrigin.Player.ChannelNavigation
    }

    /**
     * Picks the metadata kind from the current program and channel. Without a program it builds
     * live metadata from the channel, using empty strings when there is no channel either. With a
     * program but no channel it builds live metadata carrying only the title.
     */
    fun createPlayerMetadata(playableInfo: PlayableInfo): PlayerMetadata {
        val channel = viewModel.currentChannelState()?.channel
        val program = viewModel.currentProgram.value
        val factory = metadataFactory
        if (program == null) {
            return factory.createLive(channel?.uuid ?: "", channel?.name ?: "", channel?.name ?: "", "")
        }
        val title = program.title
        if (channel == null) {
            return factory.createLive("", "", "", title)
        }
        // Checked before the other program cases, so a virtual channel always gets virtual
        // metadata keyed by the program's asset id.
        if (channel.isVirtual) {
            return factory.createVirtual(program.assetId.id, title, channel.name, title)
        }
        // When e_2.X(program) is false the metadata is archive. Otherwise it is start-over if the
        // program is flagged so, and live if not.
        if (!com.bumptech.glide.e_2.X(program)) {
            return factory.createArchive(channel.uuid, title, channel.name, title)
        }
        if (program.isStartOver) {
            return factory.createStartOver(channel.uuid, title, channel.name, title)
        }
        return factory.createLive(channel.uuid, title, channel.name, title)
    }

    /**
     * The base class handles each result first; only the actions below are added here, and any
     * other action string does nothing further.
     */
    override fun onDialogResult(action: String, data: Bundle) {
        super.onDialogResult(action, data)
        when (action) {
            "anonymous_login_cancelled" -> {
                // Cancelling the login drops any tier upsell that was waiting for it, then
                // playback restarts.
                viewModel.clearPendingTierUpsell()
                handleReturnFromDialog()
            }
            "result_top_up_dialog" -> viewModel.loadTopUpAccountData()
            "result_continue" -> viewModel.reloadChannels()
            "result_replenishment_dialog" -> {
                // The subscriptions flag opens payment for the playing channel with its name as
                // the package id. Top-up data is reloaded whether or not the flag is set.
                if (data.getBoolean("shouldOpenSubscriptions", false)) {
                    viewModel.currentChannelState()?.let {
                        val asset = it.channel
                        openPaymentDialog(asset.uuid, asset.name)
                    }
                }
                viewModel.loadTopUpAccountData()
            }
        }
    }

    override fun onPlaybackRequested() {
        showPlayerControls(true, ResetFocus)
    }

    /**
     * The virtual audio track plugin comes first and the ad-free banner plugin second; both are
     * always installed.
     */
    override fun getCustomPlugins(): List<PlayerPlugin> {
        return listOf(tvVirtualAudioTrackPlugin, adFreeTierUpsellBannerControlsPlugin)
    }

    /**
     * Always restarts playback. The return value tells callers whether a dialog asset id was
     * pending when that happened.
     */
    fun handleReturnFromDialog(): Boolean {
        val needRefresh = viewModel.pendingDialogAssetId.isNotBlank()
        viewModel.restartPlayback()
        return needRefresh
    }

    fun provideErrorHandler(): ErrorHandler = errorHandler

    /**
     * Brings the controls back and reports the banner's preview to the view model. The banner
     * reference itself stays set.
     */
    fun onCatfishBannerClosed() {
        controlGlueFragment?.setControlsVisible(true)
        catfishBannerFragment?.catfishPreview?.let { preview ->
            viewModel.onCatfishBannerClosed(preview)
        }
    }

    /**
     * When the controls hold focus, both tier buttons are hidden and the hide timer is stopped, so
     * the controls stay up. Otherwise focus on either button moves to the seek bar before they are
     * set to GONE, because a view that becomes GONE loses focus.
     */
    fun hideTierUpsellButtons() {
        isAdsTierButtonPending = false
        val controls = controlGlueFragment
        if (controls != null && controls.isControlsFocused()) {
            (controlGlueFragment as? LiveControlGlueFragment)?.tierUpsellBinding?.let {
                it.adsTierButton.visibility = View.GONE
                it.adFreeButton.visibility = View.GONE
            }
            controlGlueTimerManager.stopHideTimer()
            return
        }
        controlGlueFragment?.let { glue ->
            val buttons = glue.tierUpsellBinding
            if (buttons != null && (buttons.adsTierButton.isFocused || buttons.adFreeButton.isFocused)) {
                glue.seekBarBinding?.seekBar?.requestFocus()
            }
        }
        controlGlueFragment?.tierUpsellBinding?.let {
            it.adsTierButton.visibility = View.GONE
            it.adFreeButton.visibility = View.GONE
        }
    }

    /**
     * Only refocuses when isControlsVisible finds both the container and the glue's controls
     * shown.
     */
    fun focusControlsIfVisible() {
        if (isControlsVisible()) {
            controlGlueFragment?.requestDefaultFocus()
        }
    }

    fun provideHotKeyInterceptor(): HotKeyInterceptor = hotKeyInterceptor

    /**
     * The injected navigator. Several statements below read this property without using the
     * result, and the dialogs are then built and shown directly.
     */
    override val subscriptionDialogRouter: LiveRouterContract get() = navigator

    /**
     * Dispatches typed actions by class. Play requests go to their handlers, UI actions are
     * applied in place, and any unlisted action becomes the pending action, which runs at once
     * through handlePlayAction.
     */
    internal fun handleAction(event: ActionEvent) {
        Timber.d("handleAction: $event")
        when (event) {
            is PlayProgramAction -> handlePlayProgram(event)
            is PlayCatchupAction -> handlePlayCatchup(event)
            is PlayLiveProgramAction -> handlePlayLiveProgram(event)
            is SwitchChannelAction -> handleSwitchChannel(event)
            is PlayableInfoAction -> {
                // The action decides whether controls may update from now on; the same value shows
                // or hides them with focus kept.
                canUpdateControls = event.updateControls
                updateControlsVisibility(canUpdateControls, KeepFocus)
                event.playableInfo?.let { onPlayableInfoLoaded(it) }
            }
            is PlayableInfoHiddenControlsAction -> {
                updateControlsVisibility(false, KeepFocus)
                onPlayableInfoLoaded(event.playableInfo)
            }
            is SilenceAction -> {
                // With an image URL, the player's source is replaced by silence for the interval
                // and the image is loaded. Without one the image is cleared. The c_2 calls run
                // only when the view's visibility differs from the wanted state.
                val imageUrl = event.imageUrl
                val interval = event.interval
                val isImageEmpty = imageUrl == null || imageUrl.isBlank()
                if (!isImageEmpty) {
                    if (binding.silenceImage.visibility != View.VISIBLE) {
                        com.bumptech.glide.c_2.F(binding.silenceImage)
                    }
                } else {
                    if (binding.silenceImage.visibility == View.VISIBLE) {
                        com.bumptech.glide.c_2.p(binding.silenceImage)
                    }
                }
                // From here the image path replaces playback. An image without an interval throws.
                if (!isImageEmpty) {
                    if (interval == null) {
                        throw IllegalStateException("Couldn't play silence because it null")
                    }
                    val components = exoPlayerController
                    components.stop2()
                    // SilenceMediaSource takes microseconds, hence the factor 1000. Example: a
                    // 10:00–10:05 interval is 300000 ms, or 300000000 µs; an empty interval
                    // becomes 60000000 µs.
                    val durationMs = interval.end - interval.start
                    // An empty interval still plays one minute of silence
                    val silenceSource =
                            androidx.media3.exoplayer.source.SilenceMediaSource((if (durationMs == 0L) 60000L else durationMs) * 1000L)
                    val player = components.player
                    if (player != null) {
                        val appPlayer = player as AppPlayer
                        appPlayer.delegate.setMediaSource(silenceSource)
                        appPlayer.prepare()
                        // The controller's events listener is attached to the player (attachPlayer), which reports the new source itself.
                        val currentTimeMillis = System.currentTimeMillis()
                        // Seeks to interval.end minus now when now lies inside the interval, else
                        // to 0. Example: interval 10:00–10:05 at 10:01 seeks to 240000 ms.
                        appPlayer.seekTo(
                                if (currentTimeMillis <= interval.end && interval.start <= currentTimeMillis) {
                                    interval.end - currentTimeMillis
                                } else {
                                    0L
                                }
                        )
                        // Keeps the controller's play-when-ready choice, so a paused player stays
                        // paused on the silence source.
                        appPlayer.playWhenReady = components.playWhenReady.get()
                    }
                    Glide.with(this)
                            .load(imageUrl)
                            .fitCenter()
                            .placeholder(R.drawable.placeholder_asset_promo)
                            .into(binding.silenceImage)
                    return
                }
                // No image: the Glide request on the silence view is cleared and nothing is
                // played.
                Glide.with(this).clear(binding.silenceImage)
            }
            is HideEpgGridAction -> hideEpgGrid()
            is ReopenEpgGridAction -> {
                // Skipped once the state is saved, since showing a dialog after that throws. Any
                // dialog with the grid tag is dismissed immediately before a new one is created,
                // so the tag refers to one dialog.
                if (isEpgGridShown && !childFragmentManager.isStateSaved) {
                    (childFragmentManager.findFragmentByTag("FULL_SCREEN_EPG_GRID_DIALOG") as? FullScreenEpgGridDialog)
                            ?.dismissNow()
                    val dialog = FullScreenEpgGridDialog()
                    // The hole rectangle is taken from the player view before the dialog is shown;
                    // the upsell listener is then attached, retrying until the grid content
                    // exists.
                    dialog.updateHoleRect(dialog.epgBinding, binding.playerView)
                    dialog.show(childFragmentManager, "FULL_SCREEN_EPG_GRID_DIALOG")
                    fullScreenEpgDialog = dialog
                    setUpsellResultListener()
                }
            }
            is SecurityActionEvent.ScreenSecurityChangedEvent -> {
                // Only an enabled event adds FLAG_SECURE; a disabled event leaves the window flags
                // unchanged.
                if (event.isEnabled) {
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
            is AccountErrorPlayActionEvent.NavigateToLogin -> {
                // Works as a toggle. If login is already marked open, the request only clears the
                // mark. Otherwise the player is stopped and a ShowLoginEvent is set when a channel
                // state exists.
                if (viewModel.isLoginOpened) {
                    viewModel.isLoginOpened = false
                    return
                }
                viewModel.isLoginOpened = true
                exoPlayerController.player?.let { (it as AppPlayer).stop() }
                val model = viewModel
                if (model.channelState.value != null) {
                    model.eventLiveData.value = PlayActionEvent.ShowLoginEvent
                }
            }
            is AccountErrorPlayActionEvent.NotEnoughMoneyEvent -> {
                // The top-up QR screen receives the balance inside TopUpAccountDialogData, with
                // the dialog class's simple name as its tag.
                val amount = event.balance
                val router = subscriptionDialogRouter
                val screenType = QRCodeScreenType.TopUpAccount
                val bundle = Bundle()
                bundle.putParcelable("arg_top_up_dialog", TopUpAccountDialogData(amount))
                val dialogTag = TopUpAccountDialog::class.simpleName ?: "dialog"
                (router as LivePlaybackNavigator).showQrCode(screenType, bundle, this, dialogTag)
            }
            is CloseAction -> requireActivity().onBackPressed()
            is PlaybackMessageAction -> showToast(event.message)
            is PlayActionEvent.AskPinCodeEvent -> {
                // The PIN dialog opens in this fragment's child manager with this fragment as its
                // listener.
                isPinCodeRequested = true
                val router = (this as PlayerFragment<*, *>).subscriptionDialogRouter
                (router as LivePlaybackNavigator).showFragmentDialog(childFragmentManager, this)
            }
            is PlayActionEvent.ShowErrorStub -> showErrorStub(PlayActionEvent.ShowErrorStub)
            is ShowLoadingAction -> setChannelsLoading(true)
            is HideLoadingAction -> setChannelsLoading(false)
            is HideCatfishAction -> hidePaymentDialog()
            is CloseCatfishAction -> catfishBannerFragment?.close()
            is OpenPaymentAction -> openPaymentDialog(event.assetId, "")
            is UnknownErrorAction -> {
                // The previous toast is cancelled and replaced in ToastHolder, so repeated errors
                // do not queue up.
                val context = requireContext()
                val message = context.getString(R.string.error_unknown)
                ToastHolder.current?.cancel()
                val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                ToastHolder.current = toast
                toast?.show()
            }
            is AccountErrorPlayActionEvent.OpenPromoPopup -> {
                // postValue delivers the close request later on the main thread, so it reaches
                // observers after this branch has shown the promo dialog.
                viewModel.eventLiveData.postValue(CloseCatfishAction())
                subscriptionDialogRouter
                val product = event.product
                val dialog = PaymentDialogFragment()
                val bundle = Bundle()
                bundle.putParcelable("payment_product", product)
                bundle.putString("promo_order_type", "SUPER_POWER_PLUS_BUNDLE")
                bundle.putBoolean("show_promo_popup", true)
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "OpenPromoPopup")
            }
            else -> {
                // Unlisted actions count as play requests: controls are allowed again, and the
                // action runs at once through the same pending-action slot that handleChannelData
                // uses.
                canUpdateControls = true
                viewModel.pendingAction = { handlePlayAction(event) }
                val model = viewModel
                model.pendingAction?.invoke()
                model.pendingAction = null
            }
        }
    }

    /**
     * The close-result listener is registered on the parent manager before the dialog opens, with
     * this fragment as the lifecycle owner. Ok and unknown or missing actions finish the activity.
     * TryAgain goes back to live through onRetry.
     */
    override fun handleDrmError(error: DrmError) {
        parentFragmentManager.setFragmentResultListener("key_dialog_close", this) { _, bundle ->
            val action =
                    if (Build.VERSION.SDK_INT >= 33) {
                        // From API 33 the typed getParcelable overload is used; older versions use
                        // the untyped call and a cast.
                        bundle.getParcelable("key_bundle_action", ButtonAction::class.java)
                    } else {
                        bundle.getParcelable("key_bundle_action") as ButtonAction?
                    }
            when (action) {
                ButtonAction.Ok -> requireActivity().finish()
                ButtonAction.AddToFavorite -> {
                    val model = viewModel
                    val authManager = model.authInMemoryStorage
                    if (authManager.isAuth()) {
                        val favorite = viewModel.currentChannel()?.isFavorite
                        // Toggles to favorite only when the channel is known and not a favorite
                        // yet; a missing channel passes false.
                        viewModel.toggleChannelFavorite(favorite != null && !favorite)
                    } else {
                        model.eventLiveData.postValue(AccountErrorPlayActionEvent.NavigateToLogin)
                    }
                    authManager.isAuth()
                }
                ButtonAction.TryAgain -> onRetry()
                else -> requireActivity().finish()
            }
        }
        // The navigation data carries the error's code and message, the channel uuid (or an empty
        // string) and the LIVE type.
        val router = subscriptionDialogRouter
        val uuid = viewModel.currentChannelState()?.channel?.uuid
        val data = DrmErrorNavigationData(error.code, error.message, uuid ?: "", DrmPlaybackType.LIVE)
        val baseNavigator: BaseNavigator = router as LivePlaybackNavigator
        // The dialog opens through the activity held as the navigator's pendingData; if that is
        // null, nothing is shown.
        val dialog = DrmErrorDialogFragment()
        dialog.arguments = bundleOf("key_error_navigation_data" to data)
        (baseNavigator.pendingData as ActivityHost?)?.let { host ->
            (host as LivePlaybackActivity).openCategory(dialog, fragmentTag(DrmErrorDialogFragment::class))
        }
    }

    /**
     * Shows the controls and restarts their hide timer, closes the grid, then plays the program
     * from position 0.
     */
    fun handlePlayProgram(action: PlayProgramAction) {
        stopPlaybackForAction()
        hideEpgGrid()
        canUpdateControls = true
        viewModel.playProgram(action.programId, 0L)
    }

    /**
     * Every stream handed to the player is mapped as LIVE, whatever play type the info carried.
     */
    override fun mapPlayableInfo(playableInfo: PlayableInfo): PlayerMediaInfo =
        playerInfoMapper.toPlaybackSource(playableInfo.copy(playType = PlayType.LIVE))

    /**
     * Clears the info stub and stops the player before selecting the new stream. The upsell
     * controller learns of the channel first; the second field of ChannelInfo is the negation of
     * isVirtual.
     */
    override fun onPlayableInfoLoaded(playableInfo: PlayableInfo) {
        Timber.d("handlePlayableInfo: $playableInfo")
        playerInfoViewRenderer.clear()
        exoPlayerController.player?.let { (it as AppPlayer).stop() }
        val model = viewModel
        model.currentChannel()?.let {
            model.adFreeUpsellController.onChannelStarted(model.viewModelScope, upsell.ChannelInfo(it.uuid, !it.isVirtual), playableInfo)
        }
        exoPlayerController.selectStream(mapPlayableInfo(playableInfo))
        val upsellModel = viewModel
        // A tier upsell stored for the current channel id (an empty id when there is none) is
        // consumed and requested once the stream is selected.
        val pendingTierUpsell = upsellModel.consumePendingTierUpsell(upsellModel.currentChannelId().orEmpty()) ?: return
        upsellModel.requestTierUpsell(pendingTierUpsell.assetId, pendingTierUpsell.criteria, pendingTierUpsell.targetQuality)
    }

    /**
     * Closes the grid, then compares the program's channel and group with what is playing. A
     * different channel or group switches channel; the same channel with another program goes back
     * to live; the same program changes nothing.
     */
    fun handlePlayLiveProgram(action: PlayLiveProgramAction) {
        hideEpgGrid()
        canUpdateControls = true
        val model = viewModel
        val program = action.program
        val channelInfo = program.channelInfo
        val asset = model.getChannelOrReportError("playInLiveProgram") ?: return
        val channelId = channelInfo.uuid
        // The program must carry a channel uuid; a blank one throws.
        if (channelId.isNullOrBlank()) {
            throw IllegalStateException("Channel have null when playStartOver() invoked!")
        }
        // A program without a content group is treated as belonging to the current group.
        val sourceId = channelInfo.contentGroupId ?: model.currentGroupId()
        val programId = program.assetId
        val uuid = asset.uuid
        val currentProgramId = model.currentProgram.value?.assetId
        // Example: the program is on channel B while A plays, so the view model switches to B and
        // this method returns without touching the program.
        if (channelId != uuid || sourceId != model.currentGroupId()) {
            model.switchToChannel(channelId, sourceId)
            return
        }
        if (currentProgramId != programId) {
            model.backToLive()
        }
    }

    /**
     * The program is converted to a UI model by the view model and played from the action's start
     * position.
     */
    fun handlePlayCatchup(action: PlayCatchupAction) {
        hideEpgGrid()
        canUpdateControls = true
        viewModel.playCatchUp(viewModel.toProgramUiModel(action.program), action.startPosition)
    }

    /** The EPG's catch-up request: closes the grid and plays the program from its start. */
    fun handlePlayChannelAction(action: app.state3.PlayCatchUp) {
        hideEpgGrid()
        canUpdateControls = true
        viewModel.playCatchUp(action.data, 0L)
    }

    /** The EPG's request to play a program at its live point. */
    fun handlePlayStartOverAction(action: app.state3.PlayInLiveProgram) {
        handlePlayLiveProgram(PlayLiveProgramAction(action.data))
    }

    /** The EPG's start-over request: closes the grid and restarts the program at its position. */
    fun handleShowProgramAction(action: app.state3.PlayStartOver) {
        hideEpgGrid()
        canUpdateControls = true
        viewModel.playStartOver(action.data, action.position, action.autoPlay)
    }

    /**
     * Returns false only when the program is start-over or has catch-up available and the glue
     * reports isTimeShiftLocked false. In every other case, including a missing glue, it returns
     * true.
     */
    override fun isPlayerSeekable(): Boolean {
        val program = viewModel.currentProgram.value
        if (program != null && (program.isStartOver || program.catchupState == CatchupState.AVAILABLE)) {
            if (controlGlueFragment?.let { !it.isTimeShiftLocked } ?: false) {
                return false
            }
        }
        return true
    }

    /**
     * The banner is closed before the base class handles the failure.
     */
    override fun handleFailure(throwable: Throwable) {
        catfishBannerFragment?.close()
        super.handleFailure(throwable)
    }

    /**
     * Saves the last location and refreshes the speed buttons from the current catch-up flag on
     * each playing or paused state.
     */
    private fun handlePlayerStateSync(state: PlayerState) {
        viewModel.saveLastLocation(state)
        controlGlueFragment?.let { it.updateSpeedButtons(it.getButtonsLayout().isCatchupEnabled) }
    }

    /**
     * The spinner follows buffering alone; each state change shows or hides it.
     */
    override fun onPlayerStateChanged(state: PlayerState) {
        showProgress(state is BufferingState)
        when (state) {
            is PlayingState -> {
                val model = viewModel
                // The playing state's code is passed to the upsell controller as the playback
                // position.
                model.adFreeUpsellController.onPlaybackPosition(model.viewModelScope, state.code)
                handlePlayerStateSync(state)
            }
            is PausedState -> handlePlayerStateSync(state)
            is FailedState -> viewModel.onPlaybackError(state.failure)
            else -> Timber.d("Nothing to do with $state")
        }
    }

    /**
     * Closes the grid and allows control updates even when the channel does not change.
     */
    fun handleSwitchChannel(action: SwitchChannelAction) {
        hideEpgGrid()
        canUpdateControls = true
        val model = viewModel
        val channelItem = action.channelItem
        val currentUuid = model.channelState.value?.channel?.uuid
        // Picking the channel already playing does nothing more.
        if (channelItem.uuid == currentUuid) {
            return
        }
        // The player is stopped before the view model switches, so the old stream stops during the
        // change.
        exoPlayerController.stop2()
        viewModel.onChannelClicked(channelItem)
    }

    /** The EPG's channel pick: switched to as a channel picked in the player (handleSwitchChannel). */
    fun handleChannelChangeAction(action: app.state3.SelectChannel) {
        val channel = action.data
        handleSwitchChannel(
            SwitchChannelAction(ChannelItem(channel.id, channel.groupId, !channel.isPurchased, false))
        )
    }

    /**
     * Works whether or not a grid is shown; the flag and reference are reset in every case.
     */
    fun hideEpgGrid() {
        // Read before dismiss, so the close animation runs only when a grid was actually on
        // screen.
        val isResumed = childFragmentManager.findFragmentByTag("FULL_SCREEN_EPG_GRID_DIALOG")?.isResumed == true
        (childFragmentManager.findFragmentByTag("FULL_SCREEN_EPG_GRID_DIALOG") as FullScreenEpgGridDialog?)?.dismiss()
        isEpgGridShown = false
        fullScreenEpgDialog = null
        // The animation callback is empty; nothing waits for it to finish.
        if (isResumed) {
            epgGridAnimation.animate(false, binding.playerView) {}
        }
    }

    /**
     * Request codes 1 to 5 are handled here and any other goes to the base class. Code 2 is
     * ignored, and 5 reloads channels only on success.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Any login result, OK or cancelled, clears the login mark. An authenticated user gets
            // fresh channels; otherwise the screen posts CloseAction. The content panel is
            // refreshed in both cases.
            1 -> {
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    viewModel.isLoginOpened = false
                    val model = viewModel
                    if (model.authInMemoryStorage.isAuth()) {
                        model.reloadChannels()
                    } else {
                        model.eventLiveData.postValue(CloseAction)
                    }
                    playerContentFragment?.refreshContent()
                }
            }
            2 -> Unit
            // Success reloads channels; anything else restarts playback as after any dialog.
            3, 4 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.reloadChannels()
                    return
                }
                handleReturnFromDialog()
            }
            5 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.reloadChannels()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Runs on every ad banner state emission, next to the renderer.
     */
    fun logAdBanner() {
        viewModel.logAdBanner()
    }

    /** Loads the ad banner of the current channel; the banner state flow publishes the result. */
    fun loadAdBanner() {
        // Without a current channel id no request is made.
        val channelId = viewModel.currentChannelId() ?: return
        viewModel.viewModelScope.launch { viewModel.getAdBanner(channelId) }
    }

    /**
     * Logs the ads-tier button view at most once per appearance, and only while the settings and
     * side bars are closed and the button is visible.
     */
    fun logAdsTierButtonShown() {
        if (isAdsTierButtonPending && !isSettingsOpened) {
            // A side bar open over the controls defers logging; the pending flag stays set for the
            // next onControlsShown.
            if (getSideBarFragmentsCount() > 0) {
                return
            }
            val buttons = (controlGlueFragment as? LiveControlGlueFragment)?.tierUpsellBinding
            if (buttons != null && buttons.adsTierButton.visibility == View.VISIBLE) {
                isAdsTierButtonPending = false
                (viewModel.analyticsManager as analytics2.AnalyticsLogger).logTierPromotionView(TierPromotionState.ADS_TIER_BUTTON)
            }
        }
    }

    /**
     * Wires the view model streams to the UI. LiveData observers use the given owner's view
     * lifecycle, as the rest do.
     */
    override fun observeLiveData(owner: PlayerFragment<*, *>) {
        // The channel and program observers use the passed owner's view lifecycle; the remaining
        // observers use this fragment's.
        val model = viewModel
        model.channelState.observe(owner.viewLifecycleOwner, Observer(this::handleChannelData))
        model.currentProgram.observe(owner.viewLifecycleOwner, Observer(this::handleProgram))
        viewLifecycleOwner.observeNullable(model.zappingNumber, this::handleZappingNumber)
        // The flow is collected only while the view is started, so events set while the screen is
        // stopped arrive on the next start. Events not listed fall through to handlePlayAction.
        model.eventLiveData.asFlow().observeFlowStartedOwner(viewLifecycleOwner) { event ->
            when (event) {
                is AccountErrorPlayActionEvent.SuggestionEvent -> {
                    // Suggestions become payment requests through the view model's blocked-account
                    // check.
                    viewModel.handleBlockedOrAction(event.assetId, AccountErrorPlayActionEvent.OpenPaymentDialog)
                }
                is AccountErrorPlayActionEvent.PackageExpired -> {
                    // Skipped while a payment dialog already exists under "PAYMENT_DIALOG"; the
                    // settings close first so the payment dialog does not open beneath them.
                    val existing = childFragmentManager.findFragmentByTag("PAYMENT_DIALOG") as? PaymentDialogBase
                    if (existing == null) {
                        if (isSettingsOpened) {
                            super.hideSettings()
                        }
                        subscriptionDialogRouter
                        val dialog = PaymentDialogFragment()
                        val bundle = Bundle()
                        bundle.putParcelable(
                                "tariff_name",
                                TariffNotPayedData(event.packageName, event.balance, event.productId)
                        )
                        dialog.arguments = bundle
                        dialog.show(childFragmentManager, "PAYMENT_DIALOG")
                    }
                }
                is AccountErrorPlayActionEvent.ShowExpiredSuperPower -> {
                    // The banner is reported closed before the thank-you data for the expired
                    // order is built.
                    onCatfishBannerClosed()
                    val thankYouPageUi = event.thankYouPage?.let { it.toThankYouPageUi() }
                    val dialogData =
                            PromoThankYouPageDataManager.toSuperPowerDialogData(event.orderId, thankYouPageUi)
                    subscriptionDialogRouter
                    val fragmentManager = childFragmentManager
                    val dialogTag = tag
                    val dialog = SuperPowerPromoDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_sp_state2_data", dialogData)
                    dialog.arguments = bundle
                    // Failures while showing the dialog are swallowed, so this event cannot crash
                    // the screen.
                    runCatching {
                        dialog.resultListener = this
                        dialog.show(fragmentManager, dialogTag)
                    }
                }
                is AccountErrorPlayActionEvent.FamilyPackageNotPaid -> {
                    subscriptionDialogRouter
                    // Shown under the class's simple name, not "PAYMENT_DIALOG", so
                    // openPaymentDialog's duplicate check does not see this dialog.
                    val product = event.availableOrder.toAvailableOrderUi()
                    val dialog = PaymentDialogFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("payment_product", product)
                    bundle.putString("promo_order_type", "SUPER_POWER")
                    bundle.putBoolean("show_promo_popup", true)
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, PaymentDialogFragment::class.java.simpleName)
                }
                is AccountErrorPlayActionEvent.AccountBlockedEvent -> {
                    showAccountBlockedDialog(subscriptionDialogRouter, requestFragment = this)
                }
                // An object event: it opens payment for the playing channel when one exists.
                AccountErrorPlayActionEvent.OpenPaymentDialog -> {
                    viewModel.currentChannelState()?.let {
                        val asset = it.channel
                        openPaymentDialog(asset.uuid, asset.name)
                    }
                }
                is AccountErrorPlayActionEvent.NoSubscriptionsAvailableEvent -> {
                    // Goes through the view model's blocked-account check before the callback-me
                    // dialog is requested.
                    viewModel.handleBlockedOrAction(
                            event.assetId,
                            AccountErrorPlayActionEvent.NavigateToSubscriptionCallbackMeDialog
                    )
                }
                is AccountErrorPlayActionEvent.NavigateToSubscriptionCallbackMeDialog -> {
                    (subscriptionDialogRouter as LivePlaybackNavigator)
                            .handleSubscriptionCallback(SubscriptionCallbackType.NoAvailableSubscriptions)
                }
                is PlayActionEvent.ShowEpgEvent -> {
                    // The trace starts and the hide timer stops before the grid appears, so the
                    // controls do not time out under it.
                    appFlowTracerHolder.epgTrace()?.start()
                    controlGlueTimerManager.stopHideTimer()
                    // The flag is set at once, but the dialog is shown only after the animation.
                    // If hideEpgGrid nulls the reference first, the show call is skipped.
                    fullScreenEpgDialog = FullScreenEpgGridDialog()
                    isEpgGridShown = true
                    epgGridAnimation.animate(true, binding.playerView) {
                        fullScreenEpgDialog?.show(childFragmentManager, "FULL_SCREEN_EPG_GRID_DIALOG")
                    }
                }
                is PlayActionEvent.ShowLoginEvent -> showAnonymousLogin()
                is StartOverEvent -> viewModel.playStartOver(event.program, event.playerPosition, event.isAdded)
                else -> handlePlayAction(event)
            }
        }
        // Typed actions are observed with the passed owner; handleAction receives each one.
        model.actionEvents.observeEvent(owner, this::handleAction)
        model.channelEvents.observeFlow(viewLifecycleOwner, this::handleCatfishBanner)
        model.adBannerState.observeFlow(viewLifecycleOwner, this::handleAdBannerUrlState)
        // The same flow is collected twice: once to render the banner, once to log it.
        model.adBannerState.observeFlow(viewLifecycleOwner) { logAdBanner() }
        // Each destination opens payment for its asset with an empty package id.
        model.tierUpsellDestination.observeNonNull(viewLifecycleOwner, this::handleTierUpsellDestination)
    }

    private fun handleProgram(program: ProgramUiModel?) {
        controlGlueFragment?.bindProgram(program)
    }

    private fun handleZappingNumber(number: Int?) {
        controlGlueFragment?.showZappingNumber(number)
    }

    /**
     * Each preview creates and shows a new banner fragment; the reference moves to it and the
     * previous banner is not closed here.
     */
    private fun handleCatfishBanner(catfishBanner: CatfishPreview) {
        catfishBannerFragment = CatfishBannerFragment.newInstance(catfishBanner).also { it.show(childFragmentManager) }
    }

    private fun handleAdBannerUrlState(state: AdBannerState) {
        binding.adBanner.render(state)
    }

    private fun handleTierUpsellDestination(destination: TierUpsellDestination) {
        openPaymentDialog(destination.assetId, "")
    }

    /**
     * Suggestions are re-posted to eventLiveData, so they reach the SuggestionEvent branch of the
     * event observer.
     */
    private fun observeSuggestionEvent(event: AccountErrorPlayActionEvent.SuggestionEvent) {
        viewModel.eventLiveData.postValue(event)
    }

    internal fun handleProgressState(isLoading: Boolean) {
        setChannelsLoading(isLoading)
    }

    private fun handleFavoriteEvent(event: EpgGridActionEvent) {
        viewModel.onEpgGridAction(event)
    }

    /**
     * Any appearance marks the button pending; logAdsTierButtonShown logs it once the controls
     * show it.
     */
    private fun handleAdFreeTierUpsellBannerControlsPluginState(event: AdFreeTierUpsellAppearanceEvent) {
        isAdsTierButtonPending = true
    }

    /**
     * A blocked preview opens the account-blocked dialog; every other preview goes to the view
     * model.
     */
    fun handleCatfishActionButtonClick(catfishBanner: CatfishPreview) {
        if (catfishBanner is CatfishPreview.Blocked) {
            showAccountBlockedDialog(subscriptionDialogRouter, requestFragment = this)
            return
        }
        viewModel.handleCatfishActionButtonClick(catfishBanner)
    }

    /**
     * The result host is set before the base onCreate runs; setupViewModel registers its result
     * listeners through it. The view model joins the lifecycle as an observer, and each ON_RESUME
     * calls onResumed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (subscriptionDialogRouter as LivePlaybackNavigator).resultHost = this
        super.onCreate(savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener(this)
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) onResumed() })
        // The screen's channel: the switcher loads the group's channels and selects the one the navigation named.
        viewModel.initPlayback()
    }

    /**
     * Each player rebuild creates a new speed controller bound to the current player controller
     * and starts the speed check again.
     */
    override fun initPlayer() {
        super.initPlayer()
        playbackSpeedDecreaser = PlaybackSpeedController(viewModel, exoPlayerController, liveSeekHelper, sessionStore)
        startDecreasePlaybackSpeedTimer()
        showControlGlue()
    }

    /**
     * The check runs off the main thread and switches to Main itself for player calls; it runs in
     * the view model's scope, not the view's.
     */
    private fun startDecreasePlaybackSpeedTimer() {
        viewModel.viewModelScope.launch(Dispatchers.Default) { checkAvailabilityDecreaseSpeed() }
    }

    /**
     * Finishing is queued in the view model's scope instead of happening inline.
     */
    fun onLivePlaybackBackPressed() {
        viewModel.viewModelScope.launch { requireActivity().finish() }
    }

    /**
     * The promo result manager routes through this fragment from view creation until onDestroyView
     * clears it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val manager = promoPurchaseResultNavigationManager
        manager.startRouter = this
        manager.activityRouter = this
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * When a program ends, the view model plays the next one from the ended program and the live
     * state.
     */
    override fun onPlayCompleted(endedProgram: ProgramUiModel, state: LiveState) {
        viewModel.playNextProgram(endedProgram, state)
    }

    /**
     * Stops monitoring and drops the glue's back-reference before the base class destroys the
     * fragment.
     */
    override fun onDestroy() {
        disposables.clear()
        disposables.dispose()
        monitoringManager.stop()
        controlGlueFragment?.playbackFragment = null
        playerInfoViewRenderer.clear()
        super.onDestroy()
    }

    /**
     * Opens at most one payment dialog: an existing "PAYMENT_DIALOG" makes this a no-op. The
     * second argument becomes AssetData's package id; callers here pass a channel name or an empty
     * string.
     */
    fun openPaymentDialog(assetId: String, packageId: String) {
        if (childFragmentManager.findFragmentByTag("PAYMENT_DIALOG") as? PaymentDialogBase != null) {
            return
        }
        if (isSettingsOpened) {
            super.hideSettings()
        }
        val data = AssetData(assetId, packageId)
        subscriptionDialogRouter
        val dialog = PaymentDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("asset_data", data)
        bundle.putBoolean("should_show_sp_plus_bundle", true)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "PAYMENT_DIALOG")
    }

    /**
     * Routers are cleared and the banner plugin released before the base class tears down the
     * view.
     */
    override fun onDestroyView() {
        val manager = promoPurchaseResultNavigationManager
        manager.startRouter = null
        manager.activityRouter = null
        adFreeTierUpsellBannerControlsPlugin.release()
        super.onDestroyView()
    }

    /**
     * Only order results are routed, to the promo result manager; every other event is ignored
     * here.
     */
    override fun handleCustomAction(event: ActionEvent) {
        if (event !is SubscriptionEvent.OrderResult) {
            return
        }
        promoPurchaseResultNavigationManager.handleOrderResult(event, this)
    }

    /**
     * Reads the player speed on the main thread and pairs it with the matching listed step.
     * Example: 1.0 with 1.0 listed gives (1.0, step). An unlisted 1.1 gives (1.1, null). No
     * controller gives (null, null).
     */
    internal suspend fun providePlayerSpeedSpeedInSpeedList(): Pair<Float?, SpeedValue?> {
        val controller = playbackSpeedDecreaser ?: return Pair(null, null)
        val playerSpeed = withContext(Dispatchers.Main) { controller.currentSpeed() }
        // Exact float equality is used, so only a speed identical to a step's value matches.
        val value = speedValues.playbackSpeedValues.firstOrNull { playerSpeed != null && it.value == playerSpeed }
        return Pair(playerSpeed, value)
    }

    /**
     * The origin is set before the view model handles the digit, so the resulting play event is
     * attributed to number input.
     */
    override fun onNumberInput(inputNumber: Int) {
        lastPlayOriginHolder.origin = PlayEventOrigin.Player.ControlNumber
        stopPlaybackForAction()
        viewModel.onNumberInput(inputNumber)
    }

    /**
     * A different channel is switched through the activity's playback fragment and the controls
     * are hidden. Picking the channel already playing only shows the glue with default focus.
     */
    override fun onChannelSelected(channelItem: ChannelItem) {
        if (channelItem.uuid != viewModel.currentChannelId()) {
            val router = subscriptionDialogRouter
            // If the navigator's pendingData or the activity's playback fragment is null, no
            // switch happens, but the controls are still hidden.
            val action = SwitchChannelAction(channelItem)
            ((router as LivePlaybackNavigator).pendingData as ActivityHost?)?.let { host ->
                (host as LivePlaybackActivity).playbackFragment?.handleSwitchChannel(action)
            }
            updateControlsVisibility(false, KeepFocus)
            return
        }
        showControlGlue(DefaultFocus)
    }

    /**
     * Closes the grid when its upsell result arrives. Nothing happens when no grid is shown.
     */
    fun setUpsellResultListener() {
        if (!isEpgGridShown) {
            return
        }
        val dialog = fullScreenEpgDialog
        var fragmentManager: FragmentManager? = null
        // The container's child manager is looked up only when the dialog reference is null or
        // already has its binding.
        if (dialog == null || dialog.epgBinding != null) {
            val container = fullScreenEpgDialog?.childFragmentManager?.findFragmentById(R.id.container)
            fragmentManager = (container as? EpgGridContainerFragment)?.childFragmentManager
        }
        if (fragmentManager == null) {
            // The EPG grid content is not attached yet, retry on the next frame
            binding.playerView.post { setUpsellResultListener() }
            return
        }
        // Bound to the view lifecycle, so the listener goes away with the view; any result on this
        // key closes the grid.
        fragmentManager.setFragmentResultListener("cu_upsell_result_key", viewLifecycleOwner) { _, _ ->
            hideEpgGrid()
        }
    }

    /**
     * Behaves like onChannelNext: it switches forward and marks the origin as channel navigation.
     */
    override fun onChannelSwitchHandled() {
        val model = viewModel
        model.epgGridController.switchNext()
        model.lastPlayOriginHolder.origin = PlayEventOrigin.Player.ChannelNavigation
    }

    override fun onControlsShown() {
        logAdsTierButtonShown()
    }

    // The controls' timer hides the controls with the channel strip.
    override fun onControlGlueStateChanged(glueState: gluestate.ControlGlueState) {
        // The base class handles the state first. A hidden glue also hides the panels, unless
        // canUpdateControls blocks the call.
        super.onControlGlueStateChanged(glueState)
        if (glueState is gluestate.ControlGlueHidden) showPlayerControls(false, KeepFocus)
    }

    /**
     * Removes the catfish banner fragment, if any, restores focus to descendants and refocuses
     * visible controls. The reference is cleared in every case.
     */
    fun hidePaymentDialog() {
        catfishBannerFragment?.let { banner ->
            childFragmentManager.beginTransaction().remove(banner).commit()
            // Gives descendants focus again so the controls can take it.
            binding.rootContainer.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            focusControlsIfVisible()
        }
        catfishBannerFragment = null
    }

    override fun onPlaybackRetry() {
        showPlayerControls(true, ResetFocus)
    }

    /**
     * Completes the controls setup that handleChannelData deferred for an unpurchased channel,
     * then clears the pending channel.
     */
    override fun onControlsReady() {
        val channel = pendingChannel
        if (channel != null) {
            controlGlueFragment?.setupChannel(channel, viewModel.currentGroupId(), isEpgGridShown)
            pendingChannel = null
        }
    }

    fun showErrorStub(event: PlayActionEvent) {
        playerInfoViewRenderer.show(requireContext(), binding.playerView, event)
    }

    // The QR and payment result screens report their actions here, as the other screens' results do.
    override fun onAction(action: String, data: Bundle) = onFragmentAction(action, data)

    /**
     * Each action is confirmed by a boolean in its bundle. A false or missing flag makes that
     * action do nothing.
     */
    override fun onFragmentAction(action: String, data: Bundle) {
        when (action) {
            "no_available_subscriptions" -> {
                val router = subscriptionDialogRouter
                val title = getString(R.string.no_available_subscriptions_toast_title)
                val toastData = ToastNavigationData(title, toastType = ToastType.InformationType)
                (router as ToastRouter).showToast(ToastDestination(toastData))
            }
            "action_back_to_live" -> {
                if (data.getBoolean("back_to_live")) {
                    viewModel.backToLive()
                }
            }
            "action_back_to_main_menu" -> {
                if (data.getBoolean("action_back_to_main_menu")) {
                    requireActivity().finish()
                }
            }
            "update_data" -> {
                if (data.getBoolean("need_update_data")) {
                    viewModel.reloadChannels()
                }
            }
            "action_dialog_closed" -> handleReturnFromDialog()
            "action_order_purchased" -> {
                // A missing order id ends handling. An order needing a status check is checked;
                // any other order closes the banner and reloads channels.
                val orderId = data.getString("order_id") ?: return
                if (data.getBoolean("need_check_order_status")) {
                    viewModel.checkPurchasedOrder(orderId)
                    return
                }
                hidePaymentDialog()
                viewModel.reloadChannels()
            }
        }
    }

    /** Start over restarts the programme on air from its start (the view model's StartOverEvent, then playStartOver). */
    override fun handleControlAction(action: PlaybackControlAction) =
        if (action is app.player.buttons.action.StartOverClickAction) viewModel.restartProgram(isAdded, 0L) else onFragmentResultCallback(action)

    /**
     * Speed down selects normal speed. Speed up applies normal speed with -1L, marks the speed
     * changed and refreshes the speed buttons with false. Actions not listed are ignored.
     */
    override fun onFragmentResultCallback(item: ControlAction) {
        val defaultSpeed = PlaybackSpeedStep.NORMAL
        when (item) {
            is ShowEpgControlAction -> viewModel.onShowEpg()
            is FavoriteControlAction -> viewModel.toggleChannelFavorite(!item.isFavorite)
            is app.player.buttons.action.BackToLiveClickAction -> onFragmentAction("action_back_to_live", bundleOf("back_to_live" to item.isEnabled))
            is SpeedDownControlAction -> playbackSpeedDecreaser?.selectSpeed(defaultSpeed)
            is SpeedUpControlAction -> {
                playbackSpeedDecreaser?.applySpeed(-1L, defaultSpeed, true)
                val controls = controlGlueFragment
                if (controls != null) {
                    controls.isSpeedChanged = true
                }
                controls?.updateSpeedButtons(false)
            }
            is SettingsControlAction -> {
                // The hide timer is turned off while settings are open. The audio track controller
                // is passed only for virtual channels, and null otherwise.
                controlGlueTimerManager.setActive(false)
                var audioTrackPlugin: TvVirtualAudioTrackPlugin? = null
                val channel = viewModel.channelState.value?.channel
                if (channel != null && channel.isVirtual) {
                    audioTrackPlugin = tvVirtualAudioTrackPlugin
                }
                setSettingsOpened(true)
                val dialog = PlayerSettingsDialog()
                dialog.audioTrackController = audioTrackPlugin
                dialog.showDialog(childFragmentManager)
            }
            is AdsTierControlAction -> {
                (viewModel.analyticsManager as analytics2.AnalyticsLogger).logTierUpgradeOpen(TierPromotionState.ADS_TIER_BUTTON)
                // The ADS upsell is requested only when a channel uuid exists; the analytics event
                // is logged either way.
                viewModel.channelState.value?.channel?.uuid?.let {
                    viewModel.requestTierUpsell(it, TierUpsellCriteriaUi.ADS, null)
                }
                controlGlueTimerManager.setActive(false)
                controlGlueTimerManager.show(TierUpsellFocus)
            }
            is CloseTierUpsellControlAction -> {
                // Cancels the upsell jobs and empties the plugin's breaks before setting its
                // hidden state, then hides the buttons.
                viewModel.adFreeUpsellController.cancelJobs()
                val plugin = adFreeTierUpsellBannerControlsPlugin
                plugin.breaks = emptyList()
                plugin.lastBreak = null
                adFreeTierUpsellBannerControlsPlugin.appearanceState.value = HiddenTierUpsellState
                hideTierUpsellButtons()
            }
        }
    }

    /**
     * Shows the controls and both panels, then resumes the hide timer if it is paused or restarts
     * it otherwise. Playback itself is not touched here.
     */
    fun stopPlaybackForAction() {
        controlGlueFragment?.setControlsVisible(true)
        setTopPanelVisible(true)
        setBottomPanelVisible(true)
        if (controlGlueTimerManager.isPaused) {
            controlGlueTimerManager.resumeHideTimer()
            return
        }
        controlGlueTimerManager.restartHideTimer()
    }

    /**
     * Stops the hide timer so the controls stay up behind the login dialog.
     */
    fun showAnonymousLogin() {
        controlGlueTimerManager.stopHideTimer()
        val uuid = viewModel.currentChannelId()
        // With a current channel the restore intent names it, with an empty group id and empty
        // last field; without one the restore intent is null.
        val restoreIntent = if (uuid != null) RestoreIntent.LiveRestoreIntent(com.brimetec.domain.navigation.GroupId(""), AssetId(uuid), "") else null
        subscriptionDialogRouter
        val fragmentManager = childFragmentManager
        val navigatorType = LoginNavigatorType.Live
        val dialog = AnonymousAuthFragment()
        val bundle = Bundle()
        bundle.putParcelable("ket_navigation_type", navigatorType)
        bundle.putParcelable("key_navigation_restore_intent", restoreIntent)
        dialog.arguments = bundle
        dialog.show(fragmentManager, "ANONYMOUS_AUTH_FRAGMENT")
    }

    /**
     * Switches backward through the EPG grid controller and marks the origin as channel
     * navigation.
     */
    override fun onChannelPrevious() {
        val model = viewModel
        model.epgGridController.switchPrevious()
        model.lastPlayOriginHolder.origin = PlayEventOrigin.Player.ChannelNavigation
    }

    /**
     * Runs on every resume. It starts monitoring and sets up the controls for the current channel
     * again.
     */
    fun onResumed() {
        monitoringManager.start()
        val channel = viewModel.currentChannel()
        if (channel != null) {
            controlGlueFragment?.setupChannel(channel, viewModel.currentGroupId(), isEpgGridShown)
        }
    }

    /**
     * Without channel state the key is ignored. A purchased channel gets the base play/pause.
     */
    override fun handlePlayPauseAction(playPauseAction: PlayPauseControlAction) {
        val channelData = viewModel.currentChannelState() ?: return
        val channel = channelData.channel
        if (channelData.isPurchased) {
            super.handlePlayPauseAction(playPauseAction)
            return
        }
        // OTP-authenticated or anonymous users go to the payment dialog with the channel's name as
        // package id.
        if (profileManager.active.isOtpAuth() || !viewModel.authInMemoryStorage.isAuth()) {
            openPaymentDialog(channel.uuid, channel.name)
            return
        }
        val model: PlayerViewModel = viewModel
        val router = subscriptionDialogRouter
        // Otherwise the asset-type dialog opens only when the last event was a
        // HowToSubscribeEvent; any other event leaves the key without effect.
        val event = model.eventLiveData.value as? AccountErrorPlayActionEvent.HowToSubscribeEvent
        if (event != null) {
            (router as LivePlaybackNavigator).showAssetTypeDialog(event.assetType)
        }
    }

    /**
     * Shows or hides the glue's controls and both panels together, then applies the focus reason
     * either way.
     */
    fun updateControlsVisibility(show: Boolean, focus: showreasons.ShowReason) {
        // Captured before any change. showControlGlue runs only when a glue existed and reported
        // hidden; a missing glue yields null and skips it.
        val isShown = controlGlueFragment?.areControlsVisible()
        if (show) {
            controlGlueFragment?.setControlsVisible(true)
            setTopPanelVisible(true)
            setBottomPanelVisible(true)
            if (isShown == false) {
                showControlGlue()
            }
        } else {
            controlGlueFragment?.setControlsVisible(false)
            setTopPanelVisible(false)
            setBottomPanelVisible(false)
        }
        applyFocus(focus)
    }

    /**
     * Only the login-open mark is saved; onViewCreated restores it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("IS_LOGIN_OPENED", viewModel.isLoginOpened)
    }

    /**
     * Every call, whether loading starts or ends, scrolls the live channel grid to the top and
     * asks its view model to load channels, then sets the glue's loading state.
     */
    fun setChannelsLoading(isLoading: Boolean) {
        (playerContentFragment as? LivePlayerContentFragment)?.let {
            it.binding.gridRecycler.scrollToPosition(0)
        }
        (playerContentFragment as? LivePlayerContentFragment)?.let {
            (it.viewModel as LivePlayerContentViewModel).loadChannels()
        }
        controlGlueFragment?.setLoading(isLoading, true)
    }

    override fun onStart() {
        super.onStart()
        // The subtitle settings must have been set before onStart.
        val subtitleSettings = this.subtitleSettings
        val decorator = subtitleSettings.userPrefs as UserPrefsDecorator
        // Subtitles are switched off while the live player is visible and restored in onStop
        subtitleSettings.savedSubtitle = decorator.getUserDefaults().preferredSubtitleId
        decorator.saveUserDefaults(SettingType.SUBTITLE, "")
    }

    /**
     * No resize happens without a current channel or while the EPG dialog is resumed. Virtual
     * channels use the base sizing; others apply the channel's stream ratio.
     */
    override fun resizePlayerView(width: Int, height: Int) {
        val channel = viewModel.currentChannel() ?: return
        if (fullScreenEpgDialog?.isResumed == true) {
            return
        }
        if (channel.isVirtual) {
            super.resizePlayerView(width, height)
            return
        }
        applyStreamRatio(binding.playerView, channel.streamRatio, requireView())
    }

    override fun onStop() {
        // The location is saved before the base class stops, with position 0 when no player
        // exists.
        viewModel.currentChannelId()?.let { viewModel.lastLocationHandler.saveLocation(it, exoPlayerController.player?.currentPosition ?: 0L) }
        super.onStop()
        // Restores the subtitle saved in onStart; the cast requires that value to be a String.
        val subtitleSettings = this.subtitleSettings
        (subtitleSettings.userPrefs as UserPrefsDecorator)
                .saveUserDefaults(SettingType.SUBTITLE, subtitleSettings.savedSubtitle as String)
    }

    /**
     * A quality message requests a QUALITY upsell for the playing channel; an empty uuid skips it.
     */
    override fun onMessageReceived(quality: String) {
        val uuid = viewModel.currentChannelState()?.channel?.uuid ?: ""
        if (uuid.isNotEmpty()) {
            viewModel.requestTierUpsell(uuid, TierUpsellCriteriaUi.QUALITY, quality)
        }
    }

    override fun onCloseRequested() {
        requireActivity().finish()
    }

    /**
     * The observers and result listeners are wired before the base onViewCreated runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adFreeTierUpsellBannerControlsPlugin.lifecycleScope = lifecycleScope
        // A restored state brings back the login-open mark that onSaveInstanceState stored.
        if (savedInstanceState != null) {
            viewModel.isLoginOpened = savedInstanceState.getBoolean("IS_LOGIN_OPENED", false)
        }
        // The login dialog is posted to run after the view is laid out.
        if (requireArguments().getBoolean("KEY_NEED_LOGIN_TIPS_DIALOG")) {
            requireView().post { showAnonymousLogin() }
        }
        viewModel.suggestionEvents.observeFlowStartedOwner(viewLifecycleOwner, this::observeSuggestionEvent)
        viewModel.loadingState.asFlow().observeFlowStartedOwner(viewLifecycleOwner, this::handleProgressState)
        epgGridActionObserver.events.observeEvent(viewLifecycleOwner, this::handleFavoriteEvent)
        // Any payment flow result reloads the channels, whatever its bundle holds.
        childFragmentManager.setFragmentResultListener("payment_flow_result", viewLifecycleOwner) { _, _ ->
            viewModel.reloadChannels()
        }
        adFreeTierUpsellBannerControlsPlugin.appearanceEvents.observeFlow(
                viewLifecycleOwner,
                this::handleAdFreeTierUpsellBannerControlsPluginState
        )
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Replaces the additional content container with the live channel panel and adds it to the
     * back stack, so back pops it.
     */
    override fun createAdditionalContentFragment() {
        prepareChildFragments()
        val fragment: AbstractPlayerContentFragment<*> = LivePlayerContentFragment()
        // The panel gets a callbacks object bound to this fragment as its pending job.
        fragment.pendingJob = PlayerFragmentCallbacks(this)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.additionalContentFragmentContainer, fragment, null)
        transaction.addToBackStack("LivePlayerContentFragment")
        transaction.commit()
        playerContentFragment = fragment
    }

    override fun onMessage(message: String) {
        catfishBannerFragment?.close()
    }

    override fun onChannelSwitchDone() {
        val model = viewModel
        model.epgGridController.switchPrevious()
        model.lastPlayOriginHolder.origin = PlayEventOrigin.Player.ChannelNavigation
    }

    /**
     * The glue is configured before it is added. It receives the player host, click and seek
     * callbacks, the seek helper, the view model's fast-forward flag, and a back-reference that
     * onDestroy clears.
     */
    override fun createControlGlue(
            glueHost: PlayerGlueHost,
            actionCallbacks: PlayerFragmentCallbacks?,
            seekCallbacks: PlayerFragmentCallbacks
    ): LiveControlGlueFragment {
        prepareChildFragments()
        val fragment = LiveControlGlueFragment()
        fragment.playerWrapper = glueHost
        fragment.clickListener = actionCallbacks
        fragment.getButtonsLayout().isFastForwardEnabled = viewModel.isFastForwardEnabled
        fragment.playbackFragment = this
        fragment.glueHost = seekCallbacks
        fragment.liveSeekHelper = liveSeekHelper
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.controlGlue, fragment, null)
        transaction.addToBackStack("ControlGlueFragmentTag")
        transaction.commit()
        return fragment
    }

    override val playbackRouter: PlaybackRouterContract get() = subscriptionDialogRouter

    override fun onBackStackChanged() {
        childFragmentManager.backStackEntryCount
    }

    override fun getAnalyticDialog(): AnalyticDialogModel =
        AnalyticDialogModel(AnalyticDialogType.PlayerDialog, "LivePlaybackFragment")

    /**
     * Publishes every key to the view model's holder first; the interceptor's answer is returned
     * as consumed or not.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        val model: PlayerViewModel = viewModel
        model.remotePlaybackControlButtonTypeClickHolder.publish(KeyPressEvent(event))
        return provideHotKeyInterceptor().handleKeyEvent(event)
    }

    /**
     * Ignored while canUpdateControls is false.
     */
    override fun showPlayerControls(show: Boolean, focus: showreasons.ShowReason) {
        if (!canUpdateControls) {
            return
        }
        // Exceptions from the visibility update are swallowed.
        runCatching { updateControlsVisibility(show, focus) }
    }

    /**
     * Retrying goes back to the live point.
     */
    override fun onRetry() {
        viewModel.backToLive()
    }

    /**
     * A confirmed PIN stores an empty subscription action in the product repository.
     */
    override fun onPinCodeConfirmed() {
        viewModel.productRepository.saveSubscriptionAction(SubscriptionEvent.EmptyEvent)
    }

    override fun onPromoPurchased(promoOrderId: String, typeName: String) {
        onCatfishBannerClosed()
    }

    /**
     * True only when the glue container is VISIBLE and the glue reports its controls shown.
     */
    override fun isControlsVisible(): Boolean {
        val controlGlue = binding.controlGlue
        if (controlGlue.visibility == View.VISIBLE) {
            if (controlGlueFragment?.areControlsVisible() ?: false) {
                return true
            }
        }
        return false
    }

    /**
     * Registers two result listeners through the navigator's result host, which onCreate sets to
     * this fragment, so both go to setChildFragmentResultListener on the child manager.
     */
    override fun setupViewModel() {
        val router = subscriptionDialogRouter
        (router as LivePlaybackNavigator).resultHost?.let { host ->
            (host as ChildResultListenerHost).setChildFragmentResultListener("CALLBACK_SENT_RESULT") { _, bundle ->
                val data =
                        if (Build.VERSION.SDK_INT >= 34) {
                            bundle.getParcelable("navigation_tips_type", ToastNavigationData::class.java)
                        } else {
                            bundle.getParcelable("navigation_tips_type") as? ToastNavigationData
                        }
                // Tips data goes to the activity's holder and is shown in the tips container.
                // Either way the child back stack is popped.
                if (data != null) {
                    (requireActivity() as LivePlaybackActivity).tipsDataHolder.data = data
                    subscriptionDialogRouter
                    BaseNavigator.showToastDialog(childFragmentManager, R.id.playbackTipsContainer)
                }
                childFragmentManager.popBackStack()
                // With a pending dialog asset, playback restarts and visible controls take focus
                // at once; otherwise focusing is queued on the main dispatcher.
                if (viewModel.pendingDialogAssetId.isNotBlank()) {
                    viewModel.restartPlayback()
                    focusControlsIfVisible()
                } else {
                    lifecycleScope.launch(Dispatchers.Main) { focusControlsIfVisible() }
                }
            }
        }
        // Closing a subscription screen restarts playback, as any dialog return does.
        val closeRouter = subscriptionDialogRouter
        (closeRouter as LivePlaybackNavigator).resultHost?.let { host ->
            (host as ChildResultListenerHost).setChildFragmentResultListener(
                    "SUBSCRIPTION_FRAGMENT_CALLBACK_CLOSE_RESULT"
            ) { _, _ ->
                handleReturnFromDialog()
            }
        }
    }

    /**
     * Listeners are owned by this fragment's lifecycle, not its view's.
     */
    override fun setChildFragmentResultListener(requestKey: String, listener: androidx.fragment.app.FragmentResultListener) {
        childFragmentManager.setFragmentResultListener(requestKey, this, listener)
    }

    /**
     * The flag is read before opening payment dialogs and when logging the ads-tier button view.
     */
    override fun setSettingsOpened(isOpened: Boolean) {
        isSettingsOpened = isOpened
    }

    /**
     * A zero flag value kept as a constant on the class.
     */
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
