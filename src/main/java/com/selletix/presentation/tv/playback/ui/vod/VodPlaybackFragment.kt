package com.selletix.presentation.tv.playback.ui.vod

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.media3.common.Player
import app.playback.HiltPlaybackFragment
import app.playback.PlaybackResultHandler
import app.playback.error.BufferingState
import app.playback.error.EndedState
import app.playback.error.PlayerErrorState
import app.playback.error.PlayerState
import app.playback.error.PlayingState
import classtags.tagOf as fragmentTag
import com.ixdezo.android.domain.exception.DrmError
import com.ixdezo.android.domain.model.live.epg.PlayType
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.xml.transferred.navigation.playback.SubscriptionDialogRouterContract
import com.selletix.presentation.tv.core.xml.transferred.ui.drm.DrmErrorNavigationData
import com.selletix.presentation.tv.core.xml.transferred.base.player.MediaPlayerAdapter as LeanbackPlayerAdapter
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.selletix.presentation.tv.playback.controls.vod.VideoPlaybackControlGlueFragment
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.asset.isEpisode
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentFragment
import app.player.buttons.action.StartOverClickAction
import app.player.actions.SkipIntroClickAction
import app.player.settings.PlayerSettingsDialog
import com.ixdezo.android.data.feature.asset.AssetRepositoryImpl
import controlactions.FavoriteControlAction
import controlactions.PlaybackControlAction
import controlactions.SettingsControlAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import drm.error.DrmErrorDialogFragment
import errors.ErrorHandler
import events.ToastEvent
import glue.ControlGlueType
import glue.DefaultFocus
import glue.VodControlGlue
import app.media.item.ExoPlayableInfo as PlayerMediaInfo
import app.player.callbacks.PlaybackItemDispatcher as PlaybackControlGlueListener
import settings.SettingsAction as ActionEvent
import tv.oneplusone.feature.drm.core.ButtonAction
import tv.oneplusone.player.core.error.DrmPlaybackType
import tv.oneplusone.tv.core.navigation.api.PlaybackRouterContract
import tv.oneplusone.tv.core.navigation.api.VodPlayerRouterContract
import kotlinx.coroutines.launch
import com.lordeLio.dto.assets.TvEpisode
import androidx.lifecycle.lifecycleScope
import com.ixdezo.android.domain.model.asset.Asset.AssetType
import com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieFragment

/**
 * The VOD player screen: plays the playback data held by its view model with the VOD control glue.
 */
class VodPlaybackFragment :
    HiltPlaybackFragment<VodPlaybackVideoViewModel, VideoPlaybackControlGlueFragment>(), hotkey.HotKeyEventListener {

    lateinit var navigator: VodPlayerRouterContract

    override lateinit var errorHandler: ErrorHandler

    override lateinit var hotKeyInterceptor: HotKeyInterceptor

    override val viewModel: VodPlaybackVideoViewModel by viewModels()

    /** The bottom control that is open, or null when none is. */
    var bottomControlType: ControlGlueType? = null

    override val subscriptionDialogRouter: SubscriptionDialogRouterContract get() = navigator

    override val playbackRouter: PlaybackRouterContract get() = navigator

    fun getVideoViewModel(): VodPlaybackVideoViewModel = viewModel

    fun getPlayerViewModel(): VodPlaybackVideoViewModel = viewModel

    override fun playEpisode(episode: TvEpisode): Boolean {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.handlePlaybackData(viewModel.mapTvEpisodeToPlayback(episode))
        }
        return true
    }

    fun getPlaybackData(): PlaybackData? = viewModel.vodPlayerInfoHolder.playbackFlow.value

    /**
     * The VOD extras of the current playback with the position reached. When the screen closes
     * because of an event, the last position the view model saved is kept instead of the player's.
     */
    fun buildVodAdditional(closedByEvent: Boolean): VodAdditional? {
        val additional = getPlaybackData()?.vodAdditional ?: return null
        val player = exoPlayerController.player as Player
        val positionMs = if (closedByEvent) viewModel.lastPlaybackPosition else player.currentPosition
        return additional.copy(
            lastLocationSec = (positionMs / 1000).toInt(),
            finished = player.playbackState == Player.STATE_ENDED
        )
    }

    /** Saves the position reached (the resume call, as a stop) before the player is torn down. */
    override fun onStop() {
        controlGlueFragment?.playerWrapper?.setProgressUpdatingEnabled(false)
        getPlaybackData()?.let { viewModel.lastLocationHandler.stopPlayback(it.assetId, (exoPlayerController.player?.currentPosition ?: 0L) / 1000) }
        super.onStop()
    }

    fun hideControls() {
        controlGlueTimerManager.hide()
    }

    fun resetControls() {
        bottomControlType = null
        setControlGlueVisibility(VodControlGlue, false, false)
    }

    override fun setupViewModel() {
        childFragmentManager.setFragmentResultListener("CALLBACK_SENT_RESULT", this, PlaybackResultHandler(this, 1))
        viewModel.autoPlayFragmentController = autoPlayController
    }

    override fun observeLiveData(fragment: AbstractPlaybackFragment<*, *>) {
        viewModel.errorEvents.observe(fragment.viewLifecycleOwner) { handleFailure(it) }
    }

    override fun mapPlayableInfo(playableInfo: PlayableInfo): PlayerMediaInfo =
        playerInfoMapper.toPlaybackSource(playableInfo.copy(playType = PlayType.VIDEO))

    override fun onPlayableInfoLoaded(playableInfo: PlayableInfo) {
        showProgress(true)
        exoPlayerController.selectStream(mapPlayableInfo(playableInfo))
    }

    override fun onPlayerStateChanged(state: PlayerState) {
        when (state) {
            is PlayingState -> {
                showProgress(false)
                if (!isPlayerReady) {
                    isPlayerReady = true
                    viewModel.onPlayerReady()
                }
            }
            is BufferingState -> showProgress(true)
            is EndedState -> {
                showProgress(false)
                onPlaybackFinished()
            }
            is PlayerErrorState -> {
                showProgress(false)
                viewModel.handleFailure(state.failure)
            }
            else -> showProgress(false)
        }
    }

    /**
     * The controls show, and the playback timer ticks the position twice a second, so that no second goes by unseen (a
     * movie's closing credits show its autoplay on their exact second).
     */
    override fun onPlayerInitialized() {
        showControlGlue(DefaultFocus, VodControlGlue)
        controlsHideTimer?.apply { periodMs = 500L }?.start()
    }

    override fun onPlaybackEvent() {
        showVodControlsIfNeeded()
    }

    override fun handleCustomAction(action: ActionEvent) {
        handlePlayAction(action)
    }

    /**
     * The controls' play/pause (the seek bar's OK) toggles the player in the glue itself, which hands its action here
     * only to report it (AbstractControlGlueFragment.updatePlaybackState). Start over seeks the player to the start, Skip
     * intro to the intro's end;
     * settings open the player's settings dialog, as on the live screen; favourites put the movie on the watch list (or
     * take it off), as the details' button posts it, and the button then shows the new state.
     */
    override fun handleControlAction(action: PlaybackControlAction) {
        when (action) {
            is StartOverClickAction -> exoPlayerController.player?.let { it.seekTo(it.currentMediaItemIndex, 0L) }
            is SkipIntroClickAction -> exoPlayerController.player?.let { it.seekTo(it.currentMediaItemIndex, (getPlaybackData()?.introEnd ?: 0) * 1000L) }
            is SettingsControlAction -> {
                controlGlueTimerManager.setActive(false)
                PlayerSettingsDialog().showDialog(childFragmentManager)
            }
            is FavoriteControlAction -> {
                val assetId = getPlaybackData()?.assetId ?: return
                val repository = viewModel.assetRepository as AssetRepositoryImpl
                val request = if (action.isFavorite) repository.removeFromWatchList(assetId) else repository.addToWatchList(assetId)
                viewModel.disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { controlGlueFragment?.updateFavoritesControls(!action.isFavorite, true) }, viewModel::handleError))
            }
        }
    }

    /** A movie has no channel panel: up and down show the controls as OK does (LiveHotKeyInterceptor). */
    override fun isChannelPanelVisible(): Boolean = false

    override fun setPanelVisible(visible: Boolean, source: showreasons.ShowReason) = showPlayerControls(visible, source)

    override fun isInputBlocked(): Boolean = false

    /** The controls show or hide as one, an episode's panel under them (hidden controls shown start their timer, which shows it); focus goes to their default button, or back to the root that takes the keys. */
    override fun showPlayerControls(show: Boolean, reason: showreasons.ShowReason) {
        val isShown = controlGlueFragment?.areControlsVisible()
        controlGlueFragment?.setControlsVisible(show)
        setControlGlueVisibility(VodControlGlue, show, show)
        if (show && isShown == false) controlGlueTimerManager.show()
        applyFocus(reason)
    }

    /** The controls' timer hides them (after 5 s of play, or on Back from the seek bar). */
    override fun onControlGlueStateChanged(glueState: gluestate.ControlGlueState) {
        super.onControlGlueStateChanged(glueState)
        if (glueState is gluestate.ControlGlueHidden) showPlayerControls(false, focustargets.KeepFocus)
    }

    /** An episode's panel under the controls lists its series' seasons and episodes, as the live screen's lists its channels. */
    override fun createAdditionalContentFragment() {
        if (getPlaybackData()?.assetType?.isEpisode() != true) return
        prepareChildFragments()
        val fragment = VodPlayerContentFragment()
        fragment.pendingJob = PlaybackControlGlueListener(this)
        childFragmentManager.beginTransaction()
            .replace(R.id.additionalContentFragmentContainer, fragment, null)
            .addToBackStack("VodPlayerContentFragment")
            .commit()
        playerContentFragment = fragment
    }

    override fun createControlGlue(
        playerAdapter: LeanbackPlayerAdapter,
        listener: PlaybackControlGlueListener?,
        controlsListener: PlaybackControlGlueListener
    ): VideoPlaybackControlGlueFragment {
        val fragment = VideoPlaybackControlGlueFragment()
        fragment.playerWrapper = playerAdapter
        fragment.clickListener = listener
        fragment.glueHost = controlsListener
        // Play/pause and seeking act once the glue is given the player; the adapter's progress
        // loop moves the time and the bar while the screen is started (onStop ends it).
        fragment.controlsEnabled = true
        playerAdapter.setProgressUpdatingEnabled(true)
        childFragmentManager.beginTransaction()
            .replace(R.id.controlGlue, fragment, null)
            .commit()
        return fragment
    }

    override fun handleDrmError(error: DrmError) {
        childFragmentManager.setFragmentResultListener("key_dialog_close", this, PlaybackResultHandler(this, 0))
        val data = DrmErrorNavigationData(error.code, error.message, getPlaybackData()?.assetId ?: "", DrmPlaybackType.VOD)
        val dialog = DrmErrorDialogFragment()
        dialog.arguments = bundleOf("key_error_navigation_data" to data)
        dialog.show(childFragmentManager, fragmentTag(DrmErrorDialogFragment::class))
    }

    override fun getAnalyticDialog(): AnalyticDialogModel =
        AnalyticDialogModel(AnalyticDialogType.PlayerDialog, "VodPlaybackFragment")

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean =
        hotKeyInterceptor.handleKeyEvent(event)

    override fun onPinCodeConfirmed() {
        viewModel.restartPlayback()
    }

    /**
     * The end of an episode plays the next one (after a season's last, the next season's first); the end of a movie
     * plays the first related title, or closes the screen when there is none.
     */
    override fun onPlaybackFinished() {
        if (getPlaybackData()?.assetType == AssetType.EPISODE) viewModel.fetchNextEpisodeData()
        else lifecycleScope.launch { viewModel.handleNextMovieAction() }
    }

    /** AutoPlayNextMovieFragment over the player, from a movie's closing credits until its choice or hide; once shown, its countdown starts. */
    private val autoPlayController = object : AutoPlayFragmentController {
        override fun showAutoPlay() {
            if (childFragmentManager.findFragmentByTag(AUTO_PLAY_TAG) != null) return
            childFragmentManager.beginTransaction().replace(R.id.fullScreenDialogContainer, AutoPlayNextMovieFragment(), AUTO_PLAY_TAG).commitNow()
            lifecycleScope.launch { viewModel.autoPlayNextMovieTimeManager.startAutoPlayNextMovie() }
        }

        override fun startAutoPlay() {
            (childFragmentManager.findFragmentByTag(AUTO_PLAY_TAG) as? AutoPlayNextMovieFragment)?.startAutoPlayNextMovie()
        }

        override fun hideAutoPlay() {
            val fragment = childFragmentManager.findFragmentByTag(AUTO_PLAY_TAG) ?: return
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    companion object {

        @JvmField
        var defaultIndex: Int = 0

        private const val AUTO_PLAY_TAG = "AutoPlayNextMovieFragment"

        /**
         * The DRM error dialog's answer: Ok closes the screen, TryAgain restarts the playback and
         * any other answer closes the screen as well.
         */
        @JvmStatic
        fun onButtonActionResult(fragment: VodPlaybackFragment, requestKey: String, bundle: Bundle) {
            val action = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("key_bundle_action", ButtonAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("key_bundle_action") as ButtonAction?
            }
            when (action) {
                ButtonAction.TryAgain -> fragment.viewModel.restartPlayback()
                else -> fragment.requireActivity().finish()
            }
        }

        /**
         * A callback screen's result: its navigation tip, if any, is shown by the host activity and
         * the callback screen is popped.
         */
        @JvmStatic
        fun onNavigationTipsResult(fragment: VodPlaybackFragment, requestKey: String, bundle: Bundle) {
            val data = if (Build.VERSION.SDK_INT >= 34) {
                bundle.getParcelable("navigation_tips_type", ToastNavigationData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("navigation_tips_type") as? ToastNavigationData
            }
            if (data != null) {
                (fragment.activity as? VodPlaybackActivity)?.registerCallback(ToastEvent(data))
            }
            fragment.childFragmentManager.popBackStack()
        }
    }
}
