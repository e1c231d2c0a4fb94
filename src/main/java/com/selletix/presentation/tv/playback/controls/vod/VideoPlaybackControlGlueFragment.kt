/*
 * Drives the control overlay for video-on-demand playback: it builds the button row and the
 * header, and decides which controls are shown and which one takes focus. The base glue fragment
 * calls createButtonsView and createHeaderView, and the bindings they store are what
 * observeViewModel, setupControls and the visibility methods act on later, so those calls do
 * nothing while the bindings are null. Playback details come from the injected holder's flow,
 * which fills the header, tells whether the asset is an episode and gives the intro end. Each
 * setPlayingState call asks the view model whether skip-intro is shown and whether to restart the
 * hide timer.
 */
package com.selletix.presentation.tv.playback.controls.vod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ui.binding.SubscriptionContentBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.ControlGlueViewModel
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
import com.ixdezo.android.domain.model.asset.isEpisode
import com.ixdezo.tv.util.extension.observeFlowStartedOwner
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment as ControlGlueFragment
import app.player.buttons.ControlsAvailabilityConfig
import app.player.buttons.NextSeriesButton
import app.player.buttons.PreviousSeriesButton
import app.player.buttons.SkipIntroButton
import app.player.buttons.FavoritesButton
import app.player.buttons.SettingsButton
import app.player.buttons.StartOverButton
import focus.ControlGlueSource
import hotkeys.HotKeyInterceptorProvider
import controlglue.ControlGlueController as ControlGlueInjection
import javax.inject.Inject
import app.tvplatform.setVisible
import viewutils.setVisibleWithAnimation
import vodbinding.VodControlGlueBinding
import playback.state.PlaybackDataHolder

class VideoPlaybackControlGlueFragment : VideoPlaybackControlGlueHiltFragment<ControlGlueViewModel>() {
    @Inject
    lateinit var vodPlayerInfoHolder: PlaybackDataHolder

    @Inject
    lateinit var provideAbstractControlGlueInjection: ControlGlueInjection

    @Inject
    lateinit var getHotKeyInterceptorProvider: HotKeyInterceptorProvider

    /**
     * Whether skip-intro was visible at the previous setPlayingState call, so focus is only moved
     * off the button on the call where it goes from shown to hidden.
     */
    private var lastControlsVisible: Boolean = false

    /**
     * Also returned as the base ControlGlueViewModel, so the base class and this fragment share
     * one instance.
     */
    val viewModel: VideoPlaybackControlGlueViewModel by viewModels()

    override fun getControlGlueViewModel(): ControlGlueViewModel = viewModel

    override fun onKeyEvent(keyCode: Int) {
    }

    /**
     * Null until createButtonsView runs; every use goes through a safe call.
     */
    var buttonsBinding: VodControlGlueBinding? = null
    var headerBinding: SubscriptionContentBinding? = null

    override fun getHotKeyInterceptor(): HotKeyInterceptor?
        {
            // The provider has to be injected before the interceptor is requested
            getHotKeyInterceptorProvider
            // Yields null when the parent is not an AbstractPlaybackFragment;
            // requireParentFragment throws if there is no parent at all.
            return (requireParentFragment() as? AbstractPlaybackFragment<*, *>)?.hotKeyInterceptor
        }

    override val bottomMarginResId: Int = R.dimen.player_bottom_padding_vod

    private val controlsAvailabilityConfig: ControlsAvailabilityConfig = ControlsAvailabilityConfig()

    override fun getButtonsLayout(): ControlsAvailabilityConfig = controlsAvailabilityConfig

    override fun getControlGlueManagers(): ControlGlueInjection =
        provideAbstractControlGlueInjection

    override fun getControlGlueSource(): ControlGlueSource
        = ControlGlueSource.SeekBar

    override fun observeViewModel() {
        // The same visibility rule is applied in createButtonsView, so both orders of the two
        // calls end with the same state.
        val setup: (VodControlGlueBinding) -> Unit = { binding ->
            binding.favouritesBtn.isVisible = viewModel.showFavoriteButton
        }
        // This does nothing if createButtonsView has not yet run, because the binding is still
        // null.
        buttonsBinding?.let(setup)
        // The header names what plays: the title the holder has, and an episode's name under it.
        vodPlayerInfoHolder.playbackFlow.observeFlowStartedOwner(viewLifecycleOwner) { data ->
            headerBinding?.let { header ->
                (header.thirdView as TextView).text = data.name
                (header.secondView as TextView).text = data.vodAdditional?.episodeName.orEmpty()
            }
        }
    }

    /**
     * The row is inflated unattached and its root is handed back for the base fragment to place.
     */
    override fun createButtonsView(inflater: LayoutInflater, container: ViewGroup): ConstraintLayout? {
        val view = inflater.inflate(R.layout.view_control_glue_vod_buttons, container, false)
        val binding = VodControlGlueBinding.bind(view)
        buttonsBinding = binding

        with(binding) {
            // The visibility is set right at inflation so the button state is correct before
            // observeViewModel runs.
            favouritesBtn.isVisible = viewModel.showFavoriteButton
            // The row's buttons in its order, as the live glue lists its own: their clicks, focus and keys.
            controlButtons.addAll(listOf(StartOverButton(getString(R.string.live_play_startover), startOverBtn, null),
                FavoritesButton(getString(R.string.asset_add_to_favorites), favouritesBtn, null),
                SettingsButton(getString(R.string.menu_settings), settingsBtn, null), SkipIntroButton(skipIntroBtn)))
        }

        return buttonsBinding?.root
    }

    /**
     * Same pattern as the button row: inflated unattached, binding kept so observeViewModel can
     * write the titles.
     */
    override fun createHeaderView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.view_control_glue_vod_header, container, false)
        val binding = SubscriptionContentBinding.bind(view)
        headerBinding = binding
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)

    /**
     * Header and seek bar always follow the flag; buttons follow it only when their filter lets
     * them through.
     */
    fun updateVisibility(visible: Boolean) {
        controlsBinding?.headerContainer?.setVisibleWithAnimation(visible)
        controlsBinding?.seekBarContainer?.setVisibleWithAnimation(visible)

        // False when the flow has no value yet, so series navigation stays hidden until an episode
        // is known.
        val showScreenResource = vodPlayerInfoHolder.playbackFlow.value?.assetType?.isEpisode() == true

        // SkipIntroButton is excluded because setPlayingState controls its visibility from the
        // intro position.
        controlButtons.asSequence()
            .filter { button ->
                when (button) {
                    is SkipIntroButton -> false
                    is NextSeriesButton, is PreviousSeriesButton -> showScreenResource
                    is FavoritesButton -> viewModel.showFavoriteButton
                    else -> true
                }
            }
            .forEach { button ->
                button.btnView.setVisibleWithAnimation(visible)
                button.container?.setVisibleWithAnimation(visible)
            }
    }

    override fun setupControls(controlGlueFocusedElement: ControlGlueSource) {
        // Every focus source except SkipIntro, Unknown and TiredOfAdsButton ends on the seek bar;
        // SkipIntro is honoured only while the button is visible, and the last two leave focus
        // where it is.
        when (controlGlueFocusedElement) {
            ControlGlueSource.PlayPause -> onPlayPauseFocused()
            ControlGlueSource.SeekBar -> seekBarBinding?.seekBar?.requestFocus()
            ControlGlueSource.SkipIntro -> if (buttonsBinding?.skipIntroBtn?.isVisible == true) buttonsBinding?.skipIntroBtn?.requestFocus()
            ControlGlueSource.Progress, ControlGlueSource.Overlay -> seekBarBinding?.seekBar?.requestFocus()
            ControlGlueSource.Unknown, ControlGlueSource.TiredOfAdsButton -> Unit
        }
    }

    // The VOD buttons row has no play/pause button of its own: play/pause is toggled from the seek
    // bar, so focusing play/pause focuses the seek bar.
    private fun onPlayPauseFocused() {
        seekBarBinding?.seekBar?.requestFocus()
    }

    /**
     * Order matters: focus is moved before the skip-intro button is hidden, so a focused view is
     * never hidden in place; the timer check and the base update follow.
     */
    override fun setPlayingState(visible: Boolean) {
        // With an intro end of 90, this is true while the position is below 90000, and false for
        // any position if the intro end is 0.
        val isSkipIntroVisible = viewModel.isBeforeIntroEnd(getPlaybackPosition())

        // если были на кнопке SkipIntro и она исчезла, то переносим фокус на SeekBar
        if (lastControlsVisible && !isSkipIntroVisible && buttonsBinding?.skipIntroBtn?.isFocused == true &&
            (getControlGlueManagers().timerManager as ControlGlueTimerManager).isActive
        ) {
            seekBarBinding?.seekBar?.requestFocus()
        }
        lastControlsVisible = isSkipIntroVisible
        buttonsBinding?.skipIntroBtn?.setVisible(isSkipIntroVisible)

        // Runs on every call, so a timer in the default state is restarted during the ten seconds
        // after the intro.
        with(viewModel) { resetTimerIfThereIsAControlWithFocus(getPlaybackPosition()) }

        super.setPlayingState(visible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controls start out shown as soon as the view exists.
        setControlsVisible(true)
    }

    /**
     * The header's visibility is the inverse of the argument, set after the base class has handled
     * it.
     */
    override fun setControlsHidden(visible: Boolean) {
        super.setControlsHidden(visible)

        val containerHeader = headerBinding?.root
        if (containerHeader != null) {
            containerHeader.setVisible(!visible)
        }
    }

    /**
     * Favourites gets focus whenever it is offered; otherwise the settings button is tried first.
     */
    override fun requestDefaultFocus() {
        if (viewModel.showFavoriteButton) {
            buttonsBinding?.favouritesBtn?.requestFocus()
        } else {
            buttonsBinding?.settingsBtn?.requestFocus() ?: buttonsBinding?.startOverBtn?.requestFocus()
        }
    }
}
