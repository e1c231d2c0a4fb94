/*
 * Connects an injected player controller to a fragment's views and lifecycle. It turns view-model
 * events, failures, remote keys and dialog results into player, control-glue and navigation
 * actions. onCreate registers plugins and sets up the view model. onViewCreated wires the LiveData
 * observers, the video-size listener and subtitle styling. Each onStart builds the control glue,
 * timer and subscriptions through initPlayer, and the matching onStop tears them down through
 * releasePlayer, so each start owns one set. ControlGlueTimerManager events flow into
 * onControlGlueStateChanged, which moves the additional-content fragment between preview and
 * hidden, while subclasses supply the view model, routers, glue factory and media handlers.
 */
package com.selletix.presentation.tv.playback.ui.base.player

import ads.AdBannerLoader
import analytics2.AnalyticsTracker
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer as Player
import androidx.media3.ui.CaptionStyleCompat
import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment
import com.lordeLio.dto.assets.TvEpisode
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.core.xml.base.event.SecurityActionEvent
import com.selletix.presentation.tv.core.xml.transferred.base.player.MediaPlayerAdapter as LeanbackPlayerAdapter
import com.selletix.presentation.tv.core.xml.transferred.navigation.playback.SubscriptionDialogRouterContract
import com.selletix.presentation.tv.core.xml.transferred.player.settings.PlayerSettingApplierPlugin
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController as HomeMenuNavigator
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.InfoDialog
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.SuggestionPromoDialog
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.AbstractPlayerContentFragment
import sz.ControlGlueEvent
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.ControlGlueViewModel
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment
import com.selletix.presentation.tv.playback.controls.vod.VideoPlaybackControlGlueFragment
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackHelper
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import com.selletix.presentation.tv.playback.ui.live.playback.LivePlaybackDelegate
import com.selletix.presentation.tv.playback.ui.vod.subtitle.SubtitleViewPosition
import com.ixdezo.tv.util.extension.observeEvent as observeEvents
import com.ixdezo.android.domain.exception.DrmError
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.tv.ui.filters.result.FilterDialogResultFragment
import app.connection.ConnectionMonitor as ConnectivityChecker
import contentstate.ContentHidden
import contentstate.ContentOpened
import contentstate.ContentPreview
import controlactions.PauseRequested
import controlactions.PlayPauseAction
import controlactions.PlayRequested
import controlactions.PlaybackControlAction
import databinding.FragmentPlaybackBinding
import databinding.FragmentPlaybackSettingsContainerBinding
import delegates.AutoClearedValue
import app.error.dialog.ErrorDialogConfig as InfoDialogArgs
import errors.ErrorHandler
import settings.SettingsAction as ActionEvent
import app.access.FreeAccessRepository as FeatureProvider
import fragments.FragmentProvider as AppFragmentsCreationDelegate
import glue.ContentFocus
import glue.ControlGlueFocus
import glue.ControlGlueType
import glue.DefaultFocus
import glue.KeyFocus
import glue.LiveControlGlue
import glue.NoControlGlue
import glue.PlaybackFocus
import glue.VodControlGlue
import gluestate.ControlGlueHidden
import gluestate.ControlGlueShown
import gluestate.ControlGlueState
import dispatch.SelectionCallbacks as FragmentNavigationHost
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import app.ui.keys2.PlaybackKeyListener as KeyEventListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.player.buttons.EpgButton as ChannelListControlItem
import app.player.buttons.FavoritesButton as FavoriteControlItem
import timber.log.Timber as Logger
import tv.login.LoginDialog as LoginDialogFragment
import app.media.item.ExoPlayableInfo as PlayerMediaInfo
import overlay.OverlayFragment
import parental.ParentalControlVisibility as ParentalControlManager
import app.player.callbacks.PlaybackItemDispatcher as PlaybackControlGlueListener
import playbackevents.RetryPlayableInfo
import playbackevents.RetryPlaying
import player.controller.PlaybackController as ExoPlayerController
import playerevents.VideoSizeChangedEvent
import app.playback6.PlaybackBridge as PlayerInfoMapper
import playeritems.PlayerItem
import playevents.ShowToastEvent
import app.player.plugin.PlaybackPlugin as PlayerPlugin
import app.player.plugin.PlayerPluginRegistry as PlayerPluginManager
import presets.PresetsMapping
import profile.ProfileProvider
import dialogresult.DialogResultListener
import auth.UnauthorizedListener
import showreasons.DefaultShowReason
import showreasons.KeyShowReason
import showreasons.PlaybackShowReason
import statistics.PlaybackStatistics
import app.media.MediaComponentFactory as SubtitleViewDecorator
import timer.PlaybackTimer
import events.ToastEvent
import tv.oneplusone.player.core.error.PlayerError
import app.playback.error.IdleState
import app.playback.error.PlayerState
import tv.oneplusone.player.debug.panel.DebugPlayerView
import tv.oneplusone.player.debug.panel.PlayerDebugCollector
import tv.oneplusone.tv.core.navigation.api.PlaybackRouterContract
import app.tvplatform.gone
import app.tvplatform.setVisible
import app.tvplatform.setVisibleOrInvisible
import app.tvplatform.visible

/**
 * The child fragment manager hosts the dialogs, side bar and control glue. Subclasses fill in the
 * abstract members at the bottom, and the live screen is singled out by type checks against
 * LivePlaybackFragment.
 */
abstract class AbstractPlaybackFragment<VM : BasePlayerViewModel, P : AbstractControlGlueFragment<out ControlGlueViewModel>> :
    BaseAnalyticsDialogFragment(), KeyEventListener, FragmentNavigationHost, View.OnKeyListener, DialogResultListener {

    @Inject
    lateinit var exoPlayerController: ExoPlayerController

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    var playbackReady = false

    @Inject
    lateinit var playbackStatistics: PlaybackStatistics

    @Inject
    lateinit var playerInfoMapper: PlayerInfoMapper

    @Inject
    lateinit var featureProvider: FeatureProvider

    @Inject
    lateinit var connectivityChecker: ConnectivityChecker

    @Inject
    lateinit var playerDebugCollector: PlayerDebugCollector

    @Inject
    lateinit var controlGlueTimerManager: ControlGlueTimerManager

    @Inject
    lateinit var appFragmentsCreationDelegate: AppFragmentsCreationDelegate

    @Inject
    lateinit var unauthorizedListener: UnauthorizedListener

    @Inject
    lateinit var profileProvider: ProfileProvider

    @Inject
    lateinit var subtitleViewDecorator: SubtitleViewDecorator

    @Inject
    lateinit var livePlaybackDelegate: LivePlaybackDelegate

    @Inject
    lateinit var settingApplierPlugin: PlayerSettingApplierPlugin

    @Inject
    lateinit var pluginManager: PlayerPluginManager

    @Inject
    lateinit var adBannerLoader: AdBannerLoader

    @Inject
    lateinit var playbackTimer: PlaybackTimer

    @Inject
    lateinit var homeMenuNavigator: HomeMenuNavigator

    @Inject
    lateinit var livePlaybackHelper: LivePlaybackHelper

    @Inject
    lateinit var parentalControlManager: ParentalControlManager

    /**
     * Set in onCreateView; every method that touches views relies on it, so none of them may run
     * before the view exists.
     */
    lateinit var binding: FragmentPlaybackBinding
    lateinit var fragmentPlaybackSettingsContainer: FragmentPlaybackSettingsContainerBinding
    /**
     * Non-null only while the connection error is on screen. handleFailure and hideErrorView use
     * it as the flag for that state.
     */
    var errorView: ComposeView? = null
    /**
     * Holds the promo dialog once shown, so later promo suggestions do not stack a second one.
     */
    var suggestionPromoDialog: SuggestionPromoDialog? = null
    var presetsMapping: PresetsMapping? = null
    var debugPlayerView: DebugPlayerView? = null
    /**
     * Replaced by each initPlayer and removed from the child manager in releasePlayer. It is null
     * before the first onStart and after onDestroy, so callers go through safe calls.
     */
    var controlGlueFragment: P? = null
    var playerContentFragment: AbstractPlayerContentFragment<*>? = null
    var isPlayerReady = false
    /**
     * Same instance as the glue's hideTimer; onStop cancels it.
     */
    var controlsHideTimer: PlaybackTimer? = null
    /**
     * Created in onStart before initPlayer reads it, and set back to null in onStop.
     */
    var controlGlueListener: PlaybackControlGlueListener? = null
    open var sideBarVisible: Boolean = false
    /**
     * Holds the player-state subscription. releasePlayer clears it, so the next start can reuse
     * the same container.
     */
    val compositeDisposable = CompositeDisposable()
    private var playableInfoJob: Job? = null
    private var debugViewJob: Job? = null
    /**
     * Kept as one stored lambda so onDestroyView can unsubscribe exactly the instance
     * onViewCreated subscribed.
     */
    val videoSizeListener: (VideoSizeChangedEvent) -> Unit = { event ->
        resizePlayerView(event.width, event.height)
    }

    var backPressedCallback: OnBackPressedCallback by AutoClearedValue()

    /**
     * Maps the three known show reasons to focus targets. Any other ShowReason throws
     * NoWhenBranchMatchedException, so a new reason must be mapped here before toggleControlGlue
     * receives it.
     */
    fun toControlGlueFocus(reason: showreasons.ShowReason): ControlGlueFocus =
        when (reason) {
            PlaybackShowReason -> PlaybackFocus
            DefaultShowReason -> DefaultFocus
            KeyShowReason -> KeyFocus
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Live screens return at once, and nothing changes while additional content is open. If the
     * subclass wants content focused, the VOD glue is hidden and the timer manager shows it with
     * ContentFocus. Otherwise the VOD glue is made visible without forcing additional content.
     */
    fun showVodControlsIfNeeded() {
        if (this is LivePlaybackFragment) {
            return
        }
        if (!isAdditionalContentOpened()) {
            val focusContent = shouldFocusContent()
            setControlGlueVisibility(VodControlGlue, !focusContent, false)
            if (focusContent) {
                showControlGlue(ContentFocus, VodControlGlue)
            }
        }
    }

    /**
     * The control glue tells the screen once its controls are set up; the VOD screens then show
     * them.
     */
    open fun onControlsCreated() {
        showVodControlsIfNeeded()
    }

    /**
     * A channel picked in the player's content grid: the live screen switches to it; other
     * screens play no channels.
     */
    fun playChannel(channel: app.state3.SelectedChannel) {
        (this as? LivePlaybackFragment)?.viewModel?.switchToChannel(channel.id, channel.groupId)
    }

    /**
     * Looks the dialog up by tag in this fragment's child manager; when none is there, nothing
     * happens.
     */
    fun dismissLoginDialog() {
        val loginDialog = childFragmentManager.findFragmentByTag("LOGIN_DIALOG") as? LoginDialogFragment
        loginDialog?.close()
    }

    /**
     * Counts every child fragment that is not an overlay. onSideBarBackPressed uses the count to
     * tell a nested side-bar page from the last one.
     */
    fun getSideBarFragmentsCount(): Int = childFragmentManager.fragments.count { it !is OverlayFragment }

    override fun onLeftKey() {}

    /**
     * Shows the controls for a key press, then calls hideControlSafely only when the glue's
     * controls already hold focus. onDownKey does the opposite check.
     */
    override fun onUpKey() {
        showPlayerControls(true, KeyShowReason)
        val glue = controlGlueFragment
        if (glue != null && glue.isControlsFocused()) {
            controlGlueFragment?.hideControlSafely()
        }
    }

    // Results of the dialogs opened from this screen
    override fun onDialogResult(action: String, data: Bundle) {
        // Keys must match, character for character, the resultOkKey and resultCancelKey strings
        // passed in handlePlayAction and the PIN result key; unknown keys are ignored. Both OK
        // keys for the server-error dialogs retry through the view model, and cancel keys either
        // go back or finish the activity.
        when (action) {
            "geoResultOk" -> {
                val hostActivity = requireActivity()
                val lifecycleActivity = requireActivity()
                // The observer is added before finish(), so home opens only once the activity is
                // actually destroyed. The same activity is handed to the router.
                lifecycleActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        playbackRouter.openHome(lifecycleActivity)
                    }
                })
                hostActivity.finish()
            }
            "result_ok" -> viewModel.retry()
            "switch_channel_result_ok " -> viewModel.retry()
            "pin_code_cancelled" -> requireActivity().onBackPressedDispatcher.onBackPressed()
            "geoResultCancel" -> requireActivity().finish()
            "result_cancel" -> requireActivity().onBackPressedDispatcher.onBackPressed()
            "switch_channel_result_canceled" -> {
                // Cancelling the channel-switch dialog only drops the channel that was waiting to
                // be switched to; playback is left as is.
                viewModel.channelSwitchState.pendingChannel = null
            }
            "pin_code_confirmed" -> onPinCodeConfirmed()
        }
    }

    override fun onRightKey() {}

    open fun getCustomPlugins(): List<PlayerPlugin> = emptyList()

    /**
     * Handles each value posted on eventLiveData, and is called from the observer in
     * initBaseLiveData.
     */
    fun handlePlayAction(action: ActionEvent) {
        // The two retry actions are checked before the when and return early. RetryPlayableInfo
        // reloads everything through the view model, while RetryPlaying reuses the playable info
        // carried in the action.
        if (action is RetryPlayableInfo) {
            Logger.d("actions -> RetryPlayableInfo")
            viewModel.restartPlayback()
            return
        }
        if (action is RetryPlaying) {
            Logger.d("actions -> RetryPlaying")
            // The mapped source is copied with the action's start position converted to whole
            // seconds, so the stream resumes at that point instead of the start.
            exoPlayerController.selectStream(
                playerInfoMapper.toPlaybackSource(action.playableInfo).copy(fromPositionSec = action.startPosition.toInt())
            )
            return
        }
        when (action) {
            is AccountErrorPlayActionEvent.SuggestionEvent -> {
                if (!action.isPromo) {
                    playbackRouter.openSuggestion(action.assetId)
                    return
                }
                // Non-promo suggestions open a screen through the router, while promo ones open
                // this dialog with this fragment as target.
                if (suggestionPromoDialog == null) {
                    val dialog = SuggestionPromoDialog()
                    dialog.setTargetFragment(this, 2)
                    dialog.show(childFragmentManager, InfoDialog::class.toString())
                    suggestionPromoDialog = dialog
                }
            }
            is AccountErrorPlayActionEvent.HowToSubscribeEvent ->
                playbackRouter.showAssetTypeDialog(action.assetType)
            is AccountErrorPlayActionEvent.AccountBlockedEvent ->
                playbackRouter.openAccountBlocked(action.balance, this)
            is PlayActionEvent.StreamLimitEvent -> {
                playbackRouter.openStreamLimitScreen()
                // Clearing the value stops LiveData from handing this event again to the observer
                // added for a new view; that observer skips nulls.
                viewModel.eventLiveData.value = null
            }
            is PlayActionEvent.ProblemWhenLoadingNextChannelEvent -> {
                // The dialog's OK and cancel come back through onDialogResult under the
                // switch_channel keys, which retry or drop the pending channel.
                val router = subscriptionDialogRouter
                val title = requireContext().getString(R.string.popup_server_error_title)
                val button = requireContext().getString(R.string.popup_server_error_btn)
                router.showInfoDialog(
                    this,
                    InfoDialogArgs(title = title, mainButtonText = button, resultOkKey = "switch_channel_result_ok ", resultCancelKey = "switch_channel_result_canceled")
                )
            }
            is PlayActionEvent.GeoBlockingEvent -> {
                // OK finishes the activity and opens home after it is destroyed, while cancel only
                // finishes it.
                val router = subscriptionDialogRouter
                val title = requireContext().getString(R.string.popup_geo_error_title)
                val button = requireContext().getString(R.string.info_dialog_btn_home)
                router.showInfoDialog(this, InfoDialogArgs(title = title, mainButtonText = button, resultOkKey = "geoResultOk", resultCancelKey = "geoResultCancel"))
                viewModel.eventLiveData.value = null
            }
            is ShowToastEvent -> showToast(action.message)
            is PlayActionEvent.AskPinCodeEvent ->
                subscriptionDialogRouter.showFragmentDialog(childFragmentManager, this)
            is PlayActionEvent.CloseEvent -> activity?.finish()
            is PlayActionEvent.RetryPlaybackEvent -> hideErrorView()
            else -> {}
        }
    }

    override fun onBackKey(): Boolean = false

    /**
     * Subclasses may override and call this for the shared cases. Anything not matched goes to the
     * error handler.
     */
    open fun handleFailure(throwable: Throwable) {
        Logger.d("fragment received failure -> $throwable")
        when (throwable) {
            is General.NoDataError -> {
                // Missing data after a reconnect is reported and then ends the activity.
                errorHandler.handleError(requireContext(), throwable)
                Logger.tag("PlayerErrorFlow")
                Logger.e("network has been restored bun playback data somehow is absent")
                activity?.finish()
            }
            is PlayerError.SessionExpired -> {
                Logger.tag("PlayerErrorFlow")
                Logger.e("Session is expired!")
                errorHandler.handleError(requireContext(), throwable)
                // Restarts playback a limited number of times before the session is reset
                if (!viewModel.reserveSessionExpiredRetry()) {
                    // Once the retry budget is spent, the view model is marked as having a retry
                    // pending and the unauthorized handler is told, instead of restarting playback
                    // here.
                    viewModel.isRetryPending = true
                    unauthorizedListener.onUnauthorized()
                    return
                }
                viewModel.restartPlayback()
            }
            is PlayerError.LostConnection -> {
                // Only the first LostConnection builds the Compose error. Later ones do nothing
                // while errorView is set, and hideErrorView resets it.
                if (errorView == null) {
                    val errorContainer = binding.errorViewContainer
                    binding.rootBackground.visible()
                    binding.errorViewContainer.visible()
                    // A 250 ms AutoTransition with a fast-out-slow-in interpolator animates the
                    // content change under playbackRoot. hideErrorView uses the same settings.
                    val transition: androidx.transition.TransitionSet = androidx.transition.AutoTransition()
                    transition.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                    transition.duration = 250L
                    androidx.transition.TransitionManager.beginDelayedTransition(binding.playbackRoot, transition)
                    errorContainer.setContent {
                        // Retry from the error UI restarts playback; the error view itself is
                        // removed through hideErrorView, which RetryPlaybackEvent reaches.
                        PlayerConnectionError(error = throwable, onRetry = { viewModel.restartPlayback() })
                    }
                    errorView = errorContainer
                }
            }
            is General.ServerError -> subscriptionDialogRouter.showSubscriptionDialog(this)
            is DrmError.Wildfire -> handleDrmError(throwable)
            is PlayerError.Drm -> handleDrmError(throwable.playerError)
            else -> errorHandler.handleError(requireContext(), throwable)
        }
    }

    fun showProgress(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    /**
     * Does nothing while no error is shown. Otherwise it hides the background and container with
     * the 250 ms transition and clears errorView, so the next LostConnection can rebuild it.
     */
    fun hideErrorView() {
        if (errorView == null) {
            return
        }
        binding.rootBackground.gone()
        val transition: androidx.transition.TransitionSet = androidx.transition.AutoTransition()
        transition.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
        transition.duration = 250L
        androidx.transition.TransitionManager.beginDelayedTransition(binding.errorViewContainer, transition)
        binding.errorViewContainer.gone()
        errorView = null
    }

    /**
     * Only acts while the side bar is open. With two or more non-overlay child fragments, one back
     * press pops a single entry; with one or none, it closes the whole "sideBarStack" entry and
     * its children and marks the side bar closed.
     */
    open fun onSideBarBackPressed() {
        if (!sideBarVisible) {
            return
        }
        if (getSideBarFragmentsCount() > 1) {
            childFragmentManager.popBackStack()
            return
        }
        sideBarVisible = false
        childFragmentManager.popBackStack("sideBarStack", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The PIN screen (AskPinCodeEvent) confirms through a fragment result on this host's child manager.
        setResultListener("pin_code_confirmed") { action, data -> onDialogResult(action, data) }
        // The view model observes the fragment lifecycle, not the view's, so it follows onCreate
        // through onDestroy.
        lifecycle.addObserver(viewModel)
        for (plugin in getCustomPlugins()) {
            Logger.d("registerCustomPlugin ${plugin.name}")
            pluginManager.registerPlugin(plugin)
        }
        // The settings applier applies the stored player settings (and each new choice) to this screen's player.
        pluginManager.registerPlugin(settingApplierPlugin)
        // setupViewModel runs after every plugin is registered and before the first event is
        // posted.
        setupViewModel()
        // The remote-config value must be a Boolean, or this cast throws. The event is posted
        // before any view exists, and LiveData hands it to the view observers as the latest value
        // once they start.
        val screenCaptureProtection =
            viewModel.remoteConfig.getValue("feature_screen_capture_protection", Boolean::class) as Boolean
        viewModel.eventLiveData.value = SecurityActionEvent.ScreenSecurityChangedEvent(screenCaptureProtection)
    }

    /**
     * Called from each onStart and undone by releasePlayer in onStop. It needs the view, because
     * binding and viewLifecycleOwner are used, and it needs controlGlueListener to have been set
     * by onStart first.
     */
    open fun initPlayer() {
        Logger.d("initPlayer")
        exoPlayerController.attachPlayer(binding.playerView)
        // Collection is bound to the view lifecycle and cancelled in releasePlayer, so each start
        // has one collector.
        playableInfoJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.playableInfo.collect { onPlayableInfoLoaded(it) }
        }
        // The controller's player must be an ExoPlayer, or the cast throws; the adapter wraps it
        // for the glue.
        val player = exoPlayerController.player as Player
        val context = requireContext()
        // Each start builds a new glue, which replaces the one releasePlayer removed from the
        // child manager. The first listener is the one from onStart, and the second is a fresh
        // one.
        val glue = createControlGlue(
            LeanbackPlayerAdapter(context, player),
            controlGlueListener,
            PlaybackControlGlueListener(this)
        )
        // Each tick of the timer pushes the controller's current position, in seconds, to the view
        // model. The same instance becomes the glue's hideTimer and is kept in controlsHideTimer
        // so onStop can cancel it.
        val timer = PlaybackTimer { viewModel.updatePlaybackPosition(exoPlayerController.getCurrentPositionSeconds()) }
        controlsHideTimer = timer
        glue.hideTimer = timer
        controlGlueFragment = glue
        observeDebugPlayerView()
        subscribeToPlayerState()
    }

    private fun observeDebugPlayerView() {
        // This uses the fragment lifecycle; the coroutine is launched on every initPlayer call and
        // cancelled in releasePlayer.
        debugViewJob = lifecycleScope.launch {
            playerDebugCollector.isVisible.collect { visible ->
                binding.playerDebugViewContainer.setVisible(visible)
            }
        }
    }

    /**
     * The cast requires a BehaviorSubject, which sends the current state straight away on
     * subscribe. Errors are only logged and end the stream. The disposable lives in
     * compositeDisposable until releasePlayer clears it.
     */
    private fun subscribeToPlayerState() {
        (exoPlayerController.stateSubject as io.reactivex.subjects.BehaviorSubject<PlayerState>)
            .subscribeBy(
                onError = { error -> Logger.e(error.toString()) },
                onNext = ::handlePlayerStatusState
            )
            .addTo(compositeDisposable)
    }

    private fun handlePlayerStatusState(state: PlayerState) {
        onPlayerStateChanged(state)
    }

    /**
     * Called before onViewCreated, so binding is ready for every later callback.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlaybackBinding.inflate(layoutInflater)
        fragmentPlaybackSettingsContainer =
            FragmentPlaybackSettingsContainerBinding.inflate(inflater, container, false)
        // The settings container is inflated without being attached and then added as the root's
        // last child, so it draws over the children laid out before it.
        binding.root.addView(fragmentPlaybackSettingsContainer.root)
        // The root takes focus and uses this fragment as its key listener, so remote keys arrive
        // here when no control holds focus; applyFocus moves focus back here.
        binding.root.apply {
            setOnKeyListener(this@AbstractPlaybackFragment)
            isFocusableInTouchMode = true
            requestFocus()
        }
        return binding.root
    }

    /**
     * False when there is no content fragment, or when its state is anything but ContentOpened, a
     * null value included.
     */
    fun isAdditionalContentOpened(): Boolean {
        val contentState = playerContentFragment?.let { it.getContentViewModel().contentState.value }
        return contentState == ContentOpened
    }

    override fun onCenterKey() {
        showPlayerControls(true, KeyShowReason)
        controlGlueFragment?.hideControlSafely()
    }

    /**
     * Undoes onCreate's plugin registration, then drops the glue and content fragment references
     * and resets the debug collector before super.
     */
    override fun onDestroy() {
        for (plugin in getCustomPlugins()) {
            Logger.d("unRegisterCustomPlugin ${plugin.name}")
            pluginManager.unregisterPlugin(plugin)
        }
        pluginManager.unregisterPlugin(settingApplierPlugin)
        // The applier's scope and settings collection end with the screen that registered it.
        (exoPlayerController.player as? app.player2.ExoPlayerWrapper)?.let { settingApplierPlugin.onDetachFromPlayer(it) }
        playerContentFragment = null
        controlGlueFragment = null
        playerDebugCollector.reset()
        super.onDestroy()
    }

    open fun shouldFocusContent(): Boolean = false

    open fun isPlayerSeekable(): Boolean = true

    open fun onFragmentAction(action: String, data: Bundle) {}

    open fun createAdditionalContentFragment() {}

    /**
     * Adds the dialog without a container id and pushes it on the back stack under its tag, so a
     * back press pops it.
     */
    final override fun showSelectionDialog(dialog: dialog.BaseDialogFragment, tag: String, typeTransaction: com.google.android.gms.internal.measurement.x4_2) {
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(dialog, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Undoes onViewCreated's screen-on flag, watch-time tracking and video-size subscription
     * before the view goes away.
     */
    override fun onDestroyView() {
        view?.keepScreenOn = false
        viewModel.watchTimeTracker.stop()
        exoPlayerController.eventBus.unsubscribe(videoSizeListener)
        playerContentFragment?.pendingJob = null
        super.onDestroyView()
    }

    /**
     * The dialogs this host shows go into its child fragment manager, so their results are
     * listened for there, for as long as this fragment lives.
     */
    override fun setResultListener(key: String, callback: androidx.fragment.app.FragmentResultListener) {
        childFragmentManager.setFragmentResultListener(key, this, callback)
    }

    override fun onNumberKey(number: Int) {}

    open fun onItemSelected(item: PlayerItem) {}

    override fun onRewindKey() {}

    open fun onPlaybackFinished() {}

    override fun onChannelUpKey() {}

    final override fun showFilterResults(fragment: FilterDialogResultFragment) {}

    open fun canPlayNextEpisode(episode: TvEpisode): Boolean = true

    override fun onPlayKey() {}

    /**
     * Pause and play go through the glue. On play, the progress bar is shown only when the player
     * is idle and retryPlayback returns false; the && means retryPlayback is called only when
     * idle.
     */
    open fun handlePlayPauseAction(playPauseAction: PlayPauseAction) {
        when (playPauseAction) {
            PauseRequested -> controlGlueFragment?.pausePlayback()
            PlayRequested -> {
                controlGlueFragment?.startPlayback()
                if (exoPlayerController.currentState is IdleState && !viewModel.retryPlayback()) {
                    showProgress(true)
                }
            }
        }
    }

    open fun openAssetDetails(data: GridAssetDetailNavigationData) {}

    /**
     * Plays an episode picked in the player's episode list; true when the player took it. Only
     * the VOD player plays episodes.
     */
    open fun playEpisode(episode: TvEpisode): Boolean = false

    /**
     * The order matters. The settings target and listener are set first because initPlayer reads
     * the listener, and the onPlayerInitialized hook runs only after the glue and subscriptions
     * exist.
     */
    override fun onStart() {
        super.onStart()
        settingApplierPlugin.settingsTarget = viewModel
        controlGlueListener = PlaybackControlGlueListener(this)
        initPlayer()
        onPlayerInitialized()
    }

    // Fits the player view into the root view keeping the video aspect ratio
    open fun resizePlayerView(videoWidth: Int, videoHeight: Int) {
        // Sizes the view to the largest box of the video's aspect ratio that fits the root. Zero
        // width or height, as reported before a real size is known, leaves the layout untouched.
        val playerView = binding.playerView
        val rootView = requireView()
        if (videoWidth != 0 && videoHeight != 0) {
            val width = rootView.width
            val height = rootView.height
            val layoutParams = playerView.layoutParams
            // Cross-multiplying avoids fractions. For a 1920x1080 root and 640x480 video, 921600 >
            // 691200, so the height becomes 1080 and the width 691200/480 = 1440. For a 1280x720
            // video both products are 1382400, so the width becomes 1920 and the height 1080.
            val scaledWidth = width * videoHeight
            val scaledHeight = videoWidth * height
            if (scaledWidth > scaledHeight) {
                layoutParams.height = height
                layoutParams.width = scaledHeight / videoHeight
            } else {
                layoutParams.width = width
                layoutParams.height = scaledWidth / videoWidth
            }
            playerView.layoutParams = layoutParams
        }
    }

    /**
     * Mirrors onStart: releasePlayer runs after super.onStop, the listener is dropped, and the
     * timer stops ticking position updates.
     */
    override fun onStop() {
        super.onStop()
        settingApplierPlugin.settingsTarget = null
        releasePlayer()
        controlGlueListener = null
        controlsHideTimer?.cancel()
    }

    open fun onAudioTrackSelected(language: String) {}

    override fun onPauseKey() {}

    override fun onChannelDownKey() {}

    /**
     * The video-size listener is subscribed here and unsubscribed in onDestroyView. Base observers
     * come before the subclass's, and additional content is created before subtitles are styled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exoPlayerController.eventBus.subscribe(VideoSizeChangedEvent::class, videoSizeListener)
        initBaseLiveData()
        // Tied to viewLifecycleOwner, so the listener goes away with the view and is registered
        // again for the next one.
        childFragmentManager.setFragmentResultListener("quality_upsell_result_key", viewLifecycleOwner) { _, result ->
            viewModel.onQualityUpsellResult(result)
        }
        // Starts a collector tied to the view lifecycle.
        holdPlaybackWhileParentalControlIsShown()
        view.keepScreenOn = true
        viewModel.watchTimeTracker.start()
        createAdditionalContentFragment()
        // Styling is skipped when the player view has no subtitle view.
        binding.playerView.subtitleView?.let { subtitleView ->
            val decorator = subtitleViewDecorator
            val position = SubtitleViewPosition.BOTTOM
            // Embedded caption sizes and styles are turned off, so the fixed size and style set
            // below win.
            subtitleView.setApplyEmbeddedFontSizes(false)
            subtitleView.setApplyEmbeddedStyles(false)
            decorator.applySubtitlePosition(subtitleView, position)
            // The dimension is already resolved to pixels, so COMPLEX_UNIT_PX keeps it from being
            // scaled a second time.
            subtitleView.setFixedTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                subtitleView.resources.getDimension(R.dimen.in_app_26_sp)
            )
            // White text on the black_bf background in the semi-bold font. The three zeros fill
            // the window colour, edge type and edge colour arguments.
            subtitleView.setStyle(
                CaptionStyleCompat(
                    subtitleView.context.getColor(R.color.white),
                    subtitleView.context.getColor(R.color.black_bf),
                    0,
                    0,
                    0,
                    ResourcesCompat.getFont(subtitleView.context, R.font.montserrat_semi_bold_600)
                )
            )
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so each new view gets exactly one set.
     */
    private fun initBaseLiveData() {
        viewModel.loadingState.observe(viewLifecycleOwner) { showProgress(it) }
        viewModel.failureEvent.observe(viewLifecycleOwner) { handleFailure(it) }
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event -> event?.let { handlePlayAction(it) } }
        // Custom actions follow the view lifecycle, like the other observers above.
        viewModel.subscriptionActionData.observe(viewLifecycleOwner) { event -> event.consume()?.let { handleCustomAction(it) } }
        // Subclass observers are added after the base ones.
        observeLiveData(this)
        // Timer-manager show and hide events drive onControlGlueStateChanged.
        controlGlueTimerManager.events.observeEvents(viewLifecycleOwner, ::observeControlGlueTimer)
    }

    private fun observeControlGlueTimer(event: ControlGlueEvent) {
        onControlGlueStateChanged(event.glueState)
    }

    /**
     * Only pauses when the parental-control screen appears; hiding it does not resume playback.
     * Nothing happens while no glue exists.
     */
    private fun holdPlaybackWhileParentalControlIsShown() {
        viewLifecycleOwner.lifecycleScope.launch {
            parentalControlManager.isVisible.collect { shown ->
                if (shown) {
                    controlGlueFragment?.pausePlayback()
                }
            }
        }
    }

    override fun onInfoKey() {}

    /**
     * Undoes initPlayer: the state subscription, both collectors, the attached view, the debug
     * data and the glue fragment.
     */
    open fun releasePlayer() {
        Logger.d("releasePlayer")
        // clear() disposes the current subscriptions but leaves the container usable for the next
        // initPlayer, unlike dispose().
        compositeDisposable.clear()
        playableInfoJob?.cancel()
        debugViewJob?.cancel()
        exoPlayerController.detachView()
        playerDebugCollector.reset()
        // This runs from onStop, where the state may already be saved, so the removal is committed
        // allowing state loss rather than throwing.
        controlGlueFragment?.let { glue ->
            childFragmentManager.beginTransaction()
                .remove(glue)
                .commitAllowingStateLoss()
        }
    }

    override fun onFastForwardKey() {}

    open fun showPlayerControls(show: Boolean, reason: showreasons.ShowReason) {}

    /**
     * The banner shows only when the view model has one, and it is loaded only on the live screen
     * when showing. Without a banner the view is always hidden.
     */
    fun showAdBanner(show: Boolean) {
        if (viewModel.hasAdBanner()) {
            binding.adBannerImageView.setVisible(show)
            if (show && this is LivePlaybackFragment) {
                (this as LivePlaybackFragment).loadAdBanner()
            }
            return
        }
        binding.adBannerImageView.setVisible(false)
    }

    fun showAdditionalContent(show: Boolean) {
        binding.additionalContentFragmentContainer.setVisible(show)
    }

    /**
     * Closes the settings side bar with its whole back stack.
     */
    open fun hideSettings() {
        sideBarVisible = false
        childFragmentManager.popBackStack("sideBarStack", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Runs the pending child transactions, so a new glue or content fragment replaces a settled
     * one.
     */
    fun prepareChildFragments() {
        childFragmentManager.executePendingTransactions()
    }

    /**
     * The live controls' header, above the player.
     */
    fun setTopPanelVisible(visible: Boolean) {
        (controlGlueFragment as? LiveControlGlueFragment)?.controlsBinding?.headerContainer?.setVisibleOrInvisible(visible)
    }

    /**
     * The live controls' seek bar, below the player.
     */
    fun setBottomPanelVisible(visible: Boolean) {
        (controlGlueFragment as? LiveControlGlueFragment)?.controlsBinding?.seekBarContainer?.setVisibleOrInvisible(visible)
    }

    /**
     * Focus goes to the controls while they show, else back to the root, which takes the remote's
     * keys.
     */
    open fun applyFocus(reason: showreasons.ShowReason) {
        val glue = controlGlueFragment
        if (glue != null && glue.areControlsVisible()) {
            if (!glue.isControlsFocused()) {
                glue.requestDefaultFocus()
            }
        } else {
            binding.root.requestFocus()
        }
    }

    /**
     * Hides or shows one glue type's controls, then updates additional content and the ad banner
     * to match.
     */
    fun setControlGlueVisibility(type: ControlGlueType, visible: Boolean, forceAdditionalContent: Boolean) {
        when (type) {
            // Failures from the VOD glue's visibility update are caught and dropped.
            VodControlGlue -> runCatching {
                (controlGlueFragment as? VideoPlaybackControlGlueFragment)?.updateVisibility(visible)
            }
            LiveControlGlue -> (controlGlueFragment as? LiveControlGlueFragment)?.let { liveGlue ->
                liveGlue.controlsBinding?.headerContainer?.setVisibleOrInvisible(visible)
                liveGlue.controlsBinding?.seekBarContainer?.setVisibleOrInvisible(visible)
                // Favorites and channel-list buttons keep their visibility; every other button and
                // its container follow the flag.
                liveGlue.controlButtons
                    .filter { it !is FavoriteControlItem && it !is ChannelListControlItem }
                    .forEach { item ->
                        item.btnView.setVisibleOrInvisible(visible)
                        item.container?.setVisibleOrInvisible(visible)
                    }
            }
            NoControlGlue -> Unit
        }
        // && binds tighter than ||. With force off, visible on, and the manager's current type
        // equal to this type, content stays hidden; a different current type or force on shows it.
        showAdditionalContent(forceAdditionalContent || visible && controlGlueTimerManager.currentType != type)
        showAdBanner(visible)
    }

    override fun onMenuKey(): Boolean = false

    fun showToast(message: String) {
        playbackRouter.showToast(ToastEvent(ToastNavigationData(message, toastType = ToastType.NotificationType)))
    }

    /**
     * With no arguments it asks the timer manager for default focus and no specific glue type.
     */
    open fun showControlGlue(element: ControlGlueFocus = DefaultFocus, type: ControlGlueType = NoControlGlue) {
        controlGlueTimerManager.show(element, type)
    }

    override fun onDownKey() {
        showPlayerControls(true, KeyShowReason)
        val glue = controlGlueFragment
        if (glue != null && !glue.isControlsFocused()) {
            controlGlueFragment?.hideControlSafely()
        }
    }

    /**
     * Shows the glue when the timer manager reports it hidden, with focus mapped from the reason,
     * and otherwise hides it.
     */
    fun toggleControlGlue(reason: showreasons.ShowReason) {
        if (!controlGlueTimerManager.isShown) {
            controlGlueTimerManager.show(toControlGlueFocus(reason))
            return
        }
        controlGlueTimerManager.hide()
    }

    /**
     * Unlike showSelectionDialog, the fragment goes into the full-screen dialog container, and the
     * back stack entry carries its tag.
     */
    final override fun showDialogFragment(
        fragment: Fragment,
        tag: String,
        typeTransaction: com.google.android.gms.internal.measurement.x4_2,
        isModal: Boolean
    ) {
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fullScreenDialogContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * When the glue shows, a closed or previewed content panel moves to preview, while an opened
     * one stays opened. When the glue hides, the panel is hidden even if it was opened.
     */
    open fun onControlGlueStateChanged(glueState: ControlGlueState) {
        val contentState = playerContentFragment?.let { it.getContentViewModel().contentState.value }
        if (glueState is ControlGlueShown) {
            if (contentState != ContentOpened) {
                playerContentFragment?.changeState(ContentPreview, binding.playerView)
            }
        } else if (glueState is ControlGlueHidden) {
            playerContentFragment?.changeState(ContentHidden, binding.playerView)
        }
    }

    abstract fun mapPlayableInfo(playableInfo: PlayableInfo): PlayerMediaInfo

    abstract val errorHandler: ErrorHandler

    abstract val hotKeyInterceptor: HotKeyInterceptor

    abstract val subscriptionDialogRouter: SubscriptionDialogRouterContract

    /**
     * Read in onCreate, so it must be available before the view is created.
     */
    abstract val viewModel: VM

    /**
     * Gets DRM failures from handleFailure, both direct ones and ones unwrapped from
     * PlayerError.Drm.
     */
    abstract fun handleDrmError(error: DrmError)

    /**
     * Called for each value collected from viewModel.playableInfo between initPlayer and
     * releasePlayer.
     */
    abstract fun onPlayableInfoLoaded(playableInfo: PlayableInfo)

    /**
     * Gets every state from the controller, starting with the current one at subscribe time.
     */
    abstract fun onPlayerStateChanged(state: PlayerState)

    /**
     * Called once per view, after the base observers, with this fragment as the argument.
     */
    abstract fun observeLiveData(fragment: AbstractPlaybackFragment<*, *>)

    /**
     * Gets each subscription action whose event has not yet been consumed.
     */
    abstract fun handleCustomAction(action: ActionEvent)

    open fun onPlaybackEvent() {}

    abstract fun handleControlAction(action: PlaybackControlAction)

    open fun onPlayerInitialized() {}

    /**
     * Called from each initPlayer. listener is the one set in onStart, and controlsListener is a
     * new instance each time.
     */
    abstract fun createControlGlue(
        playerAdapter: LeanbackPlayerAdapter,
        listener: PlaybackControlGlueListener?,
        controlsListener: PlaybackControlGlueListener
    ): P

    abstract val playbackRouter: PlaybackRouterContract

    /**
     * Runs when the PIN screen's result reaches onDialogResult as pin_code_confirmed.
     */
    abstract fun onPinCodeConfirmed()

    /**
     * Called from onCreate after the plugins are registered and before the screen-security event
     * is posted.
     */
    abstract fun setupViewModel()
}
