/*
 * Drives the on-screen controls of live TV playback: a header with channel number and program
 * info, and a row of buttons (EPG, favourites, live, start-over, settings, tired-of-ads) that are
 * inflated and bound by view ID. A LiveStateHandler built in onCreate holds the current channel,
 * program and resumed state, and it supplies the position and duration used by the progress and
 * back-to-live logic. D-pad seeks, onResume and the live screen's calls to
 * updateBackToLiveControls decide whether the back-to-live button and indicator show.
 * showRecordTips stores that outcome in isLiveModeActive, which refreshLiveButtonsFocus then reads
 * to enable the live or the start-over button and to move focus. The live screen pushes channel,
 * program, zapping number, loading and speed state through public methods, and it has to assign
 * playbackFragment before onCreate so the handler gets its program callback.
 */
package com.selletix.presentation.tv.playback.controls.live

import app.time.TimeFormatter
import app.playback.live.SeekInLiveController
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import access.isAccessible
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import binding.ControlButtonsBinding
import binding.ControlHeaderBinding
import app.player.buttons.BackToLivePlaybackButton
import app.player.buttons.ControlsAvailabilityConfig
import app.player.buttons.EpgButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.selletix.presentation.tv.core.xml.transferred.base.crashhelper.CrashHelper
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.ControlGlueViewModel
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import com.selletix.presentation.tv.playback.ui.live.fragment.ProgramUpdateHandler
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.live.epg.CatchupState
import livehelper.LiveUiControlsHelperContract as LiveUIControlsHelperContract
import app.access.FreeAccessRepository as DataFetcher
import views.ViewFinder.findChildViewById
import extensions.setViewEnabledState
import app.tvplatform.setVisible as setViewVisible
import focus.ControlGlueSource
import app.catchup.LiveControlGlueHiltFragment
import app.catchup.CatchupProgramMatcher as PlayingProgramProgressTracker
import app.catchup.LiveProgressUpdater as ProgressCallback
import hotkeys.HotKeyInterceptorProvider
import controlglue.ControlGlueController as AbstractControlGlueInjection
import javax.inject.Inject
import app.cache.disk.LambdaDispatcher
import app.player.buttons.action.BackToLiveClickAction as BackToLiveClick
import app.player.buttons.action.EpgClickAction as ControlsClick
import live.playback.state.LiveStateHandler
import app.logging.Logger2
import timber.log.Timber
import timezone.TimeZoneProvider
import tracker.ActiveTimeTracker

/**
 * Hilt-injected glue whose view model type parameter matches the fragment-scoped viewModelDelegate
 * returned by getControlGlueViewModel.
 */
class LiveControlGlueFragment : LiveControlGlueHiltFragment<ControlGlueViewModel>() {
    private val viewModelDelegate: ControlGlueViewModel by viewModels()

    @Inject
    lateinit var timeZoneProvider: TimeZoneProvider

    @Inject
    lateinit var dataFetcher: DataFetcher

    @Inject
    lateinit var playingProgramProgressTracker: PlayingProgramProgressTracker

    @Inject
    lateinit var crashInfoHelper: CrashHelper

    /**
     * Written only by the private updateBackToLiveButton, so it mirrors the last visibility pushed
     * to the BackToLivePlaybackButton.
     */
    var isBackToLiveVisible: Boolean = false

    @Inject
    lateinit var abstractControlGlueInjection: AbstractControlGlueInjection

    @Inject
    lateinit var liveUIControlsHelperContract: LiveUIControlsHelperContract

    @Inject
    lateinit var hotKeyInterceptorProvider: HotKeyInterceptorProvider

    /**
     * Null until createButtonsView runs, so every use goes through a safe call or an early return.
     */
    internal var buttonsBinding: ControlButtonsBinding? = null
    private var headerBinding: ControlHeaderBinding? = null
    /**
     * Created in onCreate, so it is null for any call made before that; liveStateHandler exposes
     * it read-only.
     */
    private var liveControlPresenter: LiveStateHandler? = null
    val liveStateHandler: LiveStateHandler? get() = liveControlPresenter

    /**
     * Read once in onCreate to wire programStateCallback and again on every bindProgram, so a
     * value assigned after onCreate only reaches bindProgram.
     */
    var playbackFragment: LivePlaybackFragment? = null

    /**
     * Counts updateBackToLiveControls calls made since a pause-triggered update; the pause path
     * ends when it reaches 3.
     */
    private var fromPauseClickCounter = 0
    private var afterStartOverClickCounter = 0
    /**
     * Empty until setupChannel stores it; onControlsReady passes it to isAccessible.
     */
    private var contentGroupId = ""

    private val controlGlueRowsSelector = ControlsAvailabilityConfig()

    override fun requestDefaultFocus() {
        buttonsBinding?.epgBtn?.requestFocus()
    }

    /**
     * Reacts only when a player exists and its position is not the -1 marker, which is used when
     * playbackState equals 1.
     */
    override fun onKeyEvent(keyCode: Int) {
        val playerPosition = playerWrapper?.let {
            val player = it.player
            if (player.playbackState == 1) -1L else player.currentPosition
        }
        // Wall-clock time in milliseconds; updateControlAfterProgressSeek compares it with the
        // player position.
        val timeStamp = System.currentTimeMillis()
        if (playerPosition != null && playerPosition.toInt() != -1) {
            // Right is handled only while isRewindAllowed is set and only at position 0, where it
            // clears the flag so later right presses at 0 do nothing until a left press sets it
            // again.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && isRewindAllowed) {
                if (playerPosition == 0L) {
                    isRewindAllowed = false
                    updateControlAfterProgressSeek(timeStamp, playerPosition)
                    return
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                isRewindAllowed = true
                updateControlAfterProgressSeek(timeStamp, playerPosition)
            }
        }
    }

    override fun setupControls(controlGlueFocusedElement: ControlGlueSource) {
        when (controlGlueFocusedElement) {
            ControlGlueSource.Unknown -> {
                hideControlSafely()
            }
            ControlGlueSource.SeekBar -> {
                this.seekBarBinding?.seekBar?.requestFocus()
            }
            ControlGlueSource.TiredOfAdsButton -> {
                buttonsBinding?.tiredOfAdsBtn?.requestFocus()
            }
            else -> Unit
        }
    }

    /**
     * Always reports Unknown, which setupControls answers by hiding the controls.
     */
    override fun getControlGlueSource(): ControlGlueSource {
        return ControlGlueSource.Unknown
    }

    override fun getControlGlueManagers() = abstractControlGlueInjection

    override fun getHotKeyInterceptor(): HotKeyInterceptor? {
        // Fails fast when the provider has not been injected.
        hotKeyInterceptorProvider
        // Returns null when the parent is not an AbstractPlaybackFragment, including when there is
        // no parent.
        return (parentFragment as? AbstractPlaybackFragment<*, *>)?.hotKeyInterceptor
    }

    override fun getControlGlueViewModel(): ControlGlueViewModel {
        return viewModelDelegate
    }

    override fun getButtonsLayout(): ControlsAvailabilityConfig = controlGlueRowsSelector

    override fun observeViewModel() {
        // Only wires the close button; a press hides both the tired-of-ads button and the close
        // button itself.
        buttonsBinding?.let { binding ->
            binding.tiredOfAdsCloseBtn.setOnClickListener {
                binding.tiredOfAdsBtn.setViewVisible(false)
                binding.tiredOfAdsCloseBtn.setViewVisible(false)
            }
        }
    }

    private fun setupButtonFocus(
        positiveButton: AppCompatButton,
        negativeButton: AppCompatButton
    ) {
        // Posting defers the focus request until after the current enable and layout changes are
        // applied; when the positive button cannot take focus, focus goes to the negative button.
        positiveButton.post {
            if (!positiveButton.requestFocus()) {
                negativeButton.requestFocus()
            }
        }
    }

    override fun setPlayingState(showError: Boolean) {
        val tracker = playingProgramProgressTracker
        val position = getPlaybackPosition()
        val duration = getMediaDuration()
        // Stores progress as a whole percentage: position 1,800,000 of duration 3,600,000 gives
        // 50, and a zero duration gives 0 instead of dividing by zero.
        tracker.timestamp = if (duration != 0L) position * 100 / duration else 0L
        super.setPlayingState(false)
    }

    override fun updateBackToLiveButton(useFirstButton: Boolean) {

        super.updateBackToLiveButton(useFirstButton)

        // Runs after super so the focus fix sees the button states super just applied.
        refreshLiveButtonsFocus()
    }

    // Keeps only one of the live / start-over buttons enabled and moves focus off the disabled one.
    private fun refreshLiveButtonsFocus() {
        val binding = buttonsBinding ?: return
        val epgBtn = binding.epgBtn
        val isMarkerFilled = isLiveModeActive
        val liveBtn = binding.liveBtn
        // Focus is captured before the enabled states change, because disabling a focused button
        // can drop its focus.
        val isLiveBtnFocused = liveBtn.isFocused
        val startOverBtn = binding.startOverBtn
        val isStartOverBtnFocused = startOverBtn.isFocused

        // In live mode the live button is disabled and start-over enabled; outside live mode it is
        // the reverse.
        setViewEnabledState(liveBtn, !isMarkerFilled)
        setViewEnabledState(startOverBtn, isMarkerFilled)

        // Focus moves only when it sat on the button that was just disabled; the EPG button is the
        // fallback target.
        if (isMarkerFilled && isLiveBtnFocused) {
            setupButtonFocus(
                positiveButton = startOverBtn,
                negativeButton = epgBtn,
            )
            return
        }

        if (!isMarkerFilled && isStartOverBtnFocused) {
            setupButtonFocus(
                positiveButton = liveBtn,
                negativeButton = epgBtn,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        liveControlPresenter?.let {
            val stateHolder = it.stateHolder
            stateHolder.isResumed = true
            // Any tracker of another type is replaced with a fresh ActiveTimeTracker before start,
            // so stop in onPause always acts on the tracker started here.
            if (stateHolder.timeTracker !is ActiveTimeTracker) {
                stateHolder.timeTracker = ActiveTimeTracker()
            }
            stateHolder.timeTracker.start()
            // Passes true as the pause flag, so resuming starts the three-call pause path of
            // updateBackToLiveControls.
            updateBackToLiveControls(it.isPlaybackAllowed(true), true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume; skipped when onCreate has not built the handler.
        liveControlPresenter?.let {
            it.stateHolder.isResumed = false
            it.stateHolder.timeTracker.stop()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        liveControlPresenter = LiveStateHandler(crashInfoHelper, timeZoneProvider).apply {
            programLivePositionCallback = ProgressCallback(this@LiveControlGlueFragment)
            // Wired only if playbackFragment was assigned before onCreate.
            playbackFragment?.let { programStateCallback = it }
            // The handler's listener reports whether this fragment is currently added;
            // onControlsReady uses it as an alternative to the access check.
            listener = { isAdded }
        }
    }

    override fun createButtonsView(inflater: LayoutInflater, parent: ViewGroup): ConstraintLayout {
        // Inflated without attaching, because the caller adds the returned root to the parent.
        val view = inflater.inflate(R.layout.view_control_glue_buttons, parent, false)

        val root = view as ConstraintLayout
        buttonsBinding = with(view) {
            ControlButtonsBinding(
                root = root,
                centerContainer = requireChildView(R.id.centerContainer),
                epgBtn = requireChildView(R.id.epgBtn),
                favouritesBtn = requireChildView(R.id.favouritesBtn),
                liveBtn = requireChildView(R.id.liveBtn),
                settingsBtn = requireChildView(R.id.settingsBtn),
                startContainer = requireChildView<FrameLayout>(R.id.startContainer),
                startOverBtn = requireChildView(R.id.startOverBtn),
                tiredOfAdsBtn = requireChildView(R.id.tiredOfAdsBtn),
                tiredOfAdsCloseBtn = requireChildView(R.id.tiredOfAdsCloseBtn),
            ).also { requireChildView<LinearLayoutCompat>(R.id.tiredOfAdsContainer) }
        }
        LambdaDispatcher(this, 20).invoke(buttonsBinding)

        return root
    }

    override fun createHeaderView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.view_control_glue_header, parent, false)

        headerBinding = with(view) {
            // Each lookup throws if its ID is absent, and root is cast to ConstraintLayout, so a
            // header layout with another root type fails with a ClassCastException.
            ControlHeaderBinding(
                channelImage = requireChildView<AppCompatImageView>(R.id.channelImage),
                channelNumberTv = requireChildView<AppCompatTextView>(R.id.channelNumberTv),
                descriptionContainer = requireChildView<LinearLayoutCompat>(R.id.descriptionContainer),
                imageContainer = requireChildView<ConstraintLayout>(R.id.imageContainer),
                programName = requireChildView<AppCompatTextView>(R.id.programName),
                programNext = requireChildView<AppCompatTextView>(R.id.programNext),
                programTime = requireChildView<AppCompatTextView>(R.id.programTime),
                root = this as ConstraintLayout,
            )
        }

        return view
    }

    /**
     * The reified cast checks the view type at run time; a missing view throws
     * NullPointerException with the resource name of the ID.
     */
    private inline fun <reified T : View> View.requireChildView(id: Int): T =
        findChildViewById(id, this) as T?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    override fun setControlsHidden(isBackToProgramVisible: Boolean) {
        super.setControlsHidden(isBackToProgramVisible)

        // When the back-to-program control is visible, the program description and channel image
        // are hidden, and they come back when it is gone.
        headerBinding?.descriptionContainer?.setViewVisible(!isBackToProgramVisible)
        headerBinding?.imageContainer?.setViewVisible(!isBackToProgramVisible)

    }

    override fun setupSeekBar() {
        // Set before super.setupSeekBar so the seek bar has the helper when its setup runs.
        super.setupSeekBar()
    }

    override val bottomMarginResId: Int get() = R.dimen.player_bottom_padding

    override fun getPlaybackPosition(): Long {
        // Falls back to the base position when there is no handler, when it returns null, or when
        // it throws.
        return runCatching {
            liveControlPresenter?.getCurrentPosition(isPlaying(), super.getPlaybackPosition())
        }.getOrNull() ?: super.getPlaybackPosition()
    }

    override fun getMediaDuration(): Long {
        val presenter = liveControlPresenter ?: return super.getMediaDuration()
        val currentProgram = presenter.program
        // For a non-virtual channel the duration is the program's length, so a program with start
        // 0 and finish 3,600,000 gives 3,600,000; virtual channels and an absent program use the
        // base duration.
        return if (currentProgram != null && !currentProgram.channelInfo.isVirtual) {
            currentProgram.finish - currentProgram.start
        } else {
            super.getMediaDuration()
        }
    }

    override fun onControlsReady() {
        val presenter = liveControlPresenter ?: return
        val currentChannel = presenter.channel

        // Proceeds when the channel is accessible or when the fragment is added; a missing program
        // still ends it without a callback.
        if (isAccessible(currentChannel?.accessInfo, currentChannel?.isPurchased, contentGroupId) || presenter.listener()) {
            val program = presenter.program ?: return
            Timber.i("onPlayCompleted: $program")
            presenter.programStateCallback.onPlayCompleted(program, presenter.stateHolder.state)
        }
    }

    fun showRecordTips(show: Boolean) {
        Timber.tag(DECREASE_TAG)
        Timber.i("defaultShowLiveTipsOnControlPanel show Record = $show")
        // On a virtual channel the back-to-live indicator is always shown, whatever show is.
        val showLive = liveControlPresenter?.channel?.isVirtual == true

        if (showLive) {
            showBackToLiveIndicator(true)
        } else {
            showBackToLiveIndicator(show)
        }

        // Set from show even on virtual channels, so refreshLiveButtonsFocus follows show rather
        // than the indicator.
        isLiveModeActive = !show
    }

    fun setupChannel(liveChannel: LiveChannel, contentGroupId: String, isTabletFullEpg: Boolean) {
        try {
            this.contentGroupId = contentGroupId
            // Null when there is no handler, true when the UUID differs and the channel was
            // replaced, false for the same channel.
            val isNewChannel = liveControlPresenter?.let { presenter ->
                val isSameChannel = presenter.channel?.uuid == liveChannel.uuid
                if (!isSameChannel) {
                    presenter.channel = liveChannel
                }
                !isSameChannel
            }

            // The tablet full EPG always passes false for the favourite state; the access flag
            // uses the contentGroupId just stored.
            updateFavoritesControls(
                if (isTabletFullEpg) false else liveChannel.isFavorite == true,
                isAccessible(liveChannel.accessInfo, liveChannel.isPurchased, contentGroupId)
            )

            // Clears the header text only on a real channel change, so the old channel's program
            // never shows under the new one before bindProgram runs.
            if (isNewChannel == true) {
                if (liveControlPresenter != null) {
                    headerBinding?.let {
                        it.programName.text = ""
                        it.programTime.text = ""
                        it.programNext.text = ""
                    }
                }
            }

            liveControlPresenter?.let {
                // Enables the EPG control button whenever the handler has a channel.
                updateFavoritesControls(it.channel != null)
            }
            getControlGlueViewModel().source = liveChannel.uuid
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Logger2.info("LiveControlGlueFragment setupChannel(),  $e")
        }
    }

    fun showBackToLiveIndicator(isVisible: Boolean) {
        Timber.tag(DECREASE_TAG)
        Timber.i("false - liveindicator showBackToLiveIndicator isVisible = $isVisible")
        seekBarBinding?.let {
            // The in-live indicator and the back-to-live view are always set to opposite
            // visibility.
            it.inLiveIndicator.setViewVisible(!isVisible)
            it.backToLiveView.setViewVisible(isVisible)
        }
    }

    private fun updateBackToLiveButton(buttonImageResId: Int, isButtonVisible: Boolean) {
        isBackToLiveVisible = isButtonVisible
        // Targets the first BackToLivePlaybackButton in controlButtons; its enabled state and
        // click action both follow the visibility passed in.
        updateButtonControls(
            controlButton = controlButtons.firstOrNull { it is BackToLivePlaybackButton },
            enabled = isBackToLiveVisible,
            action = BackToLiveClick(isBackToLiveVisible),
            icon = androidx.core.content.ContextCompat.getDrawable(requireContext(), buttonImageResId),
        )

        refreshLiveButtonsFocus()
    }

    /**
     * Nullable, but the code checks it only against true.
     */
    private var isFromPauseClick: Boolean? = false
    private var isAfterStartOverClick: Boolean? = false
    /**
     * Gates handling of the right key in onKeyEvent; set again by each left key press.
     */
    private var isRewindAllowed: Boolean = true
    /**
     * Written by showRecordTips as the inverse of its argument and read by
     * refreshLiveButtonsFocus.
     */
    internal var isLiveModeActive: Boolean = true

    fun updateBackToLiveControls(isButtonVisibleAndEnabled: Boolean, isFromPauseClick: Boolean) {
        Timber.tag(DECREASE_TAG)
        Timber.i("after setupProgram updateBackToLiveControls isButtonEnabled = ${isButtonVisibleAndEnabled}fromPause = $isFromPauseClick")
        // A pause-triggered call restarts the pause path even when one is already running.
        if (isFromPauseClick) {
            fromPauseClickCounter = 0
            this@LiveControlGlueFragment.isFromPauseClick = true
        }

        // The icon follows the visibility passed in, not the value the live-state check below may
        // force to false.
        val imageResId = when (isButtonVisibleAndEnabled) {
            true -> R.drawable.bg_live_button_unfocused
            else -> R.drawable.bg_live_button_focused_and_disabled
        }

        var isButtonVisible = isButtonVisibleAndEnabled
        // During the pause path the given visibility is used as is: the triggering call and the
        // next two each increment the counter, and the third resets the counter and flag, so the
        // fourth call reaches the speed check.
        if (this@LiveControlGlueFragment.isFromPauseClick == true) {
            Timber.tag(DECREASE_TAG)
            Timber.i("updateBackToLiveButton isFromPauseClick fromPauseCounter = $fromPauseClickCounter")
            fromPauseClickCounter ++
            if (fromPauseClickCounter == 3) {
                fromPauseClickCounter = 0
                this@LiveControlGlueFragment.isFromPauseClick = false
            }
            showRecordTips(isButtonVisible)

        } else if (this@LiveControlGlueFragment.isAfterStartOverClick == true) {
            Timber.tag(DECREASE_TAG)
            Timber.i("updateBackToLiveButton isAfterStartOverClick ")
            this@LiveControlGlueFragment.afterStartOverClickCounter ++
            if (this@LiveControlGlueFragment.afterStartOverClickCounter == 2) {
                this@LiveControlGlueFragment.afterStartOverClickCounter = 0
                this@LiveControlGlueFragment.isAfterStartOverClick = false
            }
            showRecordTips(isButtonVisible)
        } else {
            Timber.tag(DECREASE_TAG)
            Timber.i("updateBackToLiveButton else ")
            // At the live edge with any speed other than 1.0, for example 2.0, the button is
            // hidden even when the caller asked to show it.
            val isLiveState = playingProgramProgressTracker.catchupState == CatchupState.IN_LIVE
            val playbackSpeed = liveUIControlsHelperContract.playbackSpeed()
            if (isLiveState && playbackSpeed != 1.0f) {
                isButtonVisible = false
            }
            showRecordTips(isButtonVisible)
        }

        Timber.tag(DECREASE_TAG)
        Timber.i("updateBackToLiveButton updatedWithConfigIsBackToLiveVisible isRECORD_VISIBLE = $isButtonVisible")
        // Applies the final visibility to the button and then fixes focus between the live and
        // start-over buttons.
        this@LiveControlGlueFragment.updateBackToLiveButton(imageResId, isButtonVisible)

    }

    private fun updateControlAfterProgressSeek(timeStamp: Long, playerPosition: Long) {
        val imageResId = R.drawable.bg_live_button_focused_and_disabled
        // Counts as live when the current time lies within one second of the player position: a
        // position of T-800 against time T is live, while T-1500 is not.
        if (timeStamp in (playerPosition - 1000L)..(playerPosition + 1000L)) {
            Timber.tag(DECREASE_TAG)
            Timber.i("updateControlAfterProgressSeek when show LIVE button")
            showRecordTips(false)
            this@LiveControlGlueFragment.updateBackToLiveButton(buttonImageResId = imageResId, isButtonVisible = false)
        } else {
            Timber.tag(DECREASE_TAG)
            Timber.i("updateControlAfterProgressSeek when show RECORD button playerPosition = $playerPosition")
            // Shows the button for the -1 marker or for positions of at least 48000; position 0
            // and, for example, 30000 hide it, while 60000 shows it with the focused drawable.
            val isButtonVisible = playerPosition != 0L && (playerPosition == -1L || playerPosition >= 48000L)
            showRecordTips(isButtonVisible)
            this@LiveControlGlueFragment.updateBackToLiveButton(buttonImageResId = if (isButtonVisible) R.drawable.bg_controls_button_focused else imageResId, isButtonVisible = isButtonVisible)
        }
    }

    /**
     * The live screen's seek helper, handed over when the screen creates the glue.
     */
    var liveSeekHelper: SeekInLiveController? = null

    /**
     * Set once the user changed the playback speed from the controls.
     */
    var isSpeedChanged = false

    /**
     * While set, the program's time shift is locked, so the live screen lets the player seek.
     */
    var isTimeShiftLocked = false

    /**
     * Whether the speed controls may be used; the live screen turns them off at the live edge and
     * after a speed change.
     */
    var speedButtonsEnabled = false
        /**
         * Only updateSpeedButtons may change the flag, so outside callers go through that method.
         */
        private set

    fun updateSpeedButtons(enabled: Boolean) {
        speedButtonsEnabled = enabled
    }

    /**
     * Shows the program in the header: its title and time, and the next program's title (a null
     * program clears the header), after the live screen's per-program work (ProgramUpdateHandler).
     */
    fun bindProgram(program: ProgramUiModel?) {
        // A new ProgramUpdateHandler is built for each call, and the step is skipped when
        // playbackFragment is null; the header is updated either way.
        playbackFragment?.let(::ProgramUpdateHandler)?.invoke(program)
        headerBinding?.let {
            it.programName.text = program?.title.orEmpty()
            // Start and finish are each formatted in the provider's time zone and joined with " -
            // "; a null program leaves the field empty.
            it.programTime.text = program?.let { p ->
                "${TimeFormatter.format(timeZoneProvider.timeZoneId, p.start)} - ${TimeFormatter.format(timeZoneProvider.timeZoneId, p.finish)}"
            }.orEmpty()
            it.programNext.text = program?.nextProgramTitle.orEmpty()
        }
    }

    /**
     * Shows the channel number being typed for zapping; null clears it.
     */
    fun showZappingNumber(number: Int?) {
        headerBinding?.channelNumberTv?.let {
            // For example 105 shows "105", while null empties the text and hides the view.
            it.text = number?.toString().orEmpty()
            it.setViewVisible(number != null)
        }
    }

    /**
     * While a channel loads, the controls take no actions when disableControls is set.
     */
    fun setLoading(isLoading: Boolean, disableControls: Boolean) {
        // When disableControls is false the enabled state is left unchanged, so controls disabled
        // by an earlier load stay disabled until a call with disableControls set and isLoading
        // false.
        if (disableControls) {
            controlsEnabled = !isLoading
        }
    }

    fun updateFavoritesControls(isVisible: Boolean) {
        // Updates the first EpgButton in controlButtons, so both its enabled state and its click
        // action follow isVisible.
        updateButtonControls(
            controlButton = controlButtons.firstOrNull { it is EpgButton },
            enabled = isVisible,
            action = ControlsClick(isVisible)
        )
    }

    internal companion object {
        /**
         * Tag placed before each of this class's log lines; Timber applies a tag only to the next
         * log call.
         */
        const val DECREASE_TAG = "DECREASE_TAG"
    }
}
