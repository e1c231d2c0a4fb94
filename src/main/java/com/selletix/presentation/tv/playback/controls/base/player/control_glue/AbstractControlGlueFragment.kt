/*
 * Builds the control overlay of a TV player screen. A fixed layout holds header, button and
 * seek-bar containers, and subclasses supply the header and button views. onCreate resets a
 * SeekInLiveController, links it back to this fragment and attaches the player adapter.
 * onCreateView binds the views. onViewCreated observes the timer manager's events and the view
 * model, then gives every button in controlButtons its focus, click and key listeners before
 * setting up the seek bar and the controls. Between onStart and onStop this fragment's seek state
 * is the one held in SeekStateRegistry. onDestroyView detaches from the player and drops host
 * references, and refreshDuration carries a new media duration into the controller and the
 * end-time label.
 */
package com.selletix.presentation.tv.playback.controls.base.player.control_glue

import app.playback.hint.SeekHintOverlay
import app.player.actions.ClickAction as ControlAction
import app.player.buttons.action.FavoritesClickAction as FavoritesAction
import app.player.buttons.action.BackToLiveClickAction as LiveAction
import controlactions.PauseRequested as PauseAction
import controlactions.PlayRequested as PlayAction
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseFragment
import bindings.ControlGlueBinding
import bindings.SeekBarBinding
import buttonlisteners.applyAnimatedFocus
import buttonlisteners.setControlClick
import buttonlisteners.setThrottledControlClick
import app.player.buttons.ControlsAvailabilityConfig as ButtonsLayout
import app.player.buttons.ControlButton
import app.player.buttons.FavoritesButton
import app.player.buttons.BackToLivePlaybackButton as LiveButton
import glue.AuthRepository as PlayerStateCallback
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.selletix.presentation.tv.core.xml.transferred.base.player.MediaPlayerAdapter
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.widget.AppSeekBar
import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment
import com.ixdezo.tv.util.extension.observeFlowStartedOwner as observeWith
import app.player.callbacks.PlaybackItemDispatcher
import glue.ControlGlueControlKeyListener
import app.playback.controls.ControlGlueLayoutListener
import app.playback.controls.HideControlsTimer as SeekStateProvider
import controlglue.ControlGlueController as ControlGlueManagers
import app.logging.Logger2 as Logger
import androidx.media3.common.util.Util
import scroll.ScrollControllerFactory
import app.listeners.FocusChangeHandler as SeekBarFocusListener
import app.tv.listeners.MultiKeyListener as SeekBarKeyListener
import app.ui.focus.DispatchAdapter as SeekCallback
import app.playback.live.SeekInLiveController
import seekstate.SeekStateRegistry
import focus.ControlGlueSource
import focus.FocusSourceDefault
import hotkey.HotKeyEventListener
import app.time.TimeFormatter
import app.tvplatform.ViewUtils
import visibility.ControlsVisibilityProvider
import java.util.ArrayList

/**
 * Subclasses must return managers whose seekController is a SeekInLiveController and whose
 * timerManager is a ControlGlueTimerManager. Both are cast without checks, so any other type
 * throws ClassCastException.
 */
abstract class AbstractControlGlueFragment<VM : ControlGlueViewModel> : BaseFragment(),
    ControlsVisibilityProvider {
    /**
     * Set only in onCreateView, and every use goes through a null check, so calls made before the
     * view exists change nothing.
     */
    var controlsBinding: ControlGlueBinding? = null

    /**
     * Stays null when onCreateView runs without a parent container, because the seek bar is then
     * never inflated.
     */
    var seekBarBinding: SeekBarBinding? = null

    /**
     * Without an adapter, duration and position read -1, isPlaying reads false, and pause or play
     * does nothing.
     */
    var playerWrapper: MediaPlayerAdapter? = null
    /**
     * Gates updatePlaybackState, and refreshDuration copies it into the seek bar's seek-enabled
     * flag.
     */
    var controlsEnabled: Boolean = false

    /**
     * Its player is told when the controls are created and receives the top and bottom panel
     * visibility; cleared in onDestroyView.
     */
    var glueHost: PlaybackItemDispatcher? = null
    /**
     * Passed to each button's click listener in onViewCreated, and sent the Pause or Play action
     * in updatePlaybackState.
     */
    var clickListener: PlaybackItemDispatcher? = null

    var sharedState: ScrollControllerFactory? = null
    /**
     * Order matters: each button's position in this list is the index given to its key listener.
     * Only buttons present when onViewCreated runs get listeners.
     */
    val controlButtons = ArrayList<ControlButton>()
    /**
     * The last button that took focus; hideControlSafely returns focus to it.
     */
    var focusedButton: AppCompatButton? = null

    var playbackListener: ControlGlueSource? = null

    // The screen's playback timer, which the glue is given as its hide timer.
    var hideTimer: timer.PlaybackTimer? = null

    // A focus source that arrived before the view was laid out, and the layout listener that applies it
    @JvmField var currentControlState: ControlGlueSource? = null
    @JvmField var unusedState: ControlGlueLayoutListener? = null
    /**
     * Becomes the adapter's listener in onCreate; onDestroyView casts that listener's target back
     * to this class.
     */
    val controlGlueStateHolder = PlayerStateCallback(this, 17)
    /**
     * Published in SeekStateRegistry while started and set as the controller's liveSeek;
     * refreshDuration reads its fragment's controlsEnabled.
     */
    val seekStateHolder = SeekStateProvider(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, since the binding's root (which must be a ConstraintLayout)
        // is returned instead.
        val view = inflater.inflate(R.layout.control_glue_fragment, container, false)
        // Binds the required child views; the id of the first missing one is reported
        var missingId = R.id.buttonsContainer
        // missingId is moved forward before each lookup, so the first view not found ends the
        // block with its own id. For example, a missing headerContainer reports headerContainer.
        val bound = run {
            val buttonsContainer =
                ViewUtils.findChildViewById(R.id.buttonsContainer, view) as ConstraintLayout? ?: return@run false
            missingId = R.id.headerContainer
            val headerContainer =
                ViewUtils.findChildViewById(R.id.headerContainer, view) as ConstraintLayout? ?: return@run false
            missingId = R.id.seekBarContainer
            val seekBarContainer =
                ViewUtils.findChildViewById(R.id.seekBarContainer, view) as FrameLayout? ?: return@run false
            controlsBinding =
                ControlGlueBinding(view as ConstraintLayout, buttonsContainer, headerContainer, seekBarContainer, 8)
            true
        }
        if (!bound) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // With no container, the header, buttons and seek bar are never added, so seek-bar setup
        // and visibility calls later do nothing.
        if (container != null) {
            val headerView = createHeaderView(inflater, container)
            if (headerView != null) {
                controlsBinding?.let { (it.headerContainer as ConstraintLayout).addView(headerView.rootView) }
            }

            // A null result adds no button view, and the container stays empty.
            val buttonsView = createButtonsView(inflater, container)
            if (buttonsView != null) {
                controlsBinding?.let { (it.buttonsContainer as ConstraintLayout).addView(buttonsView.rootView) }
            }

            val seekBarView = inflater.inflate(R.layout.view_control_glue_seek_bar_container, container, false)
            // Same first-missing-view reporting as above, for the seek-bar layout.
            var missingSeekBarId = R.id.backToLiveView
            val seekBarBound = run {
                val backToLiveView =
                    ViewUtils.findChildViewById(R.id.backToLiveView, seekBarView) as AppCompatTextView?
                        ?: return@run false
                missingSeekBarId = R.id.currentTimeTv
                val currentTimeView =
                    ViewUtils.findChildViewById(R.id.currentTimeTv, seekBarView) as AppCompatTextView?
                        ?: return@run false
                missingSeekBarId = R.id.endTimeTv
                val endTimeView =
                    ViewUtils.findChildViewById(R.id.endTimeTv, seekBarView) as AppCompatTextView?
                        ?: return@run false
                missingSeekBarId = R.id.inLiveIndicator
                val inLiveIndicator =
                    ViewUtils.findChildViewById(R.id.inLiveIndicator, seekBarView) as AppCompatTextView?
                        ?: return@run false
                missingSeekBarId = R.id.liveIndicatorContainer
                // Only checked for presence; the binding does not keep it.
                ViewUtils.findChildViewById(R.id.liveIndicatorContainer, seekBarView) as FrameLayout?
                    ?: return@run false
                missingSeekBarId = R.id.playbackProgress
                val playbackProgress =
                    ViewUtils.findChildViewById(R.id.playbackProgress, seekBarView) as AppSeekBar?
                        ?: return@run false
                val root = seekBarView as LinearLayoutCompat
                seekBarBinding = SeekBarBinding(
                    root, backToLiveView, currentTimeView, endTimeView, inLiveIndicator, playbackProgress, 5
                )
                // The seek bar joins the controls only after all six views were found.
                controlsBinding?.let { (it.seekBarContainer as FrameLayout).addView(root.rootView) }
                true
            }
            if (!seekBarBound) {
                throw NullPointerException(
                    "Missing required view with ID: " + seekBarView.resources.getResourceName(missingSeekBarId)
                )
            }
        }
        controlsBinding?.let {
            val buttonsContainer = it.buttonsContainer as ConstraintLayout
            val layoutParams = buttonsContainer.layoutParams as ViewGroup.MarginLayoutParams
            // getDimension yields pixels as a float and toInt truncates it, so 24.7 px becomes a
            // 24 px margin.
            layoutParams.bottomMargin = resources.getDimension(bottomMarginResId).toInt()
            buttonsContainer.layoutParams = layoutParams
        }
        return controlsBinding?.root as ConstraintLayout?
    }

    abstract fun createButtonsView(inflater: LayoutInflater, container: ViewGroup): ConstraintLayout?

    abstract fun createHeaderView(inflater: LayoutInflater, container: ViewGroup): View?

    abstract fun onKeyEvent(keyCode: Int)

    /**
     * Given to every button's key listener in onViewCreated.
     */
    abstract fun getHotKeyInterceptor(): HotKeyInterceptor?

    abstract fun requestDefaultFocus()

    /**
     * Called last in onViewCreated, after the seek bar is set up, with getControlGlueSource().
     */
    abstract fun setupControls(source: ControlGlueSource)

    /**
     * A dimension resource, read in onCreateView as the buttons container's bottom margin.
     */
    abstract val bottomMarginResId: Int

    abstract fun getButtonsLayout(): ButtonsLayout

    abstract fun getControlGlueSource(): ControlGlueSource

    abstract fun getControlGlueManagers(): ControlGlueManagers

    abstract fun getControlGlueViewModel(): ControlGlueViewModel

    /**
     * Runs in onViewCreated right after the timer events start being observed.
     */
    abstract fun observeViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getControlGlueManagers().seekController as SeekInLiveController).apply {
            // Runs before any view exists, so the controller points at this fragment before the
            // bindings it later writes to are set.
            reset()
            // reset() leaves liveEdge at Long.MIN_VALUE until refreshDuration takes the duration over.
            controls = this@AbstractControlGlueFragment
            liveSeek = this@AbstractControlGlueFragment.seekStateHolder
            playerRef = SeekCallback(this@AbstractControlGlueFragment, 8)
        }

        // The progress listener added here is removed and added again in onViewCreated, and
        // removed in onDestroyView.
        playerWrapper?.apply {
            this.updatePlaybackState()
            player.addListener(progressUpdater)
        }

        // After this, onDestroyView can reach the fragment through the adapter's listener target.
        playerWrapper?.apply {
            listener = this@AbstractControlGlueFragment.controlGlueStateHolder
        }
    }

    final override fun onStart() {
        super.onStart()
        // This fragment's seek state becomes the shared one
        SeekStateRegistry.seekStateProvider = seekStateHolder
    }

    final override fun onStop() {
        // A fragment started later keeps its own entry, because the registry is cleared only while
        // it still holds this one.
        if (SeekStateRegistry.seekStateProvider === seekStateHolder) {
            SeekStateRegistry.seekStateProvider = null
        }
        super.onStop()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so events stop when the view is destroyed and resume with
        // the next view.
        observeWith(
            (getControlGlueManagers().timerManager as ControlGlueTimerManager).events,
            viewLifecycleOwner,
            ObserveDataCallback(this)
        )
        observeViewModel()

        // Progress updates resume for this view; the listener is removed first so it is added once.
        playerWrapper?.apply {
            player.removeListener(progressUpdater)
            player.addListener(progressUpdater)
        }

        // Each focus change records that button's view, so focus can be restored to it later.
        controlButtons.forEach { controlButton ->
            (controlsBinding?.root as ConstraintLayout?)?.let { container ->
                controlButton.getBtnView().applyAnimatedFocus(requireContext(), controlButton, container) {
                    focusedButton = controlButton.getBtnView()
                }
            }
        }

        // Buttons that ask for a delayed click get the throttled listener; the rest get the direct
        // one.
        controlButtons.forEach { controlButton ->
            if (controlButton.shouldClickWithDelay()) {
                controlButton.getBtnView().setThrottledControlClick(clickListener, controlButton)
            } else {
                controlButton.getBtnView().setControlClick(clickListener, controlButton)
            }
        }

        controlButtons.forEachIndexed { index, controlButton ->
            controlButton.getBtnView().setOnKeyListener(
                ControlGlueControlKeyListener(
                    this,
                    index,
                    getHotKeyInterceptor()
                )
            )
        }

        // Order: seek-bar listeners first, then the subclass controls, then the host learns the
        // controls exist.
        setupSeekBar()
        setupControls(getControlGlueSource())
        glueHost?.player?.onControlsCreated()
    }

    fun handleRewind(isInLive: Boolean) {
        // Only a live subclass with isInLive can count as near the live edge.
        var isNearLiveEdge = false
        if (isInLive && this is LiveControlGlueFragment) {
            val controller = getControlGlueManagers().seekController as SeekInLiveController
            val seekPosition = controller.position
            // An unknown position (-1 or Long.MIN_VALUE) counts as near. Otherwise the gap to
            // liveEdge must be under 60000: with liveEdge 3,600,000 and position 3,570,000 the gap
            // is 30,000, which is near; with position 3,500,000 it is not.
            if (seekPosition == -1L || seekPosition == Long.MIN_VALUE || controller.liveEdge - seekPosition < 60000L) {
                isNearLiveEdge = true
            }
        }
        val model = getControlGlueViewModel()
        val seeking = (getControlGlueManagers().seekController as SeekInLiveController).seeking
        logRewindCheck(seeking, isNearLiveEdge, model)
    }

    open fun onControlsReady() {}

    // A focus source is applied only once the view has been laid out (ObserveDataCallback defers it till then)
    fun isViewReady(): Boolean = view?.isLaidOut == true

    // Whether focus is inside the controls (the player screen's up/down keys check it before moving focus back)
    fun isControlsFocused(): Boolean = view?.hasFocus() == true

    /**
     * While a seek is running, the key only ends the seek and leaves play or pause unchanged.
     */
    fun togglePlayPause() {
        if ((getControlGlueManagers().seekController as SeekInLiveController).seeking) {
            (getControlGlueManagers().seekController as SeekInLiveController).stopSeek(false)
            return
        }
        updatePlaybackState()
    }

    open fun setPlayingState(isPlaying: Boolean) {
        // Position updates are ignored during a seek so the moving seek position is not
        // overwritten.
        if (!(getControlGlueManagers().seekController as SeekInLiveController).seeking) {
            val controller = getControlGlueManagers().seekController as SeekInLiveController
            val adapter = playerWrapper
            // A missing adapter or a playback state of 1 sends -1 as the position.
            controller.updatePosition(
                isPlaying,
                if (adapter != null && adapter.player.getPlaybackState() != 1) getPlaybackPosition() else -1L
            )
        }
    }

    /**
     * Needs both the buttons and the seek bar visible; a missing binding makes it false.
     */
    final override fun areControlsVisible(): Boolean {
        return (controlsBinding?.buttonsContainer as ConstraintLayout?)?.visibility == View.VISIBLE &&
            (seekBarBinding?.root as LinearLayoutCompat?)?.visibility == View.VISIBLE
    }

    /** Back on the seek bar: its press is taken while the controls show, its release hides them (after the seek's end). */
    fun dismissOverlayIfShown(released: Boolean): Boolean {
        // isVisible is the fragment's own visibility. A press while visible is consumed without
        // hiding, and a press while not visible falls through and returns false.
        if (!released && isVisible) return true
        return if (isVisible) {
            (getControlGlueManagers().timerManager as ControlGlueTimerManager).hide()
            // The player screen whose panel the controls are hides them, as Back on their row does.
            (parentFragment as? HotKeyEventListener)?.setPanelVisible(false, FocusSourceDefault)
            true
        } else {
            false
        }
    }

    final override fun onDestroyView() {
        // The listener is read twice because onStateChanged runs in between.
        playerWrapper?.let { adapter ->
            val player = adapter.player
            player.removeListener(adapter.progressUpdater)
            adapter.listener?.onStateChanged()
            val listener = adapter.listener
            val isActive = player.getPlaybackState() != 1
            // Only a change in the adapter's isPlaying flag refreshes the duration for the
            // fragment behind its listener.
            if (adapter.isPlaying != isActive) {
                adapter.isPlaying = isActive
                if (listener != null) {
                    refreshDuration(listener.target as AbstractControlGlueFragment<*>)
                }
            }
        }
        // These are dropped before super so no host or listener is held past the view.
        sharedState = null
        clickListener = null
        glueHost = null
        playbackListener = null
        super.onDestroyView()
    }

    open fun getMediaDuration(): Long {
        val adapter = playerWrapper
        if (adapter != null) {
            val player = adapter.player
            // A duration equal to this sentinel counts as unknown, and the method returns -1.
            if (player.duration != -9223372036854775807L) {
                return player.duration
            }
        }
        return -1L
    }

    open fun getPlaybackPosition(): Long {
        val adapter = playerWrapper
        if (adapter != null) {
            val player = adapter.player
            // A playback state of 1 reports -1 instead of the player's position.
            if (player.getPlaybackState() == 1) {
                return -1L
            }
            return player.getCurrentPosition()
        }
        return -1L
    }

    /**
     * Hides only the buttons, not the seek bar, and mirrors the change on the host's top and
     * bottom panels.
     */
    open fun setControlsHidden(hidden: Boolean) {
        controlsBinding?.let { ViewUtils.setVisible(it.buttonsContainer as ConstraintLayout, !hidden) }
        glueHost?.let {
            val shown = !hidden
            it.player.setBottomPanelVisible(shown)
            it.player.setTopPanelVisible(shown)
        }
    }

    /**
     * Unlike setControlsHidden, this covers the seek bar too and leaves the host panels alone.
     */
    fun setControlsVisible(visible: Boolean) {
        controlsBinding?.let { ViewUtils.setVisible(it.buttonsContainer as ConstraintLayout, visible) }
        seekBarBinding?.let { binding ->
            (binding.root as LinearLayoutCompat?)?.let { ViewUtils.setVisible(it, visible) }
        }
    }

    /**
     * Focus goes back to the last focused button if it is still visible. Otherwise that record is
     * dropped and the subclass's default focus is used.
     */
    fun hideControlSafely() {
        val button = focusedButton
        if (button != null && button.visibility == View.VISIBLE) {
            button.requestFocus()
            return
        }
        focusedButton = null
        requestDefaultFocus()
    }

    fun updateButtonControls(
        controlButton: ControlButton?,
        enabled: Boolean,
        action: ControlAction,
        title: String? = null,
        icon: Drawable? = null,
        unfocusedBackground: Int = R.drawable.bg_live_button_unfocused
    ) {
        // A null button, for example when no button of the looked-up type exists, is ignored.
        if (controlButton != null) {
            Logger.debug("AbstractControlGlueFragment updateButtonControls(),  $controlButton")
            controlButton.setEnabled(enabled)
            controlButton.setClickAction(action)
            if (title != null) {
                controlButton.setTipsName(title)
            }
            // Focused and enabled uses the focused resource, with its own variant for the
            // skip-intro button. Focused and disabled uses unfocusedBackground. An unfocused
            // button gets no new background.
            val background = if (controlButton.getBtnView().isFocused && enabled) {
                com.bumptech.glide.c_2.i(
                    requireContext(),
                    if (controlButton is app.player.buttons.SkipIntroButton) R.drawable.bg_controls_button_focused_skip_intro
                    else R.drawable.bg_controls_button_focused
                )
            } else if (controlButton.getBtnView().isFocused && !enabled) {
                com.bumptech.glide.c_2.i(requireContext(), unfocusedBackground)
            } else {
                null
            }
            // A background is applied only when no icon is given, so the favorites update, which
            // always passes an icon, never changes the background.
            if (background != null && icon == null) {
                controlButton.getBtnView().setBackgroundDrawable(background)
            }
            // The icon goes on the start side of the text, with its own size as bounds.
            if (icon != null) {
                controlButton.getBtnView().setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            }
        }
    }

    fun updateFavoritesControls(isFavorite: Boolean, enabled: Boolean) {
        // Failures, such as requireContext throwing when the fragment is not attached, are logged
        // instead of thrown.
        runCatching {
            val favoritesControl = controlButtons.firstOrNull { it is FavoritesButton }
            // True when the stored isFavourite already equals the new state; false when it changes
            // or no favorites button exists.
            val wasActive = (favoritesControl as? FavoritesButton)?.isFavourite == isFavorite
            val nextTitle = requireContext().getString(
                if (isFavorite) R.string.asset_remove_from_favorites else R.string.asset_add_to_favorites
            )
            val nextIcon = com.bumptech.glide.c_2.i(
                requireContext(),
                if (isFavorite) R.drawable.ic_favourites_live_selected else R.drawable.ic_favourites_live_unselected
            )
            val action = FavoritesAction(enabled, isFavorite)
            updateButtonControls(favoritesControl, enabled, action, nextTitle, nextIcon)
            (favoritesControl as? FavoritesButton)?.isFavourite = isFavorite
            // The tooltip is rebuilt only when the state changed and the favorites button
            // currently holds focus, so it shows the new title and enabled state.
            if (favoritesControl != null && !wasActive) {
                val currentView = requireActivity().currentFocus
                // Re-runs the focus transition when the focused button changed its state
                if (currentView != null && currentView.id == favoritesControl.getBtnView().id) {
                    (controlsBinding?.root as ConstraintLayout?)?.let { root ->
                        com.bumptech.glide.f_2.removeInfoTooltip(root)
                        com.bumptech.glide.f_2.showInfoTooltip(
                            favoritesControl.getTipsName(),
                            root,
                            favoritesControl.getBtnView().id,
                            favoritesControl.isEnabled()
                        )
                    }
                }
            }
        }.exceptionOrNull()?.let {
            Logger.error("updateFavoritesControls, exception = $it")
        }
    }

    fun isPlaying(): Boolean {
        // Playing means the library would not show a play button for this player; with no adapter
        // it is false.
        return playerWrapper?.let { !Util.shouldShowPlayButton(it.player, true) } ?: false
    }

    fun isLiveStateActive(): Boolean {
        // While the glue is not resumed, the live state is never reported as active.
        if (!isResumed) return false
        // Otherwise mirrors the timer manager's isActive flag.
        return (getControlGlueManagers().timerManager as ControlGlueTimerManager).isActive
    }

    open fun setupSeekBar() {
        // The background, progress and thumb paints are colored first; without a seek-bar binding
        // nothing here runs.
        seekBarBinding?.let { binding ->
            val seekBar = binding.seekBar as AppSeekBar
            val context = requireContext()
            val primaryColor = context.getColor(R.color.purple100)
            val onBackgroundColor = context.getColor(R.color.white100)
            seekBar.backgroundPaint.setColor(primaryColor)
            seekBar.progressPaint.setColor(primaryColor)
            seekBar.thumbPaint.setColor(onBackgroundColor)
            seekBar.setProgressColor(context.getColor(R.color.purple100))
            seekBar.setLiveMarketPaintColor(context.getColor(R.color.red_500))
            seekBar.setBackgroundColor(context.getColor(R.color.lightOpacity300))
            seekBar.setSecondaryProgressColor(context.getColor(R.color.gray300))
        }
        // Key and focus listeners are attached after coloring, and only when the binding exists.
        seekBarBinding?.let { (it.seekBar as AppSeekBar).setOnKeyListener(SeekBarKeyListener(this, 4)) }
        seekBarBinding?.let { (it.seekBar as AppSeekBar).onFocusChangeListener = SeekBarFocusListener(this, 9) }
    }

    /**
     * The hint shown while seeking, when the glue has one.
     */
    var seekOverlay: SeekHintOverlay? = null

    /**
     * A seek started: the seek hint shows until its timer hides it.
     */
    open fun onSeekStarted() {
        // Without an overlay, a seek start shows nothing.
        seekOverlay?.show()
    }

    open fun pausePlayback() {
        playerWrapper?.apply {
            // Pauses only when the player reports command 1 available, and notifies the listener
            // only in that case.
            if (player.isCommandAvailable(1)) {
                player.pause()
                listener?.onStateChanged()
            }
        }
    }

    open fun startPlayback() {
        playerWrapper?.apply {
            // The listener hears of a change only when the library's play action reports that it
            // acted.
            if (Util.handlePlayButtonAction(player)) {
                listener?.onStateChanged()
            }
        }
    }

    fun updatePlaybackState() {
        // With controls disabled, the play or pause key has no effect.
        if (controlsEnabled) {
            // The action reported follows the state before toggling: a playing player reports
            // PauseAction, then is paused.
            clickListener?.onAction(if (isPlaying()) PauseAction else PlayAction)
            if (isPlaying()) pausePlayback() else startPlayback()
            // isPlaying is read again after the toggle, so the seek bar shows the new state.
            seekBarBinding?.let { (it.seekBar as AppSeekBar?)?.setPlaybackState(isPlaying()) }
        }
    }

    open fun updateBackToLiveButton(isLive: Boolean) {
        // The back-to-live button is enabled only while isLive, and uses the focused-and-disabled
        // background when it is disabled and focused.
        val liveButton = controlButtons.find { it is LiveButton }
        updateButtonControls(
            liveButton,
            isLive,
            LiveAction(isLive),
            unfocusedBackground = R.drawable.bg_live_button_focused_and_disabled
        )
    }

    companion object {
        // Takes the new media duration over into the seek controller and the end time label
        @JvmStatic
        fun refreshDuration(fragment: AbstractControlGlueFragment<*>) {
            // Skipped while seeking. Otherwise a missing adapter or a playback state of 1 gives
            // -1, which is never accepted.
            if (!(fragment.getControlGlueManagers().seekController as SeekInLiveController).seeking) {
                val controller = fragment.getControlGlueManagers().seekController as SeekInLiveController
                val adapter = fragment.playerWrapper
                val duration = if (adapter != null && adapter.player.getPlaybackState() != 1) fragment.getMediaDuration() else -1L
                // Only a positive duration that differs is taken. For example, 0 changing to
                // 5,400,000 sets both duration and liveEdge to 5,400,000 and rewrites the end
                // label; a second call with 5,400,000 does nothing.
                if (controller.duration != duration && duration > 0L) {
                    controller.duration = duration
                    controller.liveEdge = duration
                    val seekControls = controller.controls
                    if (seekControls != null) {
                        val text = TimeFormatter.formatDuration(duration)
                        seekControls.seekBarBinding?.let { (it.endTimeView as AppCompatTextView).text = text }
                    }
                    // Re-applies the current position, with playing false, against the new
                    // duration.
                    controller.updatePosition(false, controller.position)
                }
            }
            // Runs even while seeking; seeking stays enabled only when liveSeek's fragment has
            // controlsEnabled.
            if ((fragment.getControlGlueManagers().seekController as SeekInLiveController).liveSeek != null) {
                fragment.seekBarBinding?.let { binding ->
                    val seekBar = binding.seekBar as AppSeekBar
                    val provider = (fragment.getControlGlueManagers().seekController as SeekInLiveController).liveSeek
                    seekBar.setSeekEnabled(if (provider != null) provider.fragment.controlsEnabled else false)
                }
            }
        }
    }
}
