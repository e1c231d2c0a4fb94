/*
 * Shows a sport event's details as a grid whose first row is an asset-info panel, with an overlay
 * inflated over it that holds the trailer button, arrow hint, status text, channel logo and
 * progress bar. View-model flows drive the screen: detail state fills the status text and logo,
 * arrow state sets the hint, trailer play and window states switch between the trailer view and
 * the content, and each grid state goes to the adapter and may restart a countdown for coming-soon
 * events. Clicks on the info panel go either through the view model's authorization check or
 * straight to navigation, playback, login or the purchase dialog. Dialog, playback and toast
 * results come back through onActionResult, onFilterResult, onEvent and handleEvent, which mostly
 * reload details, emit a toast or open a dialog. The overlay binding exists only from
 * onViewCreated until onDestroy, and the methods that touch it use non-null assertions.
 */
package com.ixdezo.tv.ui.details.sportEventDetails

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import settings.SettingsAction as ActionEvent

import rows.PromoRow as AssetInfoWidget

import mappers.mapToApiAssetType

import app.click.ActionClickListener as FragmentClickListener

import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.moreinfo.models.AssetMoreInfoModel
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import app.playback.state.PlayTrailerState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerPlayState
import app.playback.state.TrailerViewState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener as PinnedMenuController
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.SuggestionPromoDialog
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.playback.api.model.ActivityResult
import com.selletix.presentation.tv.playback.api.model.PlaybackResult
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.AssetId
import com.ixdezo.android.domain.model.asset.PlayOptions
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.android.domain.model.content.preview.EventState
import com.ixdezo.android.domain.model.play.enums.StreamType
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.details.assetDetails.util.SeasonsArrowState as AlternateArrowState
import com.ixdezo.tv.ui.details.assetDetails.util.AssetDataMapper
import com.ixdezo.tv.ui.details.assetDetails.util.AssetDetailsArrowState
import com.ixdezo.tv.ui.details.assetDetails.util.TextArrowState as CustomTextArrowState
import com.ixdezo.tv.ui.details.assetDetails.util.AboutArrowState as DefaultArrowState
import com.ixdezo.tv.ui.details.assetDetails.util.CastArrowState as ExtraArrowState
import com.ixdezo.tv.ui.details.assetDetails.util.HiddenArrowState
import sport.details.SportEventWrapper
import com.ixdezo.tv.util.extension.observeFlowCreatedOwner as observe
import com.ixdezo.tv.util.extension.observeEvent
import com.ixdezo.tv.util.extension.observeLatest

import countdown.EventCountDownTimer

import databinding.SportEventDetailsOverlayBinding as AssetDetailsGridBinding
import com.kyivstar.tv.nonmarket.databinding.LayoutSportEventTimerBinding

import errors.ErrorHandler

import homenavigation.FallbackHomeContentNavigation as GlobalNavigation
import live.playback.LivePlaybackData
import com.brimetec.domain.navigation.GroupId

import app.adapters.AssetInfoAdapter
import app.adapters.GridRowWidgetAdapter as GridAdapter

import app.ui.binding.SubscriptionContentBinding

import gridcallback.GridCommitCallback

import androidx.fragment.app.FragmentResultListener as FragmentResultCallback
import clickactions.ItemActionEvent as ItemClickAction

import di.ProviderGridFragmentInjection

import app.listeners.FocusNavigator as FragmentViewHolderFactory

import helpers.ImageLoader

import java.util.Locale

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import liveconfig.LiveConfig

import navigationextension.openAccountBlocked
import app.tv.support.AppHelpers

import playerscale.resetPlayerScale

import app.state3.AddToFavoritesEvent
import playevents.FavoriteRemovedEvent as NegativeActionEvent
import playevents.NotRecommendedEvent
import playevents.FavoriteAddedEvent as PositiveActionEvent
import playevents.RecommendedEvent

import app.subscription.payment.PaymentFlowDialogFragment as PurchaseFlowDialog


import dialogresult.DialogResultListener

import dispatch.SelectionCallbacks as ResultRouter

import app.sportevent.listeners.LayoutChangeHandler
import app.sportevent.listeners.SportEventKeyListener
import app.sportevent.listeners.SportEventResultListener
import app.sportevent.listeners.SportEventUpdateAction

import toast.ToastEmitter

import toasts.createFavoriteToast as createToastEvent

import events.ToastEvent

import app.tvplatform.setVisible

import app.view2.ViewHolderFactory

import app.preview2.ViewTypeWidget
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsAction as AssetActionCallback

class SportEventDetailsGridFragment : Hilt_SportEventDetailsGridFragment<SportEventDetailsViewModel>(),
    DialogResultListener {

    companion object {
        /**
         * Reads a ToastNavigationData from "navigation_tips_type" and emits it as a toast when
         * present, then always triggers the activity's back dispatcher, so the screen is left even
         * when the bundle holds no data.
         */
        @JvmStatic
        fun onNavigationTipsResult(fragment: SportEventDetailsGridFragment, requestKey: String, bundle: Bundle) {
            // From API 34 the typed getParcelable overload is used. Older versions use the untyped
            // call with an as? cast, so a value of another type yields null instead of throwing.
            val data = if (Build.VERSION.SDK_INT >= 34) {
                bundle.getParcelable("navigation_tips_type", ToastNavigationData::class.java)
            } else {
                bundle.getParcelable<Parcelable>("navigation_tips_type") as? ToastNavigationData
            }
            if (data != null) {
                (fragment.providerGridFragmentInjection.toastEmitter as ToastEmitter).emit(ToastEvent(data))
            }
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    @Inject
    lateinit var navigator: HomeContentNavigation

    @Inject
    lateinit var globalNavigation: GlobalNavigation

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var assetInfoWidget: AssetInfoWidget

    /**
     * This injection object doubles as fragmentComponent. Its toastEmitter, pinnedMenuListener and
     * homeContentNavigation are cast to concrete types where they are used, so a different runtime
     * type throws ClassCastException.
     */
    @Inject
    lateinit var providerGridFragmentInjection: ProviderGridFragmentInjection
    override val fragmentComponent get() = providerGridFragmentInjection

    /**
     * The mapper is created lazily, on the first showPurchaseDialog call.
     */
    private val assetDataMapper: AssetDataMapper by lazy { AssetDataMapper() }

    /**
     * Set in onViewCreated and cleared in onDestroy; the members below read it with !!, so calling
     * them outside that window throws.
     */
    var binding3: AssetDetailsGridBinding? = null
    var timerBinding: LayoutSportEventTimerBinding? = null
    private var contentHolder: SubscriptionContentBinding? = null
    /**
     * Holds the most recently shown purchase dialog so handleBackPressed can pass back presses to
     * it first.
     */
    private var purchaseFlowDialog: PurchaseFlowDialog? = null

    override val viewModel: SportEventDetailsViewModel by viewModels()


    /**
     * Keeps the base widgets and appends the injected asset-info widget, so the grid can bind the
     * info row that renderState reads from rows[0].
     */
    override fun getItems(): ArrayList<ViewTypeWidget>
        {
            val widgets = super.getItems()
            widgets.add(assetInfoWidget)
            return widgets
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment itself as owner, so failures are handled for the whole
        // fragment lifetime rather than only while the view exists.
        viewModel.failureEvent.observe(this, ::observeEvents)
        viewModel.playerScaleEvents.resetPlayerScale()
    }

    override fun hideLoading() {
        // Ending the loading state only repositions the layout guideline; the progress bar is
        // driven separately by observeLoading.
        updateGuideline(0.45F)
    }

    override fun focusFirstAdapterItem() {
        // Focus is not moved straight away; a layout-change listener on the grid recycler does it
        // on its next layout. With no recycler nothing happens.
        gridRecycler?.let {
            val recyclerView: View = it
            recyclerView.addOnLayoutChangeListener(LayoutChangeHandler(0, recyclerView, this))
        }
    }

    override fun onActionResult(action: String, data: Bundle) {
        // The replenishment result may open the purchase dialog first, but it always reloads the
        // details. The two other known results only reload, and anything else goes to the base
        // class.
        when (action) {
            "result_replenishment_dialog" -> {
                if (data.getBoolean("shouldOpenSubscriptions", false)) {
                    showPurchaseDialog()
                }
                reloadContent()
            }

            "ADVERTISING_DOWNLOADS_DIALOG_RESULT", "result_top_up_dialog" -> {
                reloadContent()
            }

            else -> super.onActionResult(action, data)
        }
    }

    override fun onFilterResult(action: String, data: Bundle) {
        // Actions not listed here are ignored, since this when has no else branch.
        when (action) {
            "no_available_subscriptions" -> {
                fragmentComponent.toastEmitter.emit(
                    ToastEvent(
                        ToastNavigationData(
                            getString(R.string.no_available_subscriptions_toast_title),
                            toastType = ToastType.InformationType
                        )
                    )
                )
            }

            "update_data" -> {
                // A missing key reads as false, so no update is requested.
                val needUpdateData = data.getBoolean("need_update_data")
                if (needUpdateData) {
                    viewModel.updateDataTrigger.tryEmit(true)
                }
            }

            "show_callback_screen" -> {
                // A missing or wrongly typed parcelable falls back to
                // SubscriptionCallbackType.Default.
                val callbackType = (if (Build.VERSION.SDK_INT >= 34) {
                    data.getParcelable("show_callback_screen_data", SubscriptionCallbackType::class.java)
                } else {
                    data.getParcelable<Parcelable>("show_callback_screen_data") as? SubscriptionCallbackType
                }) ?: SubscriptionCallbackType.Default

                // Both result listeners are registered on the navigator's callback before the
                // subscription callback screen opens, so its results can reach this fragment. If
                // callback is null, no listeners are set, but the screen is still shown.
                val callbackSentListener = SportEventResultListener(this, 1)
                navigator.callback?.let {
                    (it as ResultRouter).setResultListener("CALLBACK_SENT_RESULT", callbackSentListener)
                }
                val subscriptionClosedListener = SportEventResultListener(this, 2)
                navigator.callback?.let {
                    (it as ResultRouter).setResultListener(
                        "SUBSCRIPTION_FRAGMENT_CALLBACK_CLOSE_RESULT",
                        subscriptionClosedListener
                    )
                }
                navigator.showSubscriptionCallback(callbackType)
            }

            "action_order_purchased" -> {
                // Without an order id the result is dropped silently.
                val orderId = data.getString("order_id") ?: return
                // Either the order status is checked through the view model, or the data is simply
                // refreshed, depending on the flag in the result.
                if (data.getBoolean("need_check_order_status")) {
                    viewModel.checkOrder(orderId)
                } else {
                    viewModel.updateDataTrigger.tryEmit(true)
                }
            }
        }
    }

    override fun updateSkeletonLayout() {
        setSkeletonLayoutId(R.layout.skeleton_view_asset_details)
    }

    /**
     * On this screen a request to show the pinned menu sets it to hidden.
     */
    override fun showPinnedMenu() {
        (providerGridFragmentInjection.pinnedMenuListener as PinnedMenuController)
            .setPinnedMenuState(PinnedMenuState.HidePinnedMenu)
    }

    /**
     * Key events are not handled at fragment level; the trailer button and focus view get their
     * own key listeners in onViewCreated.
     */
    override fun onKeyEvent(event: KeyEvent) = Unit

    override fun getAudioOptions(): ViewHolderFactory =
        FragmentViewHolderFactory(this, 2)

    override fun createResultListener(): FragmentResultCallback = SportEventResultListener(this, 0)

    /**
     * A null preview leaves the background unchanged.
     */
    override fun showEmptyRow(preview: GridBaseRowPreview.EmptyGridRowPreview?) {
        if (preview != null) {
            viewModel.showEmptyRowBackground(preview)
        }
    }

    override fun retryLoading() {
        reloadContent()
    }

    override fun reloadContent() {
        // The details request runs on the IO dispatcher in the fragment's lifecycle scope, with
        // the pin-check argument false.
        lifecycleScope.launch(Dispatchers.IO) { viewModel.requestAssetDetailsWithPinCheck(false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the overlay is inflated in the next line.
        observeData()
        // The overlay is inflated into the fragment's root view and attached to it, so it sits
        // over the grid.
        binding3 = AssetDetailsGridBinding.inflate(LayoutInflater.from(requireContext()), requireView() as ViewGroup)
        with(binding3!!) {
            // The trailer button is made visible and gets both a click and a key listener; the
            // focus view gets only a key listener.
            trailerButton.apply {
                visibility = View.VISIBLE
                setOnClickListener(FragmentClickListener(this@SportEventDetailsGridFragment, 2))
                setOnKeyListener(SportEventKeyListener(this@SportEventDetailsGridFragment, 1))
            }
            focusView.setOnKeyListener(SportEventKeyListener(this@SportEventDetailsGridFragment, 0))
        }
    }

    private fun observeData() {
        // All observations are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        viewModel.detailsState.observe(viewLifecycleOwner, ::observeSportEventState)
        viewModel.errorEvents.observeEvent(viewLifecycleOwner, ::observeErrorState)
        viewModel.gridAssetTrailerManager.readOnlyPlayState.observe(viewLifecycleOwner, ::observeAssetTrailerEvent)
        viewModel.gridAssetTrailerManager.readOnlyWindowState.observe(viewLifecycleOwner, ::observeTrailerViewState)
        viewModel.arrowState.observe(viewLifecycleOwner, ::observeArrowState)
        viewModel.loadingState.observe(viewLifecycleOwner, ::observeLoading)
    }

    fun openAssetDetails(assetId: String, shouldPlay: Boolean) {
        // Builds live playback data with empty group id and empty string fields and plays the
        // channel. Callers pass a channel id as assetId, and shouldPlay is the last constructor
        // argument.
        val navigationData = LivePlaybackData(
            AssetId(assetId),
            GroupId(""),
            "",
            false,
            shouldPlay
        )

        navigator.playLiveChannel(navigationData, null, null)
    }

    // The submitted rows are laid out after their commit: then focus goes back to the grid (the info panel), as the
    // asset details do.
    override fun onRowsSubmitted(state: GridState) {
        gridRecycler?.doOnLayout { super.onRowsSubmitted(state) }
    }

    // The row at the position: its list tagged "focusedContainer" (restoreFocus, focusFirstAdapterItem).
    override fun findRecyclerView(index: Int): FastScrollHorizontalRecyclerView? =
        gridRecycler?.findViewHolderForAdapterPosition(index)?.itemView?.findViewWithTag("focusedContainer")

    override fun restoreGridState() {
        (providerGridFragmentInjection.homeContentNavigation as HomeContentNavigation).homeGridFragment = this
        restoreFocusIfNeeded(false)
    }

    override fun onDestroy() {
        // All view bindings and the content holder are dropped before the base class is destroyed.
        binding3 = null
        timerBinding = null
        contentHolder = null
        super.onDestroy()
    }

    fun startPlaybackByOptions() {
        // Only MAIN and CHANNEL start anything; other play options do nothing.
        when (viewModel.currentDetails().playOptions) {
            PlayOptions.MAIN -> viewModel.requestPlayback(StreamType.Video)

            PlayOptions.CHANNEL -> {
                val details = viewModel.currentDetails()
                // Shortly before the live start the details are reloaded once and playback is retried afterwards.
                if (viewModel.currentDetails().eventAiringTime <= System.currentTimeMillis() + LiveConfig.startOffsetMillis &&
                    viewModel.delayedPlayOption != details.playOptions
                ) {
                    viewModel.delayedPlayOption = PlayOptions.CHANNEL
                    lifecycleScope.launch(Dispatchers.IO) { viewModel.requestAssetDetailsWithPinCheck(false) }
                } else {
                    // A missing EPG info or channel id gives an empty id.
                    openAssetDetails(viewModel.currentDetails().eventEpgProgramInfo?.channelId.orEmpty(), false)
                }
            }

            else -> Unit
        }
    }

    fun setTrailerViewVisible(flag: Boolean) {
        // With flag true, the grid, the trailer button and, unless the arrow state is
        // HiddenArrowState, the top arrow are shown, and the content container is hidden. With
        // false, all of that is reversed and focus moves to focusView.
        gridRecycler?.let { it.setVisible(flag) }
        binding3!!.run {
            trailerButton.setVisible(flag)
            contentContainer.setVisible(!flag)
            arrowViewTop.setVisible(flag && viewModel.arrowState.value != HiddenArrowState)

            // The player scale follows the same flag, so the trailer view and the player size
            // change together.
            viewModel.applyScaleToAssetPlayer(flag)

            if (!flag) focusView.requestFocus()
        }
    }

    override fun handleBackPressed(): Boolean {
        // Returns false in the two cases where it acts on the press itself and true otherwise. A
        // fullscreen trailer drops to WINDOWED_LARGE and the grid is refocused; otherwise a
        // visible fragment offers the press to the purchase dialog.
        return if (viewModel.isTrailerFullscreen()) {
            viewModel.gridAssetTrailerManager.setWindowState(TrailerViewState.WINDOWED_LARGE)
            focusFirstAdapterItem()
            false
        } else if (isVisible && purchaseFlowDialog?.handleBackPress() == true) {
            false
        } else {
            true
        }
    }

    override fun renderState(state: GridState) {
        val rows = state.rows
        // rows[0] is read whenever the state is not EMPTY, so rows must then hold at least one
        // row.
        val assetInfoRow = if (state.state != GridState.State.EMPTY) {
            rows[0] as? GridBaseRowPreview.AssetInfoRowPreview<*>
        } else {
            null
        }
        // With updatePanelOnly set, only the items of the first AssetInfoAdapter child are
        // replaced and the flag is cleared, so the next render submits the whole grid. If no such
        // adapter exists, nothing is submitted and the flag stays set.
        if (assetInfoRow != null && assetInfoRow.updatePanelOnly) {
            // Only the asset info items are refreshed, the rest of the grid stays as it is.
            val assetInfoAdapter = (gridAdapter as GridAdapter).childAdapters()
                .filterIsInstance<AssetInfoAdapter>()
                .firstOrNull()
            if (assetInfoAdapter != null) {
                val row = rows[0] as? GridBaseRowPreview.AssetInfoRowPreview<*>
                assetInfoAdapter.submitList(row?.items()?.filterIsInstance<AssetInfoItemPreview>())
                if (row != null) {
                    row.updatePanelOnly = false
                }
            }
        } else {
            (gridAdapter as GridAdapter).submitList(rows, GridCommitCallback(11, this, state))
        }

        // Runs after every render, so the countdown is rebuilt each time for a coming-soon event.
        startTimerIfNeed()
    }

    private fun startTimerIfNeed() {
        // Only events in the ComingSoon state get a countdown.
        if (viewModel.currentDetails().eventState != EventState.ComingSoon) {
            return
        }
        val timerViewModel = viewModel.countdownTimer.value
        val startAt = viewModel.currentDetails().eventAiringTime

        // The previous timer is cancelled and detached before a new one is stored, so repeated
        // renders do not leave several timers running.
        timerViewModel.timer?.cancel()
        timerViewModel.timer = null
        // The duration is the time left until airing: an event airing at now + 90000 ms gives a
        // 90000 ms timer.
        val timer = EventCountDownTimer(startAt - System.currentTimeMillis(), timerViewModel)
        timerViewModel.timer = timer
        timer.start()

        timerViewModel.observeApiErrors()

        // Timer state is collected on the main dispatcher and bound to viewLifecycleOwner through
        // observeLatest.
        lifecycleScope.launch(Dispatchers.Main) {
            timerViewModel.timerState.observeLatest(
                viewLifecycleOwner,
                SportEventDetailsCallback(this@SportEventDetailsGridFragment, 3)
            )
        }
    }

    override fun bindPreview(
        item: WidgetPreview,
        clickAction: w3_2?
    ) {
        // Only clicks on asset-info items carrying an ItemClickAction are handled here; other
        // previews go to the base class, and other click types on info items are ignored.
        when (item) {
            is AssetInfoItemPreview -> {
                if (clickAction is ItemClickAction) {
                    when (val action = clickAction.action) {
                        is AssetDetailsAction.AddToFavorite -> viewModel.runIfAuthorized(AssetActionCallback(this, 0))

                        is AssetDetailsAction.AssetLike -> viewModel.runIfAuthorized(SportEventUpdateAction(this, 0))

                        is AssetDetailsAction.AssetDislike -> viewModel.runIfAuthorized(SportEventUpdateAction(this, 1))

                        is AssetDetailsAction.Recommend -> viewModel.runIfAuthorized(AssetActionCallback(this, 1))

                        is AssetDetailsAction.AssetInfo -> {
                            // The click is logged before the more-info screen opens with the view
                            // model's current moreInfoModel.
                            viewModel.logFullDescriptionClick()
                            (providerGridFragmentInjection.homeContentNavigation as HomeContentNavigation)
                                .showAssetMoreInfo(viewModel.moreInfoModel.value as AssetMoreInfoModel)
                        }

                        is AssetDetailsAction.AssetPlay -> {
                            // Branches follow the declaration order of the play state.
                            when (action.playButtonAction.ordinal) {
                                0 -> openLoginScreen()
                                1, 4 -> viewModel.requestPlayback(StreamType.Video)
                                2 -> startPlaybackByOptions()
                                3 -> {
                                    // An unauthenticated user gets a login event from the view
                                    // model instead of the login screen opened directly.
                                    if (!viewModel.authInMemoryStorage.isAuth()) {
                                        lifecycleScope.launch { viewModel.sendLoginEvent() }
                                    } else {
                                        val details = viewModel.currentDetails()
                                        // With access available the channel opens with shouldPlay
                                        // true; otherwise the purchase dialog is shown.
                                        if (details.assetAccessInfo.available) {
                                            openAssetDetails(details.eventEpgProgramInfo?.channelId.orEmpty(), true)
                                        } else {
                                            showPurchaseDialog()
                                        }
                                    }
                                }

                                5, 6, 7 -> {
                                    // Authenticated users get the blocked-account error or the
                                    // payment dialog from the view model; others go to login.
                                    if (viewModel.authInMemoryStorage.isAuth()) {
                                        viewModel.showBlockedErrorOrOpenPaymentDialog()
                                    } else {
                                        openLoginScreen()
                                    }
                                }

                                else -> Unit
                            }
                        }

                        is AssetDetailsAction.AdvertisingDownloads -> {
                            (providerGridFragmentInjection.homeContentNavigation as HomeContentNavigation)
                                .showAdvertisingDownloads(this)
                            // The event is logged and the trailer paused after the downloads
                            // screen has been requested.
                            viewModel.logAdvertisingDownloadEvent()
                            viewModel.pauseTrailer()
                        }

                        else -> Unit
                    }
                }
            }

            else -> super.bindPreview(item, clickAction)
        }
    }

    override fun onEvent(event: ToastEvent) {
        // runCatching swallows any exception thrown while handling the result. An ActivityResult
        // triggers a data update only with RESULT_OK, and other result types are ignored.
        runCatching {
            when (val result = event.data) {
                is ActivityResult -> {
                    if (result.resultCode == Activity.RESULT_OK) {
                        viewModel.updateDataTrigger.tryEmit(true)
                    }
                }

                is PlaybackResult -> handlePlaybackResult(result)
                else -> Unit
            }
        }
    }

    fun handlePlaybackResult(result: PlaybackResult) {
        // Without firstPlaybackData, the pending event is handled first and watch progress is
        // saved from the current playback data. Otherwise progress is saved from the first
        // playback data, the grid details reopen for the current asset, and the event is handled
        // last.
        val playbackData = result.firstPlaybackData
        val eventData = result.event
        val playerResult = result.currentPlaybackData
        if (playbackData == null) {
            eventData?.let { handleEvent(it) }
            // finished counts as true only when vodAdditional exists and reports it; a null
            // vodAdditional gives false.
            viewModel.updateWatchProgress(playerResult.vodAdditional, playerResult.assetId, playerResult.vodAdditional?.finished == true)
            return
        }
        viewModel.updateWatchProgress(playbackData.vodAdditional, playbackData.assetId, playbackData.vodAdditional?.finished == true)
        // The asset type is mapped to its API form and lower-cased with Locale.ROOT, so the result
        // does not depend on the device language.
        navigator.showGridAssetDetail(
            GridAssetDetailNavigationData(
                AssetId(playerResult.assetId),
                playerResult.assetType.mapToApiAssetType().jsonName.lowercase(Locale.ROOT),
                null,
                "",
                "",
                NavigationTypeLocation.CONTENT_GROUP
            )
        )
        eventData?.let { handleEvent(it) }
    }

    fun openLoginScreen() {
        // The login screen receives a VOD restore intent built from the view model's asset meta
        // info.
        val restoreIntent = RestoreIntent.VodRestoreIntent(viewModel.assetMetaInfo)
        (providerGridFragmentInjection.homeContentNavigation as HomeContentNavigation)
            .showAnonymousAuth(LoginNavigatorType.Home, restoreIntent)
    }

    fun showPurchaseDialog() {
        val details = viewModel.currentDetails()
        // Packs the mapped details, name, product type of the available product (null when none)
        // and purchase flag into the dialog's "asset_data" argument.
        val assetData =
            AssetData(
                assetDataMapper.map(details),
                details.name,
                details.assetAccessInfo.availableProduct?.productType,
                details.isPurchased
            )

        val dialog = PurchaseFlowDialog()
        val bundle = Bundle()
        bundle.putParcelable("asset_data", assetData)
        bundle.putBoolean("should_show_sp_plus_bundle", true)
        dialog.arguments = bundle
        // Each call creates and shows a new dialog on the child fragment manager and replaces the
        // stored reference with it.
        dialog.show(childFragmentManager, "PurchaseFlowDialog")
        purchaseFlowDialog = dialog
    }

    override fun handleEvent(event: ActionEvent) {
        when (event) {
            is AddToFavoritesEvent -> {
                val msg = event.message
                (providerGridFragmentInjection.toastEmitter as ToastEmitter)
                    .emit(ToastEvent(ToastNavigationData(msg, toastType = ToastType.NotificationType)))
            }

            is AccountErrorPlayActionEvent.NoSubscriptionsAvailableEvent -> {
                val message = getString(R.string.no_available_subscriptions_toast_title)
                (providerGridFragmentInjection.toastEmitter as ToastEmitter)
                    .emit(ToastEvent(ToastNavigationData(message, toastType = ToastType.InformationType)))
            }

            is AccountErrorPlayActionEvent.HowToSubscribeEvent -> {
                // A CHANNEL play option gives LIVE_CHANNEL; every other option gives MOVIE.
                val assetType = if (viewModel.currentDetails().playOptions == PlayOptions.CHANNEL) {
                    Asset.AssetType.LIVE_CHANNEL
                } else {
                    Asset.AssetType.MOVIE
                }
                navigator.showAssetTypeDialog(assetType)
            }

            is AccountErrorPlayActionEvent.AccountBlockedEvent -> {
                // The trailer is paused before the account-blocked screen opens, and this fragment
                // is passed as its result listener.
                viewModel.pauseTrailer()
                navigator.openAccountBlocked(listener = this)
            }

            AccountErrorPlayActionEvent.OpenPaymentDialog -> {
                showPurchaseDialog()
            }

            is AccountErrorPlayActionEvent.NavigateToLogin -> {
                openLoginScreen()
            }

            is PlayActionEvent.PlayAsset -> {
                navigator.playVideo()
            }

            is AccountErrorPlayActionEvent.SuggestionEvent -> {
                // A non-promo suggestion opens the purchase dialog; a promo one shows the
                // suggestion dialog through the navigator's callback, if there is one.
                if (!event.isPromo) {
                    showPurchaseDialog()
                } else {
                    navigator.callback?.let { AppHelpers.showDialogWithDefaults(it, SuggestionPromoDialog(), "dialog", 12) }
                }
            }

            is PositiveActionEvent -> {
                (providerGridFragmentInjection.toastEmitter as ToastEmitter).emit(createToastEvent(true, resources))
            }

            is NegativeActionEvent -> {
                (providerGridFragmentInjection.toastEmitter as ToastEmitter).emit(createToastEvent(false, resources))
            }

            is AccountErrorPlayActionEvent.PackageExpired -> {
                showPurchaseDialog()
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

            is PlayActionEvent.DelayedPlayAction -> {
                // Acts only while a retry set by startPlaybackByOptions is pending. The option is
                // cleared after the call because startPlaybackByOptions compares against it;
                // clearing first would send it back into another reload.
                if (viewModel.delayedPlayOption != null) {
                    startPlaybackByOptions()
                    viewModel.delayedPlayOption = null
                }
            }

            else -> super.handleEvent(event)
        }
    }

    fun showRecommendToast(isRecommend: Boolean) {
        val toastEmitter = providerGridFragmentInjection.toastEmitter as ToastEmitter
        // The message is chosen by the flag and always shown as a notification toast.
        val message = if (isRecommend) {
            getString(R.string.recommend_tips)
        } else {
            getString(R.string.not_recommend_tips)
        }
        toastEmitter.emit(ToastEvent(ToastNavigationData(message, toastType = ToastType.NotificationType)))
    }

    private fun observeArrowState(state: AssetDetailsArrowState) {
        when (state) {
            // The three fixed arrow states take their text from titleRes, a custom state supplies
            // its own text, and the hidden state only hides the arrow view.
            DefaultArrowState,
            AlternateArrowState,
            ExtraArrowState -> {
                val text = getString(state.titleRes)
                setArrowText(text)
            }

            is CustomTextArrowState -> {
                setArrowText(state.text)
            }

            is HiddenArrowState -> {
                showHideArrowTopView(show = false)
            }
        }
    }

    fun setArrowText(text: String) {
        binding3!!.run {
            arrowText.text = text
            // An empty text hides the arrow view, so an empty title or custom text behaves like
            // the hidden state.
            showHideArrowTopView(text.isNotEmpty())
        }
    }

    private fun showHideArrowTopView(show: Boolean) {
        binding3!!.run {
            arrowViewTop.setVisible(show)
        }
    }

    private fun observeLoading(isVisible: Boolean) {
        binding3!!.run {
            progressBar.setVisible(isVisible)
        }
    }

    private fun observeSportEventState(state: SportEventWrapper) {
        val sportEvent = state.sportEventDetailsWrapper.sportEventDetails
        // Recorded events show the in-record label; every other state shows the live label.
        val textCast = if (sportEvent.eventState == EventState.Recorded) {
            R.string.in_record
        } else {
            R.string.live_online
        }
        binding3!!.eventStatusText.setText(textCast)
        val logoUrl = sportEvent.eventEpgProgramInfo?.channelLogoUrl
        // The logo URL may be null when the event has no EPG info; it is passed to the image
        // loader as is.
        ImageLoader.bindPromoLogo(
            logoUrl,
            binding3!!.channelLogo,
            binding3!!.channelLogoContainer
        )
    }

    private fun observeTrailerViewState(state: TrailerViewState) {
        // The window state is handled by its declaration order.
        when (state.windowState.ordinal) {
            0 -> {
                if (viewModel.arrowState.value is DefaultArrowState) {
                    setTrailerViewVisible(false)
                }
            }

            1 -> {
                setTrailerViewVisible(true)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun observeAssetTrailerEvent(playTrailerState: PlayTrailerState) {
        // On PLAY the trailer is marked as started and the stored position for this event id is
        // reset to 0. A fullscreen trailer also gets the trailer view shown and the grid
        // refocused.
        if (playTrailerState.playState == TrailerPlayState.PLAY) {
            val model = viewModel
            model.trailerPlaybackInfo.wasStarted = true
            val id = model.detailsState.value.sportEventDetailsWrapper.sportEventDetails.id
            model.trailerLastLocationHolder.map[id] = 0L
            if (viewModel.isTrailerFullscreen()) {
                setTrailerViewVisible(true)
                focusFirstAdapterItem()
            }
        }
    }

    private fun observeErrorState(state: Throwable) {
        // Errors go to the injected handler with the fragment's context; requireContext throws if
        // the fragment is no longer attached.
        errorHandler.handleError(requireContext(), state)
    }
}
