/*
 * Runs a purchase flow in a child fragment manager and hands its outcome back to the parent as an
 * action name plus a result bundle. The arguments choose the entry point: a tier upsell, or a
 * subscription given only by asset, first goes through a parental control check; any other
 * subscription mode posts a details or list page; everything else asks the view model's
 * subscription observer for an available subscription. Pages are posted to the view model's dialog
 * state, and its navigation intents are collected and passed to the payment navigator. Child
 * dialogs report back through onDialogResult. Results are staged in pendingResult and then sent by
 * publishResult or deliverPendingResult.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment

import app.result2.MultiContract
import resultmapping.ResultMapper
import subscriptionfragment.SubscriptionFragmentFactory
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import state.check.EnableCheck
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuState
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.model.PaymentError
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import com.selletix.presentation.tv.packages.core.subscription.list.PackageListFragment
import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordFragment
import com.selletix.presentation.tv.parental.control.core.ParentalControlFragment
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.android.domain.model.billing.SuperPowerState2DialogData
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import app.ui.layout3.BrowseContainerBinding
import dependencies.RetainedDependency
import app.dialog.BaseFullScreenDialogFragment
import app.tvplatform.setVisible
import com.bumptech.glide.d_2.y as closeDialogs
import helpers.AuxiliaryHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.home.background.ContentMarker
import extensions.observe
import app.payment3.OrderFailureFragment
import app.payment3.SubscriptionDialogFragment
import app.navigation.DetailsById
import app.flow2.EmptyState
import app.navigation.SubscriptionList
import app.subscription.payment.FragmentLifecycleListener
import app.subscription.payment.PurchaseBackCallback
import app.subscription.payment.HiltFragmentBase
import app.subscription.payment.PaymentFlowDialogFragment
import app.subscription.payment.PaymentFlowFactory
import app.subscription.payment.PaymentFlowListener
import app.subscription.payment.ProductEntryRequest
import on.BackPressed as CloseScreen
import navigation2.PaymentSuccessUi as FinishPayment
import on.ReturnResult as FlowResult
import paymentnav.PageUpdate
import paymentnav.PaymentFlowCallback
import app.fragments.FragmentFactory
import navigation.NavIntentExecutor as PaymentFlowHost
import on.PaymentFlow as PaymentNavigator
import com.ixdezo.tv.ui.profile.subscription.payment.PaymentDialogViewModel
import on.PaymentStateUi
import app.promo.thankyou.PromoThankYouMapper as ThankYouMapper
import app.flow2.FailurePage
import app.flow2.ProductList
import com.ixdezo.tv.ui.profile.subscription.payment.model.PaymentStartPageEvent
import com.selletix.presentation.tv.packages.api.model.AssetData as PackageAssetData
import app.navigation.NavigationTag
import qrcode.QrCodeDialogCreator as QrCodeInstanceProvider
import dialogresult.DialogResultListener as ResultListener
import services.SubscriptionService
import transport.ObjectFactory
import tv.oneplusone.qr_code.models.QrCodeNavigationType

/**
 * Hosts the purchase flow and reports its result to the parent.
 */
class PurchaseFlowFragment :
    PaymentFlowCallback,
    PaymentFlowHost,
    NavigationTag,
    EmptyState,
    ContentMarker,
    EnableCheck,
    HiltFragmentBase(),
    ResultListener {
    @Inject
    lateinit var retainedDependency: RetainedDependency

    @Inject
    lateinit var objectFactory: ObjectFactory

    @Inject
    lateinit var helperCreator: AuxiliaryHelper

    @Inject
    lateinit var svc: SubscriptionService

    @Inject
    lateinit var dimensionBase: ThankYouMapper

    /**
     * Creates the QR code dialog that showNotEnoughMoneyScreen places in the full-screen dialog
     * container.
     */
    @Inject
    lateinit var qrCodeInstanceProvider: QrCodeInstanceProvider

    /** Builds the asset details screens the package routes of the flow open. */
    val factory = FragmentFactory()

    /** Builds the callback screen the flow opens when no subscription is available. */
    val subscriptionUnavailableFragmentFactory = SubscriptionFragmentFactory()

    /** Tells whether a screen of the flow opens as a dialog or as a fragment. */
    val tvFragmentTypeResolver = ResultMapper()

    /** The contract that starts the live playback activity. */
    val livePlayBackActivityContract = MultiContract(2)

    /**
     * Receives the pinned menu visibility from updatePinnedMenu, and is set back to shown when a
     * standalone view is destroyed.
     */
    @Inject
    lateinit var pinnedMenuListener: PinnedMenuListener

    /**
     * Cast to HomeContentNavigation when a standalone view is created, so that the side menu can
     * be marked as not shown.
     */
    @Inject
    lateinit var homeRouter: HomeRouterContract

    /**
     * Scoped to this fragment by viewModels(). It supplies progress, failures, subscription
     * events, navigation events and the dialog state that drives the navigator.
     */
    internal val paymentViewModel: PaymentDialogViewModel by viewModels()
    private lateinit var layout: BrowseContainerBinding
    /**
     * The action and bundle that the next delivery sends. After each send it is reset to
     * "action_dialog_closed" with an empty bundle, so a plain close reports that action.
     */
    internal var pendingResult: Pair<String, Bundle> = "action_dialog_closed" to Bundle()
    /**
     * Set to true only when publishResult actually sets a fragment result on the parent manager;
     * every new staging clears it.
     */
    internal var resultPublished = false
    /**
     * A product request waiting for confirmation. An AvailableSubscription or PasswordConfirmed
     * event consumes it, and "password_cancelled" drops it.
     */
    internal var pendingPurchase: ProductEntryRequest? = null

    /**
     * Lazy, so the navigator is built from this fragment only when the first intent or result
     * needs it. The factory's result is cast to PaymentNavigator.
     */
    internal val paymentNavigator: PaymentNavigator by lazy {
        PaymentFlowFactory(this, 0).invoke() as PaymentNavigator
    }

    /**
     * Registered on the child manager only for a standalone host, and unregistered in
     * onDestroyView under the same condition.
     */
    private val backStackListener = FragmentLifecycleListener(this)

    /**
     * Added with viewLifecycleOwner, so the dispatcher removes this back callback when the view is
     * destroyed.
     */
    internal var homeNavJob: OnBackPressedCallback? = null

    /**
     * When true, the next back press or finishFlow reports an order purchase instead of a plain
     * close. It is cleared as soon as it is consumed.
     */
    internal var suppressBack = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        layout = BrowseContainerBinding.inflate(inflater, container)
        // Only a standalone host paints its own app background colour.
        if (parentFragment as? PaymentFlowDialogFragment == null) {
            layout.rootLayout.setBackgroundResource(R.color.app_background_color)
        }
        return layout.rootLayout
    }

    override fun onDestroyView() {
        // Mirrors the condition used at view creation, so the listener is unregistered only when
        // it was registered, and the pinned menu is shown again on leaving.
        if (parentFragment as? PaymentFlowDialogFragment == null) {
            childFragmentManager.unregisterFragmentLifecycleCallbacks(backStackListener)
            pinnedMenuListener.setPinnedMenuState(PinnedMenuState.ShowPinnedMenu)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (parentFragment as? PaymentFlowDialogFragment == null) {
            // Standalone host (not embedded in a payment dialog): owns back handling and the pinned menu.
            homeNavJob = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Each back press is delegated to PurchaseBackCallback, which is given this
                // fragment and the dispatcher callback itself.
                PurchaseBackCallback(this@PurchaseFlowFragment, 0).invoke(this)
            }
            // The false flag makes the registration non-recursive, so only direct children of the
            // child manager are reported to backStackListener.
            childFragmentManager.registerFragmentLifecycleCallbacks(backStackListener, false)
            // Sets the initial pinned menu state from what the child containers hold right now.
            updatePinnedMenu()
            (homeRouter as HomeContentNavigation).sideMenuShown = false
            layout.contentLayout.setOnFocusSearchListener(
                PaymentFlowListener(this),
            )
        }

        // The progress bar's visibility follows progressState.
        observe(this, paymentViewModel.progressState) { isLoading ->
            layout.progressBar.setVisible(isLoading)
        }

        // Each failure becomes a FailurePage with an empty title and the error message, or an
        // empty string if there is none. The purchase detail is added only for UpaPurchaseFailed,
        // and the page is posted with replace = false.
        observe(
            this,
            paymentViewModel.failure,
        ) { error ->
            paymentViewModel.dialogState.post(
                PaymentStateUi(
                    FailurePage(
                        "",
                        error.message ?: "",
                        (error as? PaymentError.UpaPurchaseFailed)?.errorMessage,
                    ),
                    false,
                    replace = false,
                ),
            )
        }
        // A password confirmation is handled the same way as an available subscription: either a
        // pending product proceeds, or the start page is resolved again.
        observe(this, paymentViewModel.subscriptionEvents) { event ->
            when (event) {
                is SubscriptionEvent.AvailableSubscriptionEvent, is SubscriptionEvent.PasswordConfirmed -> {
                    // A pending request means the event confirms a product picked earlier; with no
                    // pending request, the flow starts over from the resolved start page.
                    val request = pendingPurchase
                    if (request == null) {
                        // Launched in the fragment's lifecycleScope rather than the view's, so the
                        // coroutine is cancelled only when the fragment itself is destroyed.
                        lifecycleScope.launch {
                            paymentViewModel.resolveStartPage()
                        }
                    } else {
                        // Cleared before the cart is requested, so a repeated event cannot reuse
                        // the same request.
                        pendingPurchase = null
                        // If obtainOrderCart returns null or has no page, nothing is posted.
                        paymentViewModel.obtainOrderCart(request.product, request.assetData)
                            ?.page?.let { page -> paymentViewModel.dialogState.post(PageUpdate(page)) }
                    }
                }

                is SubscriptionEvent.PasswordDestination -> {
                    // Uses the pending purchase's asset first, then the view model's asset. The id
                    // may be null, and it is stored as given.
                    val assetId = pendingPurchase?.assetData?.id
                        ?: paymentViewModel.assetData?.id
                    val passwordFragment = PurchasePasswordFragment()
                    // With this fragment as the listener, "password_confirmed" and
                    // "password_cancelled" arrive in onDialogResult.
                    passwordFragment.resultListener = this
                    passwordFragment.arguments = Bundle().apply {
                        putString(EXTRA_VOD_ID, assetId)
                    }
                    passwordFragment.showDialog(childFragmentManager)
                }

                is SubscriptionEvent.ParentalControlRequired -> {
                    // The asset id comes from the event. The dialog answers with
                    // "parental_control_confirmed" or "parental_control_cancelled".
                    val parentalControllFragment = ParentalControlFragment()
                    parentalControllFragment.arguments = Bundle().apply {
                        putString("parental_control_asset_id", event.assetId)
                    }
                    parentalControllFragment.resultListener = this
                    parentalControllFragment.showDialog(childFragmentManager)
                }

                // Takes the same branch as the "parental_control_confirmed" dialog result.
                SubscriptionEvent.ParentalControlPassed -> {
                    if (arguments?.getString("tier_upsell_criteria") != null) {
                        startUpsellEntry()
                    } else {
                        requestPurchase()
                    }
                }

                else -> {}
            }
        }

        // The start page the view model resolves for an asset is the flow's product list.
        observe(this, paymentViewModel.navigationEvents) { page ->
            if (page is PaymentStartPageEvent.ProductList) {
                // Copies the four asset fields into the package model's AssetData.
                val asset = page.assetData.run { PackageAssetData(id, title, productType, isPurchased) }
                paymentViewModel.dialogState.post(PaymentStateUi(ProductList(asset, page.shouldShowSpPlusBundle), false))
            }
        }

        // Collected only while the view is at least STARTED: collection stops on stop and restarts
        // on start, so intents are handled only while the screen is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                paymentViewModel.dialogState.navIntents.collect { command ->
                    paymentNavigator.handleIntent(command)
                }
            }
        }

        // Handles results from the QR code screen shown in the child manager, scoped to the view's
        // lifecycle.
        childFragmentManager.setFragmentResultListener(
            "request_qr_code_screen_event",
            viewLifecycleOwner,
        ) { _, bundle ->
            val navigationType =
                bundle.parcelableExtra<QrCodeNavigationType>("arg_qr_code_screen_navigation_type")
            // An error result shows a FailurePage built from the error title and description, with
            // an empty string when either is missing, and returns early.
            if (bundle.getString("arg_qr_code_screen_action") == "action_error") {
                paymentNavigator.handleIntent(
                    PaymentStateUi(
                        FailurePage(
                            bundle.getString("arg_qr_code_screen_error_title") ?: "",
                            bundle.getString("arg_qr_code_screen_error_description") ?: "",
                            null,
                        ),
                        false,
                        true,
                        false,
                    ),
                )
                return@setFragmentResultListener
            }
            // After a web payment, subscription mode with no subscription id and an empty child
            // back stack goes back to the purchase page. Any other case finishes the payment with
            // FinishPayment(true).
            if (navigationType is QrCodeNavigationType.WebPayment) {
                if (arguments?.getString("payment_flow_mode") == "subscription" &&
                    arguments?.getString("payment_flow_subscription_id") == null &&
                    childFragmentManager.backStackEntryCount == 0
                ) {
                    requestPurchase()
                    return@setFragmentResultListener
                }
                paymentNavigator.handleIntent(FinishPayment(true))
                return@setFragmentResultListener
            }
            // Any other navigation type, including a missing one, closes the screen.
            paymentNavigator.handleIntent(CloseScreen)
        }

        // On recreation the observers above are registered again, but no start page is posted a
        // second time.
        if (savedInstanceState != null) {
            return
        }

        val tierUpsellCriteria = arguments?.getString("tier_upsell_criteria")
        // Example: with tier_upsell_criteria set and a view model asset id "a1", startPage is
        // "a1". In subscription mode with no id and an empty asset id, takeIf turns "" into null,
        // so requestPurchase posts SubscriptionList("").
        val startPage = when {
            tierUpsellCriteria != null -> {
                // If the view model has no asset, this branch yields null and the flow falls
                // through to the checks below.
                paymentViewModel.assetData?.id
            }

            arguments?.getString("payment_flow_mode") == "subscription" &&
                arguments?.getString("payment_flow_subscription_id") == null -> {
                arguments?.getString("payment_flow_subscription_asset_id")
                    .orEmpty()
                    .takeIf { it.isNotEmpty() }
            }

            else -> null
        }

        if (startPage != null) {
            showPasswordFragment(startPage)
        } else if (arguments?.getString("payment_flow_mode") == "subscription") {
            requestPurchase()
        } else {
            // A missing is_promo argument counts as false.
            selectProductPage(
                arguments?.getBoolean("is_promo", false) ?: false
            )
        }
    }

    /**
     * Closing ends the flow without asking the parent to update data.
     */
    override fun onClose() {
        finishFlow(needUpdateData = false)
    }

    /**
     * Back handling in priority order. It returns true when this fragment consumed the press, and
     * false to let the activity handle it.
     */
    override fun isEnabled(): Boolean {
        val topFragment =
            childFragmentManager.findFragmentById(R.id.container)
        val dialogFragment =
            childFragmentManager.findFragmentById(R.id.fullScreenDialogContainer)
        // A suppressed back, or a dialog that finishes as a purchase, reports an order purchase
        // with an empty id. The result is staged, then delivered through the navigator.
        if (suppressBack || hasOrderFailure()) {
            suppressBack = false
            notifyOrderPurchased(
                orderId = "",
                needCheckOrderStatus = false,
                startWatchingClicked = false,
                publish = false
            )
            return true
        }
        // A top fragment that handles back itself takes priority over closing dialogs.
        if ((topFragment as? EnableCheck)?.isEnabled() == true) return true
        // Back on an order failure dialog ends the whole flow.
        if (dialogFragment is OrderFailureFragment) {
            finishFlow()
            return true
        }
        if ((dialogFragment as? BaseFullScreenDialogFragment)?.isCancelableOnBack() == true) return true
        // Otherwise one child back stack entry is popped synchronously. With an empty stack, back
        // is not consumed here.
        return if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStackImmediate()
            true
        } else {
            false
        }
    }

    /**
     * True when either container holds a SubscriptionDialogFragment whose content has
     * finishAsPurchase set. Reading contentLazy.value initializes that content if it has not been
     * created yet.
     */
    private fun hasOrderFailure(): Boolean =
        listOfNotNull(
            childFragmentManager.findFragmentById(R.id.container),
            childFragmentManager.findFragmentById(R.id.fullScreenDialogContainer)
        ).any { fragment ->
            (fragment as? SubscriptionDialogFragment)
                ?.contentLazy
                ?.value
                ?.finishAsPurchase == true
        }

    internal fun finishFlow(needUpdateData: Boolean = false) {
        if (!suppressBack && !hasOrderFailure()) {
            if (needUpdateData) {
                // Staged without publishing, so the deliverPendingResult call below sends
                // "update_data" in place of whatever was pending.
                publishResult(
                    action = "update_data",
                    bundle = Bundle().apply {
                        putBoolean("need_update_data", true)
                    },
                    publish = false
                )
            }
            deliverPendingResult()
        } else {
            suppressBack = false
            notifyOrderPurchased(
                orderId = "",
                needCheckOrderStatus = false,
                startWatchingClicked = false,
                publish = false
            )
        }
    }

    internal fun deliverPendingResult() {
        // Copies the staged bundle and adds the action under "payment_flow_action". Example:
        // ("update_data", {need_update_data=true}) becomes {need_update_data=true,
        // payment_flow_action="update_data"}.
        paymentNavigator.handleIntent(FlowResult(pendingResult.run {
            Bundle(second).apply { putString("payment_flow_action", first) }
        }))
        pendingResult =
            "action_dialog_closed" to Bundle()
    }

    /**
     * With publish false the result is only staged for the next delivery. With publish true it is
     * set on the parent manager under "payment_flow_result", and the pending result is reset.
     */
    internal fun publishResult(action: String, bundle: Bundle, publish: Boolean) {
        pendingResult = action to bundle
        resultPublished = false
        if (!publish) {
            return
        }
        resultPublished = true
        parentFragmentManager.setFragmentResult(
            "payment_flow_result",
            pendingResult.run { Bundle(second).apply { putString("payment_flow_action", first) } }
        )
        // A later deliverPendingResult therefore sends only "action_dialog_closed", for example
        // right after notifyOrderPurchased publishes.
        pendingResult =
            "action_dialog_closed" to Bundle()
    }

    /**
     * Only asks the subscription observer to check parental control for the asset; no password
     * dialog is created here.
     */
    private fun showPasswordFragment(assetId: String) {
        paymentViewModel.subscriptionObserver.checkParentalControl(assetId)
    }

    private fun selectProductPage(isPromo: Boolean) {
        // A promo uses the available order's product id, otherwise the asset id is used. Either
        // may be null, and it is passed on as given.
        val productId = if (isPromo) {
            paymentViewModel.subscriptionObserver.availableOrder?.productId
        } else {
            paymentViewModel.subscriptionObserver.assetData?.id
        }
        paymentViewModel.subscriptionObserver.showAvailableSubscription(productId, isPromo)
    }

    private fun startUpsellEntry() {
        lifecycleScope.launch {
            paymentViewModel.resolveStartPage()
        }
    }

    /**
     * A subscription id leads to a DetailsById page with only the asset id filled in. Without one,
     * a SubscriptionList for the asset id is posted with replace = false. A missing asset id
     * becomes an empty string.
     */
    private fun requestPurchase() {
        val subscriptionId = arguments?.getString("payment_flow_subscription_id")
        val startPage = if (subscriptionId != null) {
            PaymentStateUi(
                DetailsById(
                    subscriptionId,
                    AssetData(
                        arguments?.getString("payment_flow_subscription_asset_id") ?: "",
                        "", null, null,
                    ),
                ),
                false,
            )
        } else {
            PaymentStateUi(
                SubscriptionList(
                    arguments?.getString("payment_flow_subscription_asset_id") ?: ""
                ),
                false,
                replace = false,
            )
        }
        paymentViewModel.dialogState.post(startPage)
    }

    /**
     * Actions not listed below are ignored.
     */
    override fun onDialogResult(action: String, data: Bundle) {
        when (action) {
            "result_top_up_dialog",
            "result_replenishment_dialog" ->
                deliverPendingResult()

            "result_continue" -> {
                // The order id comes from the SuperPowerState2DialogData in the result, or is
                // empty. startWatchingClicked is true only on this path.
                notifyOrderPurchased(
                    orderId = data.parcelableExtra<SuperPowerState2DialogData>(
                        "arg_sp_state2_data",
                    )?.orderId.orEmpty(),
                    needCheckOrderStatus = false,
                    startWatchingClicked = true,
                    publish = false
                )
            }

            "payment_failure_action_callback" -> {
                // Falls back to SubscriptionCallbackType.Default when the dialog sent no callback
                // type.
                publishResult(
                    action = "show_callback_screen",
                    bundle = bundleOf(
                        Pair(
                            "show_callback_screen_data",
                            data.parcelableExtra<SubscriptionCallbackType>(
                                "arg_callback_type",
                            ) ?: SubscriptionCallbackType.Default
                        )
                    ),
                    publish = false
                )
                deliverPendingResult()
            }

            "payment_failure_action_close" ->
                finishFlow()

            "payment_failure_action_top_up" -> {
                // The back stack flag is read but does not affect the screen.
                data.getBoolean("arg_add_to_backstack", false)
                // A missing balance is passed on as an empty string.
                showNotEnoughMoneyScreen(
                    balance = data.getString("arg_balance", ""),
                )
            }

            "password_cancelled" -> when {
                // Cancelling the password while a purchase is pending only drops that purchase and
                // keeps the flow open; otherwise the flow closes.
                pendingPurchase != null -> {
                    pendingPurchase = null
                }

                else -> deliverPendingResult()
            }

            "password_confirmed" -> {
                // Falls back to the view model's asset id when the result carries no vod_id.
                paymentViewModel.onSubscriptionEvent(
                    SubscriptionEvent.PasswordConfirmed(
                        data.getString(
                            EXTRA_VOD_ID,
                            paymentViewModel.assetData?.id
                        )
                    )
                )
            }

            "parental_control_confirmed" -> {
                // Takes the same branch as the ParentalControlPassed subscription event.
                if (arguments?.getString("tier_upsell_criteria") != null) {
                    startUpsellEntry()
                } else {
                    requestPurchase()
                }
            }

            "parental_control_cancelled" -> {
                deliverPendingResult()
            }
        }
    }

    /**
     * Calls closeDialogs on the child manager, then replaces the full-screen dialog container with
     * a NotEnoughMoney QR dialog for the given balance. The asynchronous commit applies the change
     * later.
     */
    internal fun showNotEnoughMoneyScreen(
        balance: String
    ) {
        val fragmentManager = childFragmentManager
        closeDialogs(fragmentManager)
        fragmentManager.beginTransaction()
            .replace(
                R.id.fullScreenDialogContainer,
                qrCodeInstanceProvider.createDialog(
                    QrCodeNavigationType.NotEnoughMoney(
                        balance,
                        "https://topup.example/fg9lg"
                    )
                )
            )
            .commit()
    }

    /**
     * Stages or publishes "action_order_purchased" with the order id and the two flags, then
     * delivers whatever is still pending through the navigator.
     */
    internal fun notifyOrderPurchased(
        orderId: String,
        needCheckOrderStatus: Boolean,
        startWatchingClicked: Boolean,
        publish: Boolean
    ) {
        publishResult(
            action = "action_order_purchased",
            bundle = Bundle().apply {
                putString("order_id", orderId)
                putBoolean(
                    "need_check_order_status",
                    needCheckOrderStatus
                )
                putBoolean(
                    "start_watching_clicked",
                    startWatchingClicked
                )
            },
            publish = publish
        )
        deliverPendingResult()
    }

    internal fun updatePinnedMenu() {
        // The pinned menu shows only when the main container holds a PackageListFragment and no
        // full-screen dialog is open.
        val pinnedMenuState = when {
            childFragmentManager.findFragmentById(R.id.container) is PackageListFragment &&
                    childFragmentManager.findFragmentById(R.id.fullScreenDialogContainer) == null -> {
                PinnedMenuState.ShowPinnedMenu
            }

            else -> PinnedMenuState.HidePinnedMenu
        }

        pinnedMenuListener.setPinnedMenuState(pinnedMenuState)
    }

    companion object {
        /**
         * The key used both for the password fragment's argument and for the asset id read back
         * from "password_confirmed".
         */
        private const val EXTRA_VOD_ID = "vod_id"

    }
}

/**
 * From API 34 it uses the typed getParcelable. Below that it uses the untyped call with a safe
 * cast, so a value of another type yields null.
 */
@Suppress("DEPRECATION")
private inline fun <reified T : Parcelable> Bundle.parcelableExtra(key: String): T? =
    if (Build.VERSION.SDK_INT >= 34) {
        getParcelable(key, T::class.java)
    } else {
        getParcelable<Parcelable>(key) as? T
    }
