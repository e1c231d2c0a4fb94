/*
 * Shows a cast or crew member's filmography as a grid under a header card that carries the
 * member's name, image and focus effects. onCreate registers the view model as a lifecycle
 * observer and starts the load; once the view exists, failures from the view model go to
 * observeEvents. Picking a CalveVioPreview stores its id and title in the view model and opens
 * asset details through the injected navigation. hideLoading wires the header's click, focus and
 * DPAD-up handling, and onEmptyState and restoreFocus then move focus to that header. Both set the
 * header title and the background through showFilmographyHeader.
 */
package com.ixdezo.tv.ui.crew

import android.os.Bundle
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.CrewGridBinding
import android.view.View.INVISIBLE
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.presentation.imageSourceOf
import app.listeners.FocusNavigator
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.tv.util.extension.observeFlowCreatedOwner
import di.ProviderGridFragmentInjection
import app.tvplatform.setVisible
import javax.inject.Inject
import app.grid.info.CastAndCrewGridInfo
import app.home.background.UiItem as ImageSource
import app.home.background.showLoader
import app.view2.ViewHolderFactory
import app.tvplatform.zoomViewNormal
import app.tvplatform.zoomViewUp
import com.selletix.presentation.tv.core.StreamingCoreConstants

internal class CastAndCrewGridFragment : Hilt_CastAndCrewGridFragment<CastAndCrewViewModel>() {

    /**
     * Scoped to this fragment, so the same instance serves onCreate, the view callbacks and every
     * handler installed in hideLoading.
     */
    override val viewModel: CastAndCrewViewModel by viewModels()

    /**
     * Field-injected and lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException; fragmentComponent returns it unchanged.
     */
    @Inject
    lateinit var providerGridFragmentInjection: ProviderGridFragmentInjection

    /**
     * bindPreview uses this for asset-detail navigation, and showPinnedMenu uses it for the
     * pinned-menu listener.
     */
    override val fragmentComponent: ProviderGridFragmentInjection get() {
        return providerGridFragmentInjection
    }

    // The grid with the member's header card above it (fragment_crew_grid).
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        CrewGridBinding.inflate(inflater, container)

    // The screen's views as inflateBinding made them; null while the screen has no view.
    private val headerBinding: CrewGridBinding?
        get() = binding as? CrewGridBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model has to be a lifecycle observer for this call to take it.
        lifecycle.addObserver(viewModel)
        // Starts the load with no delay before any view exists; the rows arrive later through the
        // view model's grid state.
        viewModel.loadCrew(0L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLiveData()
    }

    private fun initLiveData() {
        // Collection is tied to viewLifecycleOwner, so it stops with the view; failures has no
        // replay, so only failures emitted while this collector is active reach observeEvents.
        viewModel.failures.observeFlowCreatedOwner(viewLifecycleOwner, ::observeEvents)
    }

    /**
     * imageCard is used only by the base handling; the CalveVioPreview branch ignores it.
     */
    override fun bindPreview(item: WidgetPreview, imageCard: w3_2?) {
        when (item) {
            is CalveVioPreview -> {
                // Search, selection and navigation run in this order for a CalveVioPreview. Any
                // other preview type falls through to the base handling.
                viewModel.searchAssets(item.id, item.title)
                viewModel.selectAsset(item.id)
                // The item's id is wrapped in AssetId, and NavigationTypeLocation.CREW tags where
                // the details screen was opened from.
                fragmentComponent.homeContentNavigation.showGridAssetDetail(
                    GridAssetDetailNavigationData(
                        id = AssetId(item.id),
                        type = item.type,
                        contentGroupId = item.contentGroupId,
                        navigationTypeLocation = NavigationTypeLocation.CREW,
                    )
                )
            }

            else -> super.bindPreview(item, imageCard)
        }
    }

    override fun focusFirstAdapterItem() {
        // The title is set before the base moves focus; the header's focus listener in hideLoading
        // reads this text to decide whether titleFocus shows.
        headerBinding?.channelCard?.channelInfoView?.filmographyTextTitle?.text = viewModel.crewName
        super.focusFirstAdapterItem()
    }

    override fun getAudioOptions(): ViewHolderFactory? {
        return FocusNavigator(this, 6)
    }


    override fun restoreFocus() {
        // An EMPTY grid is left to onEmptyState; in any other state focus returns to the header,
        // and the header label is set to an empty string.
        if (viewModel.gridState.value.state != GridState.State.EMPTY) {
            headerBinding?.channelCard?.channelInfoView?.root?.requestFocus()
            showFilmographyHeader(
                imageSourceOf(viewModel.crewResponse.getImageUrl()),
                "",
            )
        }
    }

    /**
     * Overrides the base so that this screen hides the pinned menu.
     */
    override fun showPinnedMenu() {
        fragmentComponent.pinnedMenuListener.setPinnedMenuState(PinnedMenuState.HidePinnedMenu)
    }

    override fun hideLoading() {
        // The layout guideline is moved before the header's info layout is made visible.
        updateGuideline(0.5f)
        headerBinding?.channelCard?.run {
            channelInfoView.infoLayout.setVisible(true)
            channelInfoView.root.setOnClickListener { viewModel.openCastAndCrew() }
            // On focus, titleFocus is shown only if the title has text, the other focus frames and
            // the extended info are hidden, and the card zooms up while titleFocus fades in; on
            // focus loss the card zooms back and titleFocus fades out. For example, onEmptyState
            // clears the title to an empty string, so titleFocus stays hidden when the header gets
            // focus there.
            channelInfoView.root.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    titleFocus.isVisible = channelInfoView.filmographyTextTitle.text.isNotEmpty()
                    channelFocus.visibility = INVISIBLE
                    epgFocus.visibility = INVISIBLE
                    channelExtendedInfo.isVisible = false
                    view.zoomViewUp()
                    titleFocus.animate()
                        .alpha(1f)
                        .setDuration(StreamingCoreConstants.TRANSITION_DURATION)
                        .start()
                } else {
                    view.zoomViewNormal()
                    titleFocus.animate()
                        .alpha(0f)
                        .setDuration(StreamingCoreConstants.TRANSITION_DURATION)
                        .start()
                }
            }
            // Only a key-down DPAD_UP is consumed, and it triggers the activity's back dispatch;
            // key-up events and every other key return false, so normal focus movement still runs.
            headerBinding?.channelCard?.channelInfoView?.root?.setOnKeyListener { _, keyCode, event ->
                if (event.action == ACTION_DOWN && (keyCode == KEYCODE_DPAD_UP)) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onEmptyState() {
        // hideLoading runs first so the header's click, focus and key handlers exist before focus
        // is requested below.
        hideLoading()
        // An empty title keeps titleFocus hidden when the focus listener runs.
        headerBinding?.channelCard?.channelInfoView?.filmographyTextTitle?.text = ""
        viewModel.loaderManager.setState(LoaderState.FinishLoading)
        showFilmographyHeader(
            imageSourceOf(viewModel.crewResponse.getImageUrl()),
            requireContext().getString(R.string.filmography_absent),
        )
        headerBinding?.run {
            channelCard.channelInfoView.root.requestFocus()
        }
    }

    /**
     * Both restoreFocus and onEmptyState call this with the member's image; labelText goes into
     * the title info next to crewName.
     */
    fun showFilmographyHeader(promoImage: ImageSource, labelText: String) {
        viewModel.updateTitle(CastAndCrewGridInfo(viewModel.crewName, labelText))
        // The loader is shown while the header image load is requested, and ends with it.
        viewModel.loaderState.showLoader()
        viewModel.homeBackgroundHelper.setHomeBackgroundType(promoImage)
        viewModel.loaderState.setState(LoaderState.FinishLoading)
    }
}
