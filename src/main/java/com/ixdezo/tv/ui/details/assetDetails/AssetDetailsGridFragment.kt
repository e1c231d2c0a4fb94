/*
 * Drives an asset's details screen: a grid of rows (asset info, cast and crew, seasons, episodes)
 * fed by GridState from AssetDetailsViewModel, plus an overlay holding the trailer expand button,
 * arrow title, channel logo and progress bar. Row clicks go through bindPreview into view model
 * calls or navigation. The view model's events come back through handleEvent as toasts, dialogs or
 * screen changes. Flows collected from onViewCreated update the overlay, and the trailer's window
 * state switches the layout between the grid and a fullscreen trailer through setTrailerCollapsed.
 * Dialog results arrive by request key in onFilterResult and onAction. detailsBinding exists only
 * between onViewCreated and onDestroyView, and the observers dereference it with !!.
 */
package com.ixdezo.tv.ui.details.assetDetails

import settings.SettingsAction as ActionEvent
import adapterutils.updateWidgetAdapterDataChangesIfNeeded
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import app.home.background.HomeBackgroundViewState as BackgroundImageState
import app.home.background.ImageScaleState as ImageTranslation
import clickactions.ItemActionEvent
import clickactions.ItemClickListener
import com.lordeLio.dto.assets.AssetType
import com.google.android.gms.internal.measurement.w3_2
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonGridPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import selsalix.VodWrapper
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.GlobalRouterContract
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import com.selletix.presentation.tv.core.xml.transferred.ui.drm.DrmErrorNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import app.playback.state.PlayTrailerState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerPlayState
import app.playback.state.TrailerViewState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerViewWindowState
import app.grid.info.TvShowWrapper
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener as PinnedMenuStateHolder
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.ImageTranslationPosition
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.SuggestionPromoDialog
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.playback.api.model.ActivityResult
import com.selletix.presentation.tv.playback.api.model.PlaybackResult
import com.ixdezo.android.core.objects.SpannableBuilder
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.play.enums.StreamType
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.details.assetDetails.util.AboutArrowState
import com.ixdezo.tv.ui.details.assetDetails.util.AssetDataMapper
import com.ixdezo.tv.ui.details.assetDetails.util.AssetDetailsArrowState
import com.ixdezo.tv.ui.details.assetDetails.util.CastArrowState
import com.ixdezo.tv.ui.details.assetDetails.util.HiddenArrowState
import com.ixdezo.tv.ui.details.assetDetails.util.SeasonsArrowState
import com.ixdezo.tv.ui.details.assetDetails.util.TextArrowState
import com.ixdezo.tv.util.extension.observeFlowCreatedOwner
import com.ixdezo.tv.util.extension.observeFlowCreatedScoped
import animation.AssetDetailsItemAnimator
import databinding.AssetDetailsOverlayBinding
import drm.error.DrmErrorDialogFragment as DrmErrorDialog
import errors.ErrorHandler
import homenavigation.FallbackHomeContentNavigation as GlobalNavigation
import toast.ToastEmitter as GlobalRouter
import app.adapters.AssetInfoAdapter as AssetInfoRowAdapter
import app.adapters.EpisodeAdapter as EpisodesRowAdapter
import app.adapters.GridRowWidgetAdapter as GridAdapter
import app.adapters.SeasonListAdapter as SeasonsRowAdapter
import di.ProviderGridFragmentInjection
import holders.BaseRowViewHolder
import images.loadLogo
import androidx.recyclerview.widget.DefaultItemAnimator
import keyevents.isPlayPauseKey
import app.ui.keys2.KeyEventListener
import on.QrCodeCallback as SubscriptionResultListener
import mappers.mapToApiAssetType
import events.ToastEvent as NavigationEvent
import navigationext.openAccountBlocked
import app.tv.support.AppHelpers
import app.subscription.payment.PaymentFlowDialogFragment as PaymentDialog
import playevents.FavoriteAddedEvent
import playevents.FavoriteRemovedEvent
import playevents.NotRecommendedEvent
import playevents.RecommendedEvent
import playevents.ShowToastEvent
import dispatch.SelectionCallbacks as FragmentChildRouter
import rows.PlayerRowViewHolder
import classtags.tagOf
import toasts.createFavoriteToast
import tv.oneplusone.feature.drm.core.ButtonAction
import tv.oneplusone.player.core.error.DrmPlaybackType
import app.tvplatform.setVisible as viewVisibility
import rows.PromoRow as AssetInfoWidget
import rows.GenreRow as CastAndCrewItemWidget
import rows.FeaturedRow as EpisodeItemWidget
import rows.SearchRow as SeasonsItemWidget
import javax.inject.Inject
import app.preview2.ViewTypeWidget
import app.tv.details.AssetDetailsToggleAction
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView

/**
 * Hilt base class parameterised with the view model type; also implements the imported
 * QrCodeCallback interface under the alias SubscriptionResultListener.
 */
class AssetDetailsGridFragment :
    Hilt_AssetDetailsGridFragment<AssetDetailsViewModel>(),
    SubscriptionResultListener {

    @Inject
    lateinit var providerGridFragmentInjection: ProviderGridFragmentInjection
    /**
     * The injected provider also serves as fragmentComponent, so fragmentComponent.toastEmitter
     * and providerGridFragmentInjection.toastEmitter reach the same emitter.
     */
    override val fragmentComponent get() = providerGridFragmentInjection

    @Inject
    lateinit var navigator: HomeContentNavigation

    @Inject
    lateinit var globalNavigation: GlobalNavigation

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * The four injected row widgets are appended to the base widget list in getItems, which is how
     * the grid can build asset info, cast, season and episode rows.
     */
    @Inject
    lateinit var assetInfoWidget: AssetInfoWidget

    @Inject
    lateinit var castAndCrewItemWidget: CastAndCrewItemWidget

    @Inject
    lateinit var seasonsItemWidget: SeasonsItemWidget

    @Inject
    lateinit var episodeItemWidget: EpisodeItemWidget

    /**
     * Created on first use; only showPaymentDialog reads it, to turn the current asset into the
     * payment dialog's asset data.
     */
    private val assetDataMapper by lazy { AssetDataMapper() }

    /**
     * Set when the overlay is inflated in onViewCreated and cleared in onDestroyView. Any code
     * that reads it with !! must run only while the view exists.
     */
    var detailsBinding: AssetDetailsOverlayBinding? = null

    /**
     * The dialog most recently opened by showPaymentDialog. handleBackPressed asks it to consume
     * back presses before the screen does.
     */
    var paymentDialog: PaymentDialog? = null

    override val viewModel: AssetDetailsViewModel by viewModels()

    /**
     * Starts at 0.45; resetOverlayAlpha animates back to this same value.
     */
    override var overlayAlpha: Float = OVERLAY_ALPHA_DEFAULT

    /**
     * Returned by itemAnimator, so the grid uses this one animator instance for as long as the
     * fragment lives.
     */
    private val gridItemAnimator = AssetDetailsItemAnimator()

    /**
     * Routes dialog results by request key. Top-up and advertising-download error results only
     * reload the details. A replenishment result can first open the payment dialog, and then
     * reloads. Any other key goes to the base class.
     */
    override fun onFilterResult(action: String, data: Bundle) {
        when (action) {
            REQUEST_KEY_TOP_UP_DIALOG,
            REQUEST_KEY_AD_DOWNLOADS_ERROR_DIALOG -> reloadContent()

            REQUEST_KEY_REPLENISHMENT_DIALOG -> {
                // An absent flag reads as false, so a replenishment result without it only
                // reloads.
                if (data.getBoolean(SHOULD_OPEN_SUBSCRIPTIONS, false)) {
                    showPaymentDialog()
                }
                reloadContent()
            }

            else -> super.onFilterResult(action, data)
        }
    }

    /**
     * Panel-only path: when the state is not EMPTY and the first row is an asset-info preview
     * flagged updatePanelOnly, only the asset-info child adapter gets the new items. The whole
     * grid is not resubmitted and onRowsSubmitted is not called. The method returns on this path
     * even when no asset-info child adapter exists yet, so nothing is submitted in that case.
     */
    override fun onGridStateChanged(state: GridState) {
        val widgets = state.rows

        if (state.state != GridState.State.EMPTY) {
            // Reading widgets[0] requires at least one row whenever the state is not EMPTY.
            val firstRowPreview = widgets[0] as? GridBaseRowPreview.AssetInfoRowPreview
            if (firstRowPreview != null && firstRowPreview.updatePanelOnly) {
                val firstRowAssetInfoAdapter = (gridAdapter as GridAdapter).childAdapters()
                    .filterIsInstance<AssetInfoRowAdapter>()
                    .firstOrNull()

                if (firstRowAssetInfoAdapter != null) {
                    val assetInfoRowPreview = widgets[0] as? GridBaseRowPreview.AssetInfoRowPreview
                    firstRowAssetInfoAdapter.submitList(
                        assetInfoRowPreview?.items()?.filterIsInstance<AssetInfoItemPreview>()
                    )
                    // Clearing the flag on the shared preview object means a later emission of
                    // that same object goes through the full submit below.
                    assetInfoRowPreview?.updatePanelOnly = false
                }
                return
            }
        }

        (gridAdapter as GridAdapter).submitList(widgets) {
            onRowsSubmitted(state)
        }
    }

    /**
     * Every grid click is routed through bindPreview, with the row item and its event.
     */
    override fun createItemClickListener(): ItemClickListener =
        ItemClickListener { item, action -> bindPreview(item, action) }

    /**
     * Sets the pinned menu state to HidePinnedMenu through the injected listener.
     */
    override fun showPinnedMenu() {
        (providerGridFragmentInjection.pinnedMenuListener as PinnedMenuStateHolder)
            .setPinnedMenuState(PinnedMenuState.HidePinnedMenu)
    }

    /**
     * The view model is registered as a lifecycle observer of the fragment, not of its view.
     * Failure events are observed with the fragment as owner, so they are delivered across view
     * re-creation.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        lifecycle.addObserver(viewModel)
        // A failed request (the details' load) reaches the grid's failure handling, as on the sport event's details.
        viewModel.failureEvent.observe(this, ::observeEvents)
        // Resets the shared home background to a default state when the screen is created;
        // setTrailerCollapsed replaces it later with its alpha and translation.
        viewModel.homeBackgroundHelper.setViewState(BackgroundImageState())
    }

    override fun resetOverlayAlpha() {
        animateOverlayAlpha(OVERLAY_ALPHA_DEFAULT)
    }

    /**
     * Reload entry point used by dialog results and by the payment flow listener; it passes 0L to
     * requestAssetDetails.
     */
    override fun reloadContent() {
        viewModel.requestAssetDetails(0L)
    }

    /**
     * Base widgets come first and the four detail-row widgets are appended after them, in the
     * order asset info, cast and crew, seasons, episodes.
     */
    override fun getItems(): ArrayList<ViewTypeWidget> = super.getItems().apply {
        addAll(
            listOf(
                assetInfoWidget,
                castAndCrewItemWidget,
                seasonsItemWidget,
                episodeItemWidget
            )
        )
    }

    /**
     * Handles clicks on the asset-info panel and on episodes; every other preview goes to the base
     * class. An asset-info click whose event is not an ItemActionEvent is ignored and is not
     * passed to the base class.
     */
    override fun bindPreview(item: WidgetPreview, w3: w3_2?) {
        when (item) {
            is AssetInfoItemPreview -> {
                if (w3 is ItemActionEvent) {
                    when (val action = w3.action) {
                        is AssetDetailsAction.AddToFavorite -> {
                            // Favourites check authorisation directly: an unauthorised user gets a
                            // login event instead of the watchlist toggle.
                            // handleButtonActionResult repeats the same check.
                            if (!viewModel.authInMemoryStorage.isAuth()) {
                                viewModel.sendLoginEvent()
                            } else {
                                viewModel.toggleWatchlist()
                            }
                        }
                        is AssetDetailsAction.AssetLike -> {
                            // Like and dislike run only after requireLoginThen. The toggle action
                            // gets 0 for like and 1 for dislike.
                            viewModel.requireLoginThen {
                                AssetDetailsToggleAction(this@AssetDetailsGridFragment, 0)()
                            }
                        }
                        is AssetDetailsAction.AssetDislike -> {
                            viewModel.requireLoginThen {
                                AssetDetailsToggleAction(this@AssetDetailsGridFragment, 1)()
                            }
                        }
                        is AssetDetailsAction.Recommend -> {
                            viewModel.requireLoginThen {
                                AssetDetailsActionHandler(this@AssetDetailsGridFragment, 0).invoke()
                            }
                        }
                        is AssetDetailsAction.AssetInfo -> {
                            // Logs the description click, then opens the more-info screen with the
                            // model's value at the moment of the click.
                            viewModel.logFullDescriptionClick()
                            (providerGridFragmentInjection.homeContentNavigation as HomeContentNavigation)
                                .showAssetMoreInfo(viewModel.moreInfoModel.value)
                        }
                        is AssetDetailsAction.AssetPlay -> {
                            // Start button states are matched by their declaration order
                            when (action.playButtonAction.ordinal) {
                                // Ordinal 0 opens anonymous authorisation on the Home login type,
                                // with a VOD restore intent built from viewModel.metaInfo.
                                0 -> {
                                    val restoreIntent = RestoreIntent.VodRestoreIntent(viewModel.metaInfo)
                                    (providerGridFragmentInjection.homeContentNavigation as HomeContentNavigation).showAnonymousAuth(
                                        LoginNavigatorType.Home,
                                        restoreIntent
                                    )
                                }
                                // Ordinals 1 and 4 start video playback. For example, a button
                                // whose state is declared fifth has ordinal 4 and lands here.
                                1, 4 -> {
                                    viewModel.requestPlayback(StreamType.Video)
                                }
                                // Ordinals 5, 6 and 7 go to the error-or-payment path. Ordinals 2,
                                // 3 and any above 7 fall to else and do nothing.
                                5, 6, 7 -> {
                                    viewModel.showErrorOrOpenPaymentDialog()
                                }
                                else -> Unit
                            }
                        }
                        is AssetDetailsAction.AdvertisingDownloads -> {
                            (providerGridFragmentInjection.homeContentNavigation as HomeContentNavigation)
                                .showAdvertisingDownloads(this)
                            // After the advertising-downloads screen is opened with this fragment
                            // passed to it, the event is logged and the trailer is paused.
                            viewModel.logAdvertisingDownloadEvent()
                            viewModel.pauseTrailer()
                        }
                        else -> Unit
                    }
                }
            }
            is EpisodeGridBasePreview.EpisodePreview -> {
                // Free episodes play at once. Paid ones first pass through requireLoginThen, which
                // replays the request with the same episode.
                val episode = item.episode
                if (episode.paymentLabel.isFree()) {
                    viewModel.requestPlayback(episode)
                } else {
                    viewModel.requireLoginThen {
                        viewModel.requestPlayback(item.episode)
                    }
                }
            }
            else -> super.bindPreview(item, w3)
        }
    }

    /**
     * Handles results delivered by action key. Each branch reads its own bundle keys; unknown keys
     * are ignored.
     */
    override fun onAction(action: String, data: Bundle) {
        when (action) {
            RESULT_KEY_UPDATE_DATA -> {
                if (data.getBoolean(DIALOG_ARG_NEED_UPDATE_DATA)) {
                    // tryEmit on the trigger does not suspend. Whether an emission is kept when
                    // nothing can take it depends on the flow's buffer.
                    viewModel.updateDataTrigger.tryEmit(true)
                }
            }

            RESULT_KEY_ACTION_ORDER_PURCHASED -> {
                // A purchase result without an order id is dropped with no reload.
                val orderId = data.getString(ARG_ORDER_ID) ?: return
                // With the status-check flag the order is verified through checkOrder; without it
                // the data is simply refreshed.
                if (data.getBoolean(ARG_ORDER_ID_NEED_CHECK_STATUS_PUC)) {
                    viewModel.checkOrder(orderId)
                } else {
                    viewModel.updateDataTrigger.tryEmit(true)
                }
            }

            RESULT_KEY_SHOW_CALLBACK_SCREEN -> {
                // From API 34 the typed getParcelable is used. Older versions use the deprecated
                // untyped call with a safe cast. A missing or wrong-typed value falls back to
                // SubscriptionCallbackType.Default.
                val callbackType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    data.getParcelable(SHOW_CALLBACK_SCREEN_DATA, SubscriptionCallbackType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelable<Parcelable>(SHOW_CALLBACK_SCREEN_DATA) as? SubscriptionCallbackType
                } ?: SubscriptionCallbackType.Default

                // Both result listeners are registered on the navigator's callback before the
                // callback screen is shown. A "sent" result shows its toast and goes back; a
                // "close" result only goes back. If callback is null the listeners are skipped,
                // but the screen is still shown.
                navigator.callback?.let {
                    (it as FragmentChildRouter).setResultListener(REQUEST_KEY_CALLBACK_SENT) { requestKey, bundle ->
                        handleNavigationTipsResult(requestKey, bundle)
                    }
                }
                navigator.callback?.let {
                    (it as FragmentChildRouter).setResultListener(REQUEST_KEY_CALLBACK_CLOSE) { _, _ ->
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
                navigator.showSubscriptionCallback(callbackType)
            }

            RESULT_KEY_NO_AVAILABLE_SUBSCRIPTIONS -> {
                // Shows the same informational toast as the NoSubscriptionsAvailableEvent branch
                // of handleEvent.
                fragmentComponent.toastEmitter.emit(
                    NavigationEvent(
                        ToastNavigationData(
                            toastText = getString(com.kyivstar.tv.nonmarket.R.string.no_available_subscriptions_toast_title),
                            toastType = ToastType.InformationType,
                        )
                    )
                )
            }
        }
    }

    /**
     * A null preview is ignored; otherwise the view model switches the background for the empty
     * row.
     */
    override fun onEmptyRowBound(preview: GridBaseRowPreview.EmptyGridRowPreview?) {
        preview?.let { viewModel.showEmptyRowBackground(it) }
    }

    override fun itemAnimator(): DefaultItemAnimator = gridItemAnimator

    /**
     * Without first playback data, only the result's event is handled. Otherwise the details
     * screen of the current playback asset is opened first, and the event is handled after that
     * navigation.
     */
    fun handlePlaybackResult(result: PlaybackResult) {
        when {
            result.firstPlaybackData == null -> {
                val event = result.event

                if (event != null) {
                    handleEvent(event)
                }
            }
            else -> {
                val playbackData = result.currentPlaybackData
                // The type is the API asset type's JSON name in lower case. The content group id
                // is empty, and the location is always CONTENT_GROUP.
                navigator.showGridAssetDetail(
                    GridAssetDetailNavigationData(
                        id = AssetId(playbackData.assetId),
                        type = playbackData.assetType.mapToApiAssetType().jsonName.lowercase(),
                        contentGroupId = "",
                        navigationTypeLocation = NavigationTypeLocation.CONTENT_GROUP
                    )
                )

                val event = result.event

                if (event != null) {
                    handleEvent(event)
                }
            }
        }
    }

    /**
     * Only play/pause keys act. When trailerCompletion.B is set, the flag is cleared and the
     * trailer restarts from 0L in the SMALL view. The preview it plays is a CalveVioPreview built
     * from blank strings, -1 numbers and empty spans, then copied with the current asset's id. In
     * every other case the trailer window switches to fullscreen at background alpha 1.0.
     */
    override fun onKeyEvent(event: KeyEvent) {
        if (event.isPlayPauseKey()) {
            val trailerCompletion = viewModel.trailerCompletion
            if (trailerCompletion.B) {
                trailerCompletion.B = false
                viewModel.playTrailer(
                    CalveVioPreview(
                        "", "", AssetType.Unknown, emptyList(), "", SpannableBuilder(), "", -1, -1, "", -1,
                        null, null, SpannableBuilder(), SpannableBuilder(), false, "", false, "",
                        ContentGroup.Type.UNDEFINED, false, false, false, SpannableBuilder(), false
                    ).copy(viewModel.detailsState.value.selsaLixWrapper.selsaLix.id),
                    0L,
                    TrailerViewState.SMALL
                )
                // Returning here keeps a restart from also switching the trailer to fullscreen.
                return
            }
            viewModel.gridAssetTrailerManager.setWindowState(
                TrailerViewState(TrailerViewWindowState.FULLSCREEN, BACKGROUND_ALPHA_DEFAULT, 0)
            )
        }
    }

    override fun onAssetStateChanged() {
        viewModel.refreshAssetState()
    }

    /**
     * Returns true to let the default back handling run and false when the press was consumed.
     * With the expand button focused in row 0, it returns true at once. Otherwise a fullscreen
     * trailer is shrunk to WINDOWED_LARGE and focus restored. Failing that, a visible fragment
     * lets the payment dialog consume the press.
     */
    override fun handleBackPressed(): Boolean {
        val currentBinding = detailsBinding
        val isExpandButtonFocused = currentBinding != null && currentBinding.expandTrailerButton.isFocused
        // The first element of the holder's current pair is taken as the focused row index; 0 is
        // the top row.
        val position = viewModel.rowIndexHolder().readCurrent().first
        if (!isExpandButtonFocused || position != 0) {
            if (viewModel.isTrailerFullscreen()) {
                viewModel.gridAssetTrailerManager.setWindowState(TrailerViewState.WINDOWED_LARGE)
                restoreFocus()
                return false
            }
            if (isVisible) {
                val dialog = paymentDialog
                if (dialog != null && dialog.handleBackPress()) {
                    return false
                }
            }
        }
        return true
    }

    override fun onDestroyView() {
        // The binding is dropped before the base tears the view down, so later code sees null
        // rather than views that are being destroyed.
        detailsBinding = null
        super.onDestroyView()
    }

    /**
     * Each flow is collected against viewLifecycleOwner, so collection follows the view's
     * lifecycle rather than the fragment's.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        observeFlowCreatedOwner(viewModel.detailsStateFlow, viewLifecycleOwner, ::observeSelsaLixState)
        observeFlowCreatedOwner(viewModel.seasonStateFlow, viewLifecycleOwner, ::observeSeasonsState)
        observeFlowCreatedScoped(viewModel.errorState, viewLifecycleOwner, ::observeErrorState)
        observeFlowCreatedOwner(
            viewModel.gridAssetTrailerManager.readOnlyPlayState,
            viewLifecycleOwner,
            ::observeAssetTrailerEvent
        )
        observeFlowCreatedOwner(
            viewModel.gridAssetTrailerManager.readOnlyWindowState,
            viewLifecycleOwner,
            ::observeTrailerViewState
        )
        observeFlowCreatedOwner(viewModel.arrowState, viewLifecycleOwner, ::observeArrowState)
        observeFlowCreatedOwner(viewModel.detailsLoadingState, viewLifecycleOwner, ::observeLoading)

        // The two-argument ViewBinding inflate attaches the overlay's views to the fragment's root
        // view, which must be a ViewGroup for the cast to succeed.
        detailsBinding = AssetDetailsOverlayBinding.inflate(
            LayoutInflater.from(requireContext()),
            requireView() as ViewGroup
        )

        // The expand button is always shown at first; setTrailerCollapsed toggles it later.
        // Clicking it asks for a fullscreen trailer at background alpha 1.0.
        detailsBinding!!.expandTrailerButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                viewModel.gridAssetTrailerManager.setWindowState(
                    TrailerViewState(TrailerViewWindowState.FULLSCREEN, BACKGROUND_ALPHA_DEFAULT, 0)
                )
            }
            setOnKeyListener(
                object : View.OnKeyListener {
                    override fun onKey(
                        view: View?,
                        keyCode: Int,
                        keyEvent: KeyEvent
                    ): Boolean {
                        // Only the key-down of DPAD_DOWN is consumed and sends focus back into the
                        // grid; the matching key-up and all other keys fall through.
                        if (
                            keyCode == KeyEvent.KEYCODE_DPAD_DOWN &&
                            keyEvent.action == KeyEvent.ACTION_DOWN
                        ) {
                            restoreFocus()
                            return true
                        }
                        return false
                    }
                }
            )
        }

        // In fullscreen, DPAD_DOWN or BUTTON_START returns focus to the grid. There is no action
        // check, so both the key-down and the key-up of these keys reach onGridFocusRequested.
        detailsBinding!!.fullscreenControls.setOnKeyListener(
            object : View.OnKeyListener {
                override fun onKey(
                    view: View?,
                    keyCode: Int,
                    keyEvent: KeyEvent
                ): Boolean {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN,
                        KeyEvent.KEYCODE_BUTTON_START -> {
                            onGridFocusRequested()
                            return true
                        }
                    }
                    return false
                }
            }
        )

        // Bound to the view lifecycle, so the callback is removed with the view. When
        // handleBackPressed allows the default, the callback disables itself and re-dispatches the
        // press to the next handler. Nothing shown enables it again for this view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (handleBackPressed()) {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        )

    }

    /**
     * Forwards every key event the base delivers to onKeyEvent.
     */
    override fun createKeyEventListener(): KeyEventListener =
        KeyEventListener { onKeyEvent(it) }

    /**
     * The details screen uses its own skeleton layout while loading.
     */
    override fun updateSkeletonLayout() {
        setSkeletonLayoutId(com.kyivstar.tv.nonmarket.R.layout.skeleton_view_asset_details)
    }

    override fun onStop() {
        super.onStop()
        // The player row stops taking focus while the fragment is stopped; onGridReady turns it
        // back on.
        setPlayerFocusable(false)
    }

    /**
     * Registers this fragment as the navigation's home grid fragment. Focus on the player row is
     * re-enabled only once the lifecycle has at least STARTED, which matches onStop turning it
     * off.
     */
    override fun onGridReady() {
        (providerGridFragmentInjection.homeContentNavigation as HomeContentNavigation).apply {
            homeGridFragment = this@AssetDetailsGridFragment
        }
        if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            setPlayerFocusable(true)
        }
        hideLoading()
    }

    /**
     * Uses the first holder entry whose value is a PlayerRowViewHolder; with no player row bound,
     * nothing changes.
     */
    fun setPlayerFocusable(isEnable: Boolean) {
        val playerEntry = (gridAdapter as GridAdapter).rowWidget.holders.entries
            .firstOrNull { it.value is PlayerRowViewHolder }
        if (playerEntry != null) {
            (playerEntry.value as BaseRowViewHolder).itemView.isFocusable = isEnable
        }
    }

    /**
     * An empty text hides the arrow. For example, a TextArrowState with "" sets an empty title and
     * hides arrowViewTop.
     */
    fun showArrowText(text: String) {
        detailsBinding!!.arrowTitle.text = text
        detailsBinding!!.arrowViewTop.viewVisibility(text.isNotEmpty())
    }

    /**
     * Collapsed (true): the grid and expand button are shown, the hint is hidden, and the arrow is
     * shown unless its state is HiddenArrowState, with background alpha 0.4. Expanded (false): the
     * grid and expand button are hidden, the hint is shown, alpha is 1.0, and the fullscreen
     * controls take focus.
     */
    fun setTrailerCollapsed(isCollapsed: Boolean) {
        gridRecycler?.let {
            it.viewVisibility(isCollapsed)
        }

        detailsBinding!!.expandTrailerButton.viewVisibility(isCollapsed)
        detailsBinding!!.fullscreenHint.viewVisibility(!isCollapsed)
        detailsBinding!!.arrowViewTop
            .viewVisibility(isCollapsed && viewModel.arrowState.value != HiddenArrowState)

        val transparencyAlpha = if (isCollapsed) BACKGROUND_ALPHA_COLLAPSED else BACKGROUND_ALPHA_DEFAULT
        // A trailer size exactly equal to 0.7 shifts the background image to TOP_RIGHT with 0.7.
        // Any other size, for example 1.0, uses the default ImageScaleState.
        val translation =
            if (viewModel.gridAssetTrailerManager.readOnlyWindowState.value.trailerViewSize == TRAILER_TRANSLATION_ALPHA) {
                ImageTranslation(ImageTranslationPosition.TOP_RIGHT, TRAILER_TRANSLATION_ALPHA)
            } else {
                ImageTranslation()
            }
        viewModel.homeBackgroundHelper.setViewState(BackgroundImageState(transparencyAlpha, imageScaleState = translation))

        if (!isCollapsed) {
            detailsBinding!!.fullscreenControls.requestFocus()
        }
    }

    /**
     * true shows the recommend tip and false the not-recommend tip, both as notification toasts.
     */
    fun showRecommendToast(toRecommend: Boolean) {
        val globalRouter = providerGridFragmentInjection.toastEmitter as GlobalRouter
        val text = if (toRecommend) {
            getString(com.kyivstar.tv.nonmarket.R.string.recommend_tips)
        } else {
            getString(com.kyivstar.tv.nonmarket.R.string.not_recommend_tips)
        }
        globalRouter.emit(
            NavigationEvent(
                ToastNavigationData(
                    toastText = text,
                    toastType = ToastType.NotificationType
                )
            )
        )
    }

    // A season's tab took focus: the view model's selection (onItemSelected) loads that season's episodes.
    override fun onPreviewFocusChanged(preview: WidgetPreview, position: Int, view: View?, parent: View?) {
        super.onPreviewFocusChanged(preview, position, view, parent)
        if (preview is SeasonGridPreview) viewModel.onItemSelected(preview, viewLifecycleOwner.lifecycle, position)
    }

    override fun onGridFocusRequested() {
        // Both the grid focus request and the fullscreen controls' keys end in restoreFocus.
        restoreFocus()
    }

    // The submitted rows are laid out after their commit: then focus goes back to the grid (the info panel's play button).
    override fun onRowsSubmitted(state: GridState) {
        gridRecycler?.doOnLayout { super.onRowsSubmitted(state) }
    }

    // The row at the position: its list tagged "focusedContainer", as the show-more grid finds it (restoreFocus).
    override fun findRecyclerView(index: Int): FastScrollHorizontalRecyclerView? =
        gridRecycler?.findViewHolderForAdapterPosition(index)?.itemView?.findViewWithTag("focusedContainer")

    /**
     * Turns view model events into UI. Toasts, dialogs and navigation are handled here, and any
     * unlisted event goes to the base class.
     */
    override fun handleEvent(event: ActionEvent) {
        when (event) {
            is ShowToastEvent -> {
                (providerGridFragmentInjection.toastEmitter as GlobalRouter).emit(
                    NavigationEvent(
                        ToastNavigationData(
                            toastText = event.message,
                            toastType = ToastType.NotificationType
                        )
                    )
                )
            }
            is AccountErrorPlayActionEvent.NoSubscriptionsAvailableEvent -> {
                // The no-subscriptions toast is dispatched through the toast emitter.
                (providerGridFragmentInjection.toastEmitter as GlobalRouter).emit(
                    NavigationEvent(
                        ToastNavigationData(
                            toastText = getString(com.kyivstar.tv.nonmarket.R.string.no_available_subscriptions_toast_title),
                            toastType = ToastType.InformationType
                        )
                    )
                )
            }
            is AccountErrorPlayActionEvent.HowToSubscribeEvent -> {
                // The how-to-subscribe dialog is always opened with the MOVIE asset type, whatever
                // the current asset is.
                navigator.showAssetTypeDialog(Asset.AssetType.MOVIE)
            }
            is AccountErrorPlayActionEvent.AccountBlockedEvent -> {
                // The trailer is paused before the account-blocked screen opens, with this
                // fragment as its result listener.
                viewModel.pauseTrailer()
                navigator.openAccountBlocked(resultListener = this)
            }
            is AccountErrorPlayActionEvent.NavigateToLogin -> {
                val restoreIntent = RestoreIntent.VodRestoreIntent(viewModel.metaInfo)
                (providerGridFragmentInjection.homeContentNavigation as HomeContentNavigation)
                    .showAnonymousAuth(LoginNavigatorType.Home, restoreIntent)
            }
            is PlayActionEvent.PlayAsset -> {
                navigator.playVideo()
            }
            is AccountErrorPlayActionEvent.SuggestionEvent -> {
                // A promo suggestion shows the promo dialog only when navigator.callback exists; a
                // non-promo one goes to the error-or-payment path.
                if (event.isPromo) {
                    navigator.callback?.let {
                        AppHelpers.showDialogWithDefaults(it, SuggestionPromoDialog(), SUGGESTION_DIALOG_TAG, 12)
                    }
                } else {
                    viewModel.showErrorOrOpenPaymentDialog()
                }
            }
            is FavoriteAddedEvent -> {
                (providerGridFragmentInjection.toastEmitter as GlobalRouter).emit(
                    createFavoriteToast(true, resources)
                )
            }
            is FavoriteRemovedEvent -> {
                (providerGridFragmentInjection.toastEmitter as GlobalRouter).emit(
                    createFavoriteToast(false, resources)
                )
            }
            is AccountErrorPlayActionEvent.PackageExpired -> {
                showPaymentDialog()
            }
            is RecommendedEvent -> {
                showRecommendToast(true)
            }
            is NotRecommendedEvent -> {
                showRecommendToast(false)
            }
            is PlayActionEvent.RestartAssetDetails -> {
                navigator.showGridAssetDetail(event.gridAssetDetailNavigationData)
            }
            // Matched by equality rather than by type, as a single shared event value.
            AccountErrorPlayActionEvent.OpenPaymentDialog -> {
                showPaymentDialog()
            }
            is AccountErrorPlayActionEvent.CannotPlayManifest -> {
                // The close listener is registered before the DRM dialog is shown, so its button
                // result reaches handleButtonActionResult. The playback type is LIVE only for
                // LiveChannel assets and VOD for all others. The dialog receives the error code, a
                // null second field and the current asset id.
                val errorCode = event.errorCode
                navigator.callback?.let {
                    (it as FragmentChildRouter).setResultListener(REQUEST_KEY_DIALOG_CLOSE) { requestKey, bundle ->
                        handleButtonActionResult(requestKey, bundle)
                    }
                }
                val drmPlaybackType = when (viewModel.detailsStateFlow.value.selsaLixWrapper.selsaLix.assetType) {
                    AssetType.LiveChannel -> DrmPlaybackType.LIVE
                    else -> DrmPlaybackType.VOD
                }
                val navigation = providerGridFragmentInjection.homeContentNavigation as HomeContentNavigation
                val assetId = viewModel.detailsStateFlow.value.selsaLixWrapper.selsaLix.id
                val navigationData = DrmErrorNavigationData(errorCode, null, assetId, drmPlaybackType)
                val dialog = DrmErrorDialog()
                dialog.arguments = bundleOf(ARG_ERROR_NAVIGATION_DATA to navigationData)
                // The dialog is shown through homeContentNavigation's callback, while the close
                // listener above was registered on navigator's callback.
                navigation.callback?.let {
                    AppHelpers.showDialogWithDefaults(it, dialog, tagOf(DrmErrorDialog::class), 12)
                }
            }
            else -> {
                super.handleEvent(event)
            }
        }
    }

    /**
     * Builds the dialog's asset data from the current asset: the mapped asset, its name, the
     * product type of its minimal-price product (null when there is none) and its purchased flag.
     * Registering the listener again for the same key replaces the previous one.
     * viewLifecycleOwner requires a live view, so this must run between onViewCreated and
     * onDestroyView.
     */
    fun showPaymentDialog() {
        val selsaLix = viewModel.detailsStateFlow.value.selsaLixWrapper.selsaLix
        val assetData = AssetData(
            assetDataMapper.map(selsaLix),
            selsaLix.name,
            selsaLix.minimalPriceProduct?.productType,
            selsaLix.isPurchased
        )
        val dialog = PaymentDialog()
        val bundle = Bundle()
        bundle.putParcelable(ARG_ASSET_DATA, assetData)
        bundle.putBoolean(ARG_SHOULD_SHOW_SP_PLUS_BUNDLE, false)
        dialog.arguments = bundle
        // When the payment flow reports a result, the details reload.
        childFragmentManager.setFragmentResultListener(REQUEST_KEY_PAYMENT_FLOW_RESULT, viewLifecycleOwner) { _, _ ->
            reloadContent()
        }
        dialog.show(childFragmentManager, DIALOG_TAG)
        paymentDialog = dialog
    }

    override fun onEvent(event: NavigationEvent) {
        // runCatching swallows any exception thrown while handling the event. A successful
        // activity result refreshes the data, a playback result is routed on, and any other
        // payload is ignored.
        runCatching {
            when (val payload = event.data) {
                is ActivityResult -> {
                    if (payload.resultCode == Activity.RESULT_OK) {
                        viewModel.updateDataTrigger.tryEmit(true)
                    }
                }
                is PlaybackResult -> handlePlaybackResult(payload)
            }
        }
    }

    private fun observeSelsaLixState(vodWrapper: VodWrapper) {
        // Loads the channel logo of the current asset into the overlay's logo image and container.
        loadLogo(vodWrapper.selsaLixWrapper.selsaLix.channelLogo, detailsBinding!!.logoImage, detailsBinding!!.logoContainer)
    }

    /**
     * Each update flag is cleared right after its submit, so the same wrapper delivered again does
     * not resubmit. A flag is cleared even when its child adapter is missing and nothing was
     * submitted.
     */
    private fun observeSeasonsState(tvShowWrapper: TvShowWrapper) {
        val episodes = tvShowWrapper.episodeListAdapterItem
        if (tvShowWrapper.updateSeason) {
            (gridAdapter as GridAdapter).childAdapters()
                .filterIsInstance<SeasonsRowAdapter>()
                .firstOrNull()
                ?.submitList(tvShowWrapper.seasonListAdapterItem.seasonList)
            tvShowWrapper.updateSeason = false
        }

        if (tvShowWrapper.updateEpisodes) {
            // The grid adapter is given the chance to apply episode data changes first, then the
            // episode child adapter receives the new list.
            updateWidgetAdapterDataChangesIfNeeded(episodes, gridAdapter as GridAdapter)
            (gridAdapter as GridAdapter).childAdapters()
                .filterIsInstance<EpisodesRowAdapter>()
                .firstOrNull()
                ?.submitList(episodes.episodeList)
            tvShowWrapper.updateEpisodes = false
        }
    }

    private fun observeErrorState(error: Throwable) {
        // Every error from the error flow goes to the injected handler, with the fragment's
        // context.
        errorHandler.handleError(requireContext(), error)
    }

    private fun observeAssetTrailerEvent(playTrailerState: PlayTrailerState) {
        // When the trailer ends the completion flag is set and the stored trailer position for this
        // asset is reset. An expanded trailer is also collapsed back to the grid.
        if (playTrailerState.playState == TrailerPlayState.ENDED) {
            viewModel.trailerCompletion.B = true
            viewModel.trailerLastLocationHolder.remove(viewModel.detailsStateFlow.value.selsaLixWrapper.selsaLix.id)

            if (viewModel.isTrailerFullscreen()) {
                // Collapsing the layout before restoring focus puts the grid back in view first,
                // so focus can land on it.
                setTrailerCollapsed(true)
                restoreFocus()
            }
        }
    }

    /**
     * FULLSCREEN expands the layout only while the arrow shows the About state. PARTIALLY
     * collapses it, and other window states leave the layout as it is.
     */
    private fun observeTrailerViewState(trailerViewState: TrailerViewState) {
        when (trailerViewState.windowState) {
            TrailerViewWindowState.FULLSCREEN -> if (viewModel.arrowState.value is AboutArrowState) {
                setTrailerCollapsed(false)
            }
            TrailerViewWindowState.PARTIALLY -> setTrailerCollapsed(true)
            else -> {}
        }
    }

    /**
     * Fixed arrow states show their title resource, a text state shows its own text (an empty one
     * hides the arrow), and the hidden state hides the arrow.
     */
    private fun observeArrowState(arrowState: AssetDetailsArrowState) {
        when (arrowState) {
            AboutArrowState,
            SeasonsArrowState,
            CastArrowState -> showArrowText(getString(arrowState.titleRes))
            is TextArrowState -> showArrowText(arrowState.text)
            is HiddenArrowState -> detailsBinding!!.arrowViewTop.viewVisibility(false)
        }
    }

    private fun observeLoading(isLoading: Boolean) {
        // The overlay's progress bar follows the details loading flag.
        detailsBinding!!.progressBar.viewVisibility(isLoading)
    }

    /**
     * Reads the DRM dialog's button. Ok, a missing value and any unlisted action all go to
     * trackPurchasedNotViewedBehaviour. AddToFavorite repeats the authorisation check used in
     * bindPreview, and TryAgain requests video playback again.
     */
    private fun handleButtonActionResult(requestKey: String, bundle: Bundle) {
        val actionType: ButtonAction? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_BUTTON_ACTION, ButtonAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<ButtonAction>(ARG_BUTTON_ACTION)
            }

        when (actionType) {
            ButtonAction.Ok -> trackPurchasedNotViewedBehaviour()

            ButtonAction.AddToFavorite -> {
                if (!viewModel.authInMemoryStorage.isAuth()) {
                    viewModel.sendLoginEvent()
                } else {
                    viewModel.toggleWatchlist()
                }
            }

            ButtonAction.TryAgain -> viewModel.requestPlayback(StreamType.Video)

            else -> trackPurchasedNotViewedBehaviour()
        }
    }

    /**
     * The toast is shown only when the bundle carries toast data, but the back press always
     * follows, closing the callback screen.
     */
    private fun handleNavigationTipsResult(requestKey: String, bundle: Bundle) {
        val type: ToastNavigationData? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                bundle.getParcelable(
                    ARG_NAVIGATION_TIPS_TYPE,
                    ToastNavigationData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(ARG_NAVIGATION_TIPS_TYPE) as? ToastNavigationData
            }

        if (type != null) {
            (providerGridFragmentInjection.toastEmitter as GlobalRouter).emit(NavigationEvent(type))
        }
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Request, result and bundle argument keys, compared by exact string. The background alphas
     * are 0.4 when collapsed and 1.0 by default. TRAILER_TRANSLATION_ALPHA (0.7) is both the
     * trailer size compared in setTrailerCollapsed and the image translation value used for it.
     * The overlay default is 0.45.
     */
    private companion object {
        const val RESULT_KEY_UPDATE_DATA = "update_data"
        const val DIALOG_ARG_NEED_UPDATE_DATA = "need_update_data"

        const val RESULT_KEY_ACTION_ORDER_PURCHASED = "action_order_purchased"
        const val ARG_ORDER_ID = "order_id"
        const val ARG_ORDER_ID_NEED_CHECK_STATUS_PUC = "need_check_order_status"

        const val REQUEST_KEY_PAYMENT_FLOW_RESULT = "payment_flow_result"
        const val ARG_ASSET_DATA = "asset_data"
        const val ARG_SHOULD_SHOW_SP_PLUS_BUNDLE = "should_show_sp_plus_bundle"

        const val REQUEST_KEY_REPLENISHMENT_DIALOG = "result_replenishment_dialog"
        const val REQUEST_KEY_TOP_UP_DIALOG = "result_top_up_dialog"
        const val REQUEST_KEY_AD_DOWNLOADS_ERROR_DIALOG = "ADVERTISING_DOWNLOADS_DIALOG_RESULT"
        const val SHOULD_OPEN_SUBSCRIPTIONS = "shouldOpenSubscriptions"

        const val DIALOG_TAG = "PaymentDialog"
        const val SUGGESTION_DIALOG_TAG = "dialog"

        const val RESULT_KEY_SHOW_CALLBACK_SCREEN = "show_callback_screen"
        const val SHOW_CALLBACK_SCREEN_DATA = "show_callback_screen_data"
        const val RESULT_KEY_NO_AVAILABLE_SUBSCRIPTIONS = "no_available_subscriptions"

        const val REQUEST_KEY_CALLBACK_SENT = "CALLBACK_SENT_RESULT"
        const val REQUEST_KEY_CALLBACK_CLOSE = "SUBSCRIPTION_FRAGMENT_CALLBACK_CLOSE_RESULT"
        const val ARG_NAVIGATION_TIPS_TYPE = "navigation_tips_type"

        const val REQUEST_KEY_DIALOG_CLOSE = "key_dialog_close"
        const val ARG_BUTTON_ACTION = "key_bundle_action"
        const val ARG_ERROR_NAVIGATION_DATA = "key_error_navigation_data"

        const val BACKGROUND_ALPHA_COLLAPSED: Float = 0.4f
        const val BACKGROUND_ALPHA_DEFAULT: Float = 1.0f
        const val TRAILER_TRANSLATION_ALPHA: Float = 0.7f

        const val OVERLAY_ALPHA_DEFAULT = 0.45f
    }
}
