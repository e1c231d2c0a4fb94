/*
 * Shows an asset's "more info" page as Compose content inside an XML layout. `onCreateView` asks
 * the view model to load the info, binds the layout and renders each `DataState` model through
 * `renderMoreInfo`. A trailer click goes to `playTrailer`, which switches the shared background
 * and trailer manager to fullscreen, hides the layout and starts playback. `onViewCreated` watches
 * the same trailer manager's play state and, on `ENDED`, shows the layout and gives focus back.
 * `binding` must be assigned in `onCreateView` before `playTrailer` or the observer touch it.
 */
package com.ixdezo.tv.ui.details.assetDetails.more_info

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.home.background.HomeBackgroundViewState
import app.ui.callbacks.HiltFragmentBase
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.moreinfo.models.AssetMoreInfoModel
import app.playback.state.PlayTrailerState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerPlayState
import app.playback.state.TrailerViewState
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.tv.databinding.FragmentAssetMoreInfoBinding
import com.ixdezo.tv.util.extension.observeFlowStartedOwner
import delegates.ViewBindingDelegate
import app.logging.Logger2 as Logger
import app.playback.ResourceRegistry

class AssetMoreInfoFragment : HiltFragmentBase() {

    companion object

    /**
     * Scoped to this fragment; other code reads it only through the `viewModel` getter.
     */
    private val viewModelDelegate: AssetMoreInfoViewModel by viewModels<AssetMoreInfoViewModel>()

    /**
     * Assigned once in `onCreateView`; the private setter keeps other classes from replacing it.
     */
    var binding: FragmentAssetMoreInfoBinding by ViewBindingDelegate(4)
        private set

    @Composable
    fun renderMoreInfo(model: AssetMoreInfoModel, modifier: FocusRequester) {
        // Adds a "+" to a non-blank rating, so "16" becomes "16+"; a blank or whitespace-only
        // rating becomes "".
        val parentalRatingDisplayValue = model.parentalRating.value.let { rating ->
            if (!rating.isBlank()) {
                "$rating+"
            } else {
                ""
            }
        }
        when (model) {
            is AssetMoreInfoModel.VodMoreInfoModel -> {
                // The VOD case passes the country, audio and device lists, turns a null subtitle
                // list into an empty one and hides the default "available at" section.
                AssetMoreInfoScreen(
                    trailerFocusRequester = modifier,
                    trailerText = requireContext().getString(R.string.trailer),
                    onTrailerClick = { trailerUrl -> playTrailer(trailerUrl) },
                    onBackButtonClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    trailerLink = model.trailerLink,
                    countryOfOrigin = model.countryOrigin,
                    audioLocalizations = model.audioLocalization,
                    availableAtList = model.availableDevices,
                    subtitles = model.subtitle.orEmpty(),
                    ageRating = parentalRatingDisplayValue,
                    description = android.support.v4.media.session.b_2.u(model.plot),
                    toolbarText = model.name,
                    showDefaultAvailableAt = false
                )
            }

            is AssetMoreInfoModel.SportEventMoreInfoModel -> {
                // The sport event case clears the VOD-only fields. It passes `countryOrigin` as
                // `country`, together with the event location, and shows the default "available
                // at" section.
                AssetMoreInfoScreen(
                    trailerFocusRequester = modifier,
                    trailerText = requireContext().getString(R.string.trailer),
                    onTrailerClick = { trailerUrl -> playTrailer(trailerUrl) },
                    onBackButtonClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    trailerLink = model.trailerLink,
                    countryOfOrigin = "",
                    audioLocalizations = emptyList(),
                    availableAtList = emptyList(),
                    subtitles = emptyList(),
                    ageRating = parentalRatingDisplayValue,
                    description = android.support.v4.media.session.b_2.u(model.plot),
                    toolbarText = model.name,
                    showDefaultAvailableAt = true,
                    eventLocation = model.eventLocation,
                    country = model.countryOrigin
                )
            }

            else -> {}
        }
    }

    val viewModel: AssetMoreInfoViewModel
        get() = viewModelDelegate

    /**
     * The view goes fullscreen first, then the play request is sent with `isForcePlay`, then the
     * watch event is logged.
     */
    fun playTrailer(trailerUrl: String) {
        Logger.debug("TRAILER getTrailerUrlAndPlay(),  trailerUrl: $trailerUrl")
        viewModel.homeBackgroundHelper.setViewState(HomeBackgroundViewState(1.0f))
        viewModel.gridAssetTrailerManager.setWindowState(TrailerViewState.FULLSCREEN)
        // The details stay hidden while the trailer plays
        binding.root.setVisibility(4)
        viewModel.gridAssetTrailerManager.setPlayState(
            PlayTrailerState(
                trailerUrl,
                TrailerPlayState.PLAY,
                isForcePlay = true
            )
        )
        viewModel.logTrailerWatchEvent()
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View? {
        // Tied to the view lifecycle owner, so the callback goes away when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, AssetMoreInfoBackCallback(this))
        super.onCreateView(inflater, container, savedInstanceState)
        // Starts loading before the composition begins collecting `uiState`.
        viewModel.getInfo()
        val view: View = inflater.inflate(R.layout.fragment_asset_more_info, container, false)
        binding = FragmentAssetMoreInfoBinding.bind(view)
        val composeView: ComposeView = binding.composeView
        // Releases the composition when the view tree's lifecycle is destroyed, not when the view
        // is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // Recomposes on each state change; `InitialState` and `ErrorState` leave the screen
            // empty.
            val state by viewModel.uiState.collectAsState()
            (state as? AssetMoreInfoState.DataState)?.let {
                // `viewModel.events` serves as the focus requester, and the observer below focuses
                // the same object again after a trailer.
                renderMoreInfo(it.assetMoreInfoModel, viewModel.events)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects only while the view lifecycle is at least STARTED, so no updates reach a
        // destroyed binding.
        observeFlowStartedOwner(
            viewModel.gridAssetTrailerManager.readOnlyPlayState,
            viewLifecycleOwner
        ) { trailerState ->
            // Show the details again and return focus once the trailer is over
            if (trailerState.playState == TrailerPlayState.ENDED) {
                binding.root.setVisibility(0)
                viewModel.events.requestFocus()
            }
        }
        // Tells the shared loader that loading is finished once the view exists.
        viewModel.homeLoaderManager.setState(LoaderState.FinishLoading)
    }
}
