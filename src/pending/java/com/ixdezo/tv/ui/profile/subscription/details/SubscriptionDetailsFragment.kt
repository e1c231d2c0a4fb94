/*
 * Shows one subscription's details as Leanback rows and turns clicks on those rows into dialogs,
 * router calls or activity changes. onCreate reads the parcelled asset data from the arguments,
 * plus either a ready subscription item or a subscription id, and asks the view model to load it.
 * onViewCreated binds the controller's rows adapter and observes the view model's live data,
 * passing details, content area, purchase status and error state into the controller. Dialogs
 * opened here that get this fragment as result listener report back through onDialogResult, which
 * maps each result key onto a view-model call such as reloading or checking an order.
 */
package com.ixdezo.tv.ui.profile.subscription.details

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.app.ProgressBarManager
import base.BaseRowsFragment
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.details.dialog.SubscriptionInfoDialog
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.PaymentSystem
import com.ixdezo.tv.model.payment.SubscriptionItem
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.profile.subscription.details.model.AboutPackageAction
import com.ixdezo.tv.ui.profile.subscription.details.model.AboutPaymentAction
import com.ixdezo.tv.ui.profile.subscription.details.model.OpenMovieEvent
import com.ixdezo.tv.ui.profile.subscription.details.model.OpenProductEvent
import com.ixdezo.tv.ui.profile.subscription.details.model.OpenRelatedProductEvent
import com.ixdezo.tv.ui.profile.subscription.details.model.OpenSubscriptionEvent
import com.ixdezo.tv.ui.profile.subscription.details.model.PromoDetailsAction
import app.subscription.payment.PurchaseAction
import com.ixdezo.tv.ui.profile.subscription.details.model.RenewAction
import com.ixdezo.tv.ui.profile.subscription.details.model.ReplenishAccountAction
import app.subscription2.SubscriptionDetailsAction
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionNavigationEvent
import com.ixdezo.tv.ui.profile.subscription.details.model.UnsubscribeAction
import com.ixdezo.tv.ui.profile.subscription.payment.PaymentDialog
import controller.SubscriptionDetailsController
import dialogresult.DialogResultListener
import promo.UnsubscribePromoDialog
import resources.ResourcesProvider
import router.findSubscriptionRouter
import unsubscribe.UnsubscribeInfoDialog
import kotlin.properties.Delegates

class SubscriptionDetailsFragment : BaseRowsFragment(), DialogResultListener {

    lateinit var resourcesProvider: ResourcesProvider

    private val viewModel: SubscriptionDetailsViewModel by viewModels()

    /**
     * Created on first use; onCreateView roots it in the container before any progress state is
     * observed.
     */
    private val progressManager by lazy { ProgressBarManager() }

    /**
     * Reading this before onCreate assigns it throws IllegalStateException; showPaymentDialog
     * depends on it being set.
     */
    private var assetData: AssetData by Delegates.notNull()

    /**
     * The callbacks are wired once, on first access, which is normally the adapter binding in
     * onViewCreated; row clicks reach handleAction and navigation events reach
     * handleNavigationEvent.
     */
    private val subscriptionDetailsController by lazy {
        SubscriptionDetailsController().apply {
            onActionClick = ::handleAction
            onNavigationEvent = ::handleNavigationEvent
        }
    }

    override fun getTitleResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes asset_data mandatory: missing arguments or a missing entry throw here, so
        // the fragment cannot be created without it.
        assetData = arguments?.getParcelable<AssetData>("asset_data")!!
        val subscriptionItem = arguments?.getParcelable<SubscriptionItem>("subscription")
        val subscriptionId = arguments?.getString("subscription_id")
        // A passed item wins over an id: if both are present only loadSubscriptionDetails runs,
        // and if neither is present nothing is loaded.
        if (subscriptionItem != null) {
            viewModel.loadSubscriptionDetails(subscriptionItem)
            return
        }
        if (subscriptionId != null) {
            viewModel.fetchSubscription(subscriptionId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        progressManager.setRootView(container)
        // A zero delay shows the spinner as soon as progress becomes true, rather than after a
        // wait.
        progressManager.initialDelay = 0L
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Dispatches on the result key; keys not listed here are ignored.
     */
    override fun onDialogResult(action: String, data: Bundle) {
        when (action) {
            "update_data" -> if (data.getBoolean("need_update_data")) {
                viewModel.reloadCurrentSubscription()
            }
            "show_callback_screen" -> {
                // API 34 and later use the typed lookup; older versions use the untyped call with
                // a safe cast, so a value of another type becomes null.
                val parcelable = if (Build.VERSION.SDK_INT >= 34) {
                    data.getParcelable("show_callback_screen_data", SubscriptionCallbackType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelable<Parcelable>("show_callback_screen_data") as? SubscriptionCallbackType
                }
                // A missing or mistyped value falls back to Default; if no router is found, the
                // call is skipped.
                val subscriptionCallbackType = parcelable ?: SubscriptionCallbackType.Default
                findSubscriptionRouter(this)?.showCallbackScreen(subscriptionCallbackType)
            }
            "unsubscribe_promo_completed" -> when (data.getInt("further action")) {
                1 -> {
                    val model = viewModel
                    model.refreshUserSubscriptions()
                    model.actionEvent.value = Unit
                }
                2 -> {
                    val model = viewModel
                    model.refreshUserSubscriptions()
                    model.navigationEvent.value = false
                }
            }
            "action_order_purchased" -> {
                // Order matters: an order-status check takes precedence over start watching, and
                // when the check is requested without an order id the method returns without
                // reloading. Only when neither flag is set is the subscription reloaded.
                if (data.getBoolean("need_check_order_status")) {
                    val orderId = data.getString("order_id")
                    if (orderId != null) {
                        viewModel.checkOrderStatus(orderId)
                    }
                    return
                }
                if (data.getBoolean("start_watching_clicked")) {
                    viewModel.onStartWatchingClicked()
                    return
                }
                viewModel.reloadCurrentSubscription()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the controller's own adapter means every setter called on the controller below
        // shows up in the rows.
        adapter = subscriptionDetailsController.rowsAdapter
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        // All observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again when it is recreated.
        viewModel.progressLiveData.observe(viewLifecycleOwner, ::handleProgressState)
        viewModel.subscriptionDetailsLiveData.observe(
            viewLifecycleOwner,
            subscriptionDetailsController::setSubscriptionDetails
        )
        viewModel.contentAreaLiveData.observe(viewLifecycleOwner, subscriptionDetailsController::setContentArea)
        viewModel.purchaseStatus.observe(viewLifecycleOwner) { status ->
            subscriptionDetailsController.setPurchaseStatus(status)
        }
        viewModel.errorStateLiveData.observe(viewLifecycleOwner) { errorState ->
            subscriptionDetailsController.setErrorState(errorState)
        }
        extensions.observe(viewLifecycleOwner, viewModel.closeActivityEvent, ::onCloseActivityEvent)
        // true opens MainActivity before finishing, while false only finishes the current
        // activity.
        viewModel.navigationEventLiveData.observe(viewLifecycleOwner) { startWatching ->
            if (startWatching) {
                startActivity(MainActivity.createIntent(requireContext()))
            }
            requireActivity().finish()
        }
        // The emitted value is ignored; any emission acts as a back press on the hosting activity.
        viewModel.actionEventLiveData.observe(viewLifecycleOwner) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun handleProgressState(isLoading: Boolean) {
        if (isLoading) {
            progressManager.show()
        } else {
            progressManager.hide()
        }
    }

    private fun onCloseActivityEvent(close: Boolean) {
        // false is ignored; true sets RESULT_OK so the caller sees success, then closes the
        // activity.
        if (close) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /**
     * Actions that carry no order return early with no feedback, and action types not listed fall
     * to the else branch and are ignored.
     */
    private fun handleAction(action: SubscriptionDetailsAction) {
        when (action) {
            is UnsubscribeAction -> {
                val order = action.order ?: return
                // Promo-code orders get the promo dialog, which reports back to this fragment;
                // other orders get an info dialog with only the UPA flag and no result listener,
                // so it never reaches onDialogResult.
                if (order.byPromoCode) {
                    val dialog = UnsubscribePromoDialog()
                    dialog.arguments = Bundle().apply {
                        putParcelable("payment_product", order)
                    }
                    dialog.resultListener = this
                    dialog.show(childFragmentManager)
                } else {
                    val isUpaUser = order.paymentSystem == PaymentSystem.UPA
                    val dialog = UnsubscribeInfoDialog()
                    dialog.arguments = Bundle().apply {
                        putBoolean("is_upa_user", isUpaUser)
                    }
                    dialog.show(childFragmentManager)
                }
            }
            is PurchaseAction -> {
                // Purchase and renew both open the same payment dialog for the given order.
                val order = action.order ?: return
                showPaymentDialog(order)
            }
            is RenewAction -> {
                val order = action.order ?: return
                showPaymentDialog(order)
            }
            is ReplenishAccountAction -> {
                // Replenishment opens the payment dialog with only the replenishment flag, without
                // an order or asset data.
                val dialog = PaymentDialog()
                dialog.arguments = Bundle().apply {
                    putBoolean("account_replenishment", true)
                }
                dialog.resultListener = this
                dialog.show(childFragmentManager)
            }
            is AboutPaymentAction -> showInfoDialog(
                getString(R.string.subscription_details_about_payment_title),
                action.message,
                action.productId
            )
            is PromoDetailsAction -> showInfoDialog(
                getString(R.string.subscription_details_promo_details_title),
                action.message,
                action.productId
            )
            is AboutPackageAction -> showInfoDialog(
                getString(R.string.subscription_details_about_package_title),
                action.message,
                action.productId
            )
            else -> Unit
        }
    }

    private fun showPaymentDialog(order: AvailableOrder) {
        val asset = assetData
        // Read from this fragment's own arguments and passed through; it defaults to false when
        // the arguments or the key are missing.
        val isPromo = arguments?.getBoolean("is_promo", false) ?: false
        val dialog = PaymentDialog()
        dialog.arguments = Bundle().apply {
            putParcelable("payment_product", order)
            putParcelable("asset_data", asset)
            putBoolean("is_promo", isPromo)
        }
        dialog.resultListener = this
        dialog.show(childFragmentManager)
    }

    /**
     * message and productId may be null and are stored as null entries in the bundle.
     */
    private fun showInfoDialog(title: String, message: String?, productId: String?) {
        val arguments = Bundle().apply {
            putString("title", title)
            putString("message", message)
            putString("productId", productId)
        }
        val dialog = SubscriptionInfoDialog()
        dialog.arguments = arguments
        dialog.show(childFragmentManager)
    }

    private fun handleNavigationEvent(event: SubscriptionNavigationEvent) {
        // Product and related-product events both call openProduct; when no router is found, each
        // event is a no-op.
        when (event) {
            is OpenProductEvent -> findSubscriptionRouter(this)?.openProduct(event.productId, event.title)
            is OpenRelatedProductEvent -> findSubscriptionRouter(this)?.openProduct(event.productId, event.title)
            is OpenSubscriptionEvent -> findSubscriptionRouter(this)?.openSubscription(event.productId)
            is OpenMovieEvent -> {
                // The content id is appended directly after the movie path. The deeplink is stored
                // in the view model before MainActivity starts, and the current activity is not
                // finished here.
                viewModel.setDeeplink("com.example.tv.tvapp://movie${event.contentId}")
                startActivity(MainActivity.createIntent(requireContext()))
            }
        }
    }

    companion object
}
