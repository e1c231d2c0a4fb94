/*
 * Runs a multi-step payment flow inside one dialog with two child containers: container holds the
 * current step, and fullScreenDialogContainer holds overlays such as the rate-limit failure screen
 * and the top-up QR screen. onViewCreated subscribes to the view model's progress, navigation,
 * failure and subscription streams, then hands the is_promo flag to subscriptionObserver.
 * Subscription events lead to resolveStartPage, and the navigation event it produces decides which
 * step fills the container. Child screens report back through onDialogResult and onClose, and back
 * presses pass through onBackPressed, which lets the current child act first. The flow ends
 * through sendResult with an action key, always followed by close().
 */
package com.ixdezo.tv.ui.profile.subscription.payment

import actions.ActionHandler
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import backpress.BackPressHandler
import balance.AccountBalanceFragment
import close.CloseListener
import com.google.android.gms.internal.measurement.v3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview
import com.selletix.presentation.sharing.promo.api.model.PromoPopupType
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.model.PaymentError
import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData
import com.selletix.presentation.tv.payment.core.methods.PaymentMethodsFragment
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.android.domain.model.billing.SuperPowerState2DialogData
import com.ixdezo.android.domain.model.billing.TopUpAccountDialogData
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.PaymentSystem
import com.ixdezo.tv.ui.profile.subscription.PurchasePasswordFragment
import com.ixdezo.tv.ui.profile.subscription.SubscriptionActivity
import com.ixdezo.tv.ui.profile.subscription.payment.model.PaymentStartPageEvent
import com.ixdezo.tv.ui.profile.subscription.payment.products.ProductListFragment
import com.ixdezo.tv.ui.profile.subscription.payment.tariff.TariffSelectionFragment
import databinding.DialogPaymentBinding
import dialog.BaseDialogFragment
import app.tvplatform.setVisibleOrGone
import host.TopUpHost
import kotlinx.coroutines.launch
import navigation.findSubscriptionNavigator
import paymentfailure.FullScreenPaymentFailureDialog
import paymentfailure.PaymentErrorFragment
import paymentfailure.PaymentFailureFragment
import paymentflow.showPayment
import paymentflow.showPromoPayment
import paymentflow.showSvodUpaPayment
import qrcode.QrCodeDialog
import app.qrcode.dialog.QrCodeDialogFactory
import dialogresult.DialogResultListener as ResultListener
import screen.TrackedScreen
import success.PaymentSuccessFragment
import topup.TopUpBalanceFragment
import tracking.ScreenTracker
import tv.oneplusone.core.model.purchase.ProductType
import tv.oneplusone.qr_code.models.QRCodeScreenType

/**
 * Implements the result, close and top-up host callbacks itself, so every child screen it creates
 * can be given this dialog as its listener.
 */
class PaymentDialog : BaseDialogFragment(), TopUpHost, BackPressHandler, TrackedScreen, ResultListener, CloseListener {

    /**
     * Set in onCreateDialogView; observeProgressState reads binding.progress, so observers must
     * not fire before the view exists.
     */
    lateinit var binding: DialogPaymentBinding
    var actionHandler: ActionHandler? = null

    /**
     * Scoped to this fragment by viewModels(), so child screens reach shared state such as
     * assetData only through this instance.
     */
    val viewModel: PaymentDialogViewModel by viewModels()
    /**
     * Created once per dialog instance and returned unchanged by getScreenTracker.
     */
    val tracker: ScreenTracker = ScreenTracker.forScreen(PaymentDialog::class.simpleName)

    /**
     * Back is tried in order: the step in container, the full-screen failure overlay, the QR
     * overlay, then the child back stack. Returning false lets the caller handle the press.
     */
    override fun onBackPressed(): Boolean {
        val dialogFragment = childFragmentManager.findFragmentById(R.id.container)
        val fullDialog = childFragmentManager.findFragmentById(R.id.fullScreenDialogContainer)
        val dialogHandler = dialogFragment as? BackPressHandler
        // The comparison with true treats a missing step or one that is not a BackPressHandler as
        // not handled.
        val isDialogHandled = dialogHandler?.onBackPressed() == true
        return when {
            isDialogHandled -> true
            // A rate-limit failure overlay ends the whole flow on back instead of returning to the
            // step beneath it, and no update result is sent.
            fullDialog is FullScreenPaymentFailureDialog -> {
                closeDialog(false)
                true
            }

            // The QR overlay counts only when its own handler consumes the press; otherwise the
            // check falls through to the back stack branch.
            fullDialog is QrCodeDialog && fullDialog.onBackPressed() -> true

            // dialogFragment was looked up before the pop, so the null check refers to what the
            // container held when back was pressed, not to the restored screen.
            childFragmentManager.backStackEntryCount > 0 -> {
                // The immediate pop runs synchronously, so the fragment restored into container
                // can be looked up on the next lines.
                childFragmentManager.popBackStackImmediate()
                // An empty container at the time of the press means nothing sensible is restored,
                // so the whole dialog is dismissed after the pop.
                if (dialogFragment == null) {
                    dismiss()
                } else {
                    val restoredFragment = childFragmentManager.findFragmentById(R.id.container)
                    // Only a restored product list gets focus handling; other restored steps get
                    // none here.
                    if (restoredFragment is ProductListFragment) {
                        val adapter = restoredFragment.viewModel.adapter
                        // The list is held through a reference that can be empty; in that case no
                        // focus is requested at all.
                        adapter.recyclerViewRef?.get()?.let { recyclerView ->
                            val position = adapter.selectedPosition
                            // A negative selectedPosition means no item was chosen. For example,
                            // position 2 focuses the row at index 2 after layout, while -1 focuses
                            // the RecyclerView itself.
                            if (position >= 0) {
                                // Restores focus on the previously selected item once the list is laid out
                                recyclerView.post {
                                    // If the row at that position has no bound view holder, such
                                    // as when it is scrolled off screen, nothing gets focus.
                                    recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus()
                                }
                            } else {
                                recyclerView.requestFocus()
                            }
                        }
                    }
                }
                // Reports the press as handled even when the dialog was dismissed, so it never
                // reaches the caller once a back stack entry existed.
                true
            }

            else -> false
        }
    }

    override fun onCreateDialogView(
        inflater: LayoutInflater,
        container: FrameLayout,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, before onViewCreated registers the observers that use it.
        binding = DialogPaymentBinding.inflate(inflater, container)
        return binding.root
    }

    /**
     * Dispatches on action strings sent by child screens and overlays. Any action not listed is
     * ignored because the when has no else branch.
     */
    override fun onDialogResult(action: String, data: Bundle) {
        when (action) {
            "password_confirmed" -> {
                // Re-posts confirmation as a view model event, so handleSubscriptionEvents runs
                // resolveStartPage. If the bundle has no non-null "vod_id", the id falls back to
                // assetData.
                viewModel.subscriptionEvents.setValue(
                    SubscriptionEvent.PasswordConfirmed(
                        data.getString("vod_id", viewModel.assetData?.id)
                    )
                )
            }

            "payment_failure_action_callback" -> {
                // The parcelable is read with the typed API on Android 14 and above, and with an
                // untyped read plus safe cast below it. A missing or mismatched value becomes
                // SubscriptionCallbackType.Default.
                showCallbackScreen(
                    subscriptionCallbackType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        data.getParcelable(
                            "arg_callback_type",
                            SubscriptionCallbackType::class.java
                        )
                    } else {
                        data.getParcelable<Parcelable>("arg_callback_type") as? SubscriptionCallbackType
                    }) ?: SubscriptionCallbackType.Default
                )
            }

            "password_cancelled" -> close()
            "payment_failure_action_top_up" -> {
                data.getBoolean("arg_add_to_backstack", false)
                // A missing balance becomes an empty string before the QR top-up overlay is shown.
                showTopUpDialog(data.getString("arg_balance", ""))
            }
            "payment_failure_action_close" -> closeDialog(false)
            "result_replenishment_dialog" -> close()

            "result_top_up_dialog" -> {
                // Like the cancel and replenishment results, this closes without any sendResult.
                // Only closeDialog(true), showOrderPurchased and showCallbackScreen post a result
                // to the caller.
                close()
            }

            "result_continue" -> {
                // The order id comes from the SuperPowerState2DialogData parcelable, and a missing
                // value gives an empty id. Status check and delay are off, and start watching is
                // on.
                showOrderPurchased(
                    orderId = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        data.getParcelable(
                            "arg_sp_state2_data",
                            SuperPowerState2DialogData::class.java
                        )
                    } else {
                        data.getParcelable<Parcelable>("arg_sp_state2_data") as? SuperPowerState2DialogData
                    })?.orderId.orEmpty(),
                    needCheckStatus = false,
                    isStartWatching = true,
                    needDelay = false
                )
            }
        }
    }

    /**
     * Replaces the current step without adding a back stack entry. The title, message and code are
     * stored as given, including null.
     */
    fun showPaymentError(title: String?, message: String?, code: String?) {
        com.bumptech.glide.d_2.y(childFragmentManager)
        childFragmentManager.commit {
            replace(
                R.id.container,
                PaymentErrorFragment().apply {
                    v3_2.D(this) {
                        putString("arg_title", title)
                        putString("arg_message", message)
                        putString("arg_error_code", code)
                    }
                },
                null
            )
        }
    }

    /**
     * With addToBackStack true, onBackPressed can pop from tariff selection to the previous step.
     * handleShowPurchaseOrderDetails passes false, which makes the tariff step a root screen.
     */
    fun showTariffSelection(
        product: AvailableOrder,
        assetData: AssetData,
        addToBackStack: Boolean,
    ) {
        val fm = childFragmentManager
        fm.commit {
            replace(
                R.id.container,
                TariffSelectionFragment().apply {
                    // bundleOf throws IllegalArgumentException for value types a Bundle cannot
                    // hold, so both AvailableOrder and AssetData must be storable types.
                    arguments = bundleOf(
                        "product" to product,
                        "asset_data" to assetData,
                    )
                },
                null
            )
            if (addToBackStack) {
                this.addToBackStack(v3_2.c(PaymentMethodsFragment::class))
            }
        }
    }

    /**
     * The four observers are registered before subscriptionObserver.update, so they are subscribed
     * before anything that update posts. Missing arguments or a missing is_promo key count as
     * false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        extensions.observe(this, viewModel.progressState, ::observeProgressState)
        extensions.observe(this, viewModel.navigationEvents, ::handleStartPageEvent)
        extensions.observe(this, viewModel.failure, ::handleFailure)
        extensions.observe(this, viewModel.subscriptionEvents, ::handleSubscriptionEvents)

        viewModel.subscriptionObserver.update(
            arguments?.getBoolean(
                "is_promo",
                false
            ) == true
        )
    }

    /**
     * Shows the progress view while loading and sets it to gone otherwise, so it takes no layout
     * space when hidden.
     */
    private fun observeProgressState(isLoading: Boolean) {
        binding.progress.setVisibleOrGone(isLoading)
    }

    /**
     * Each step here replaces the container without a back stack entry, so every start page is a
     * root from which back falls through to the later branches of onBackPressed.
     */
    private fun handleStartPageEvent(navData: PaymentStartPageEvent) {
        when (navData) {
            is PaymentStartPageEvent.AccountReplenishment -> {
                // The dialog is dismissed whether or not a navigator was found, so the
                // replenishment screen, if shown, lives in the activity rather than in this
                // dialog.
                val navigator = findSubscriptionNavigator()
                if (navigator != null) {
                    (navigator as SubscriptionActivity).showAccountReplenishmentDialog(navData.amount.orEmpty(), this)
                }
                dismiss()
            }

            is PaymentStartPageEvent.ProductList -> {
                // The product list receives the asset and the bundle flag from the event. Its
                // adapter state is what onBackPressed later reads to restore focus.
                childFragmentManager.commit {
                    replace(
                        R.id.container,
                        ProductListFragment().apply {
                            arguments = bundleOf(
                                "asset_data" to navData.assetData,
                                "should_show_sp_plus_bundle" to navData.shouldShowSpPlusBundle,
                            )
                        },
                        null
                    )
                }
            }

            is PaymentStartPageEvent.OrderDetails -> {
                handleShowPurchaseOrderDetails(navData)
            }

            is PaymentStartPageEvent.AccountBalance -> {
                com.bumptech.glide.d_2.y(childFragmentManager)
                childFragmentManager.commit {
                    replace(R.id.container, AccountBalanceFragment().apply {
                        v3_2.D(this) {
                            putString("arg_name", navData.name)
                            putString("arg_balance", navData.balance)
                        }
                    }, null)
                }
            }

            is PaymentStartPageEvent.TopUpBalance -> {
                com.bumptech.glide.d_2.y(childFragmentManager)
                childFragmentManager.commit {
                    val fragment = TopUpBalanceFragment()
                    // Existing arguments are kept and extended
                    val args = fragment.arguments
                    if (args != null) {
                        args.putString("arg_balance", navData.balance)
                    } else {
                        fragment.arguments = Bundle().apply { putString("arg_balance", navData.balance) }
                    }
                    replace(R.id.container, fragment, null)
                }
            }

            is PaymentStartPageEvent.PromoOrder -> {
                showPromoOrderDetails(
                    payWallOrder = navData.order,
                    promoOrderType = navData.promoOrderType,
                    campaignData = navData.preview
                )
            }

            else -> { /* Do nothing. */
            }
        }
    }

    /**
     * Every failure is shown with an empty title. Only UpaPurchaseFailed supplies an error code,
     * other failures pass null, and a null message becomes empty.
     */
    private fun handleFailure(failure: Failure) {
        showPaymentError(
            title = "",
            message = failure.message.orEmpty(),
            code = (failure as? PaymentError.UpaPurchaseFailed)?.billingErrorCode
        )
    }

    /**
     * Both the availability event and password confirmation rerun resolveStartPage in
     * lifecycleScope, so the work is cancelled if this fragment is destroyed.
     */
    private fun handleSubscriptionEvents(event: SubscriptionEvent) {
        when (event) {
            is SubscriptionEvent.AvailableSubscriptionEvent -> {
                lifecycleScope.launch {
                    viewModel.resolveStartPage()
                }
            }

            is SubscriptionEvent.PasswordDestination -> {
                // The password screen uses this dialog as its result listener, and its confirm and
                // cancel actions are handled in onDialogResult.
                PurchasePasswordFragment().apply {
                    resultListener = this@PaymentDialog
                    arguments = bundleOf(
                        "vod_id" to viewModel.assetData?.id
                    )
                }.show(childFragmentManager)
            }

            is SubscriptionEvent.PasswordConfirmed -> {
                lifecycleScope.launch {
                    viewModel.resolveStartPage()
                }
            }

            else -> { /* Do nothing. */
            }
        }
    }

    /**
     * Routing is checked top down. SVOD with UPA goes to showSvodUpaPayment, any other UPA order
     * goes to showPayment, a non-UPA order with a campaign goes to tariff selection, and
     * everything else goes to showPayment. For example, a non-UPA SVOD order with a campaign lands
     * on tariff selection.
     */
    private fun handleShowPurchaseOrderDetails(navData: PaymentStartPageEvent.OrderDetails) {
        val isSvod = navData.order.productType == ProductType.SVOD
        val isUpaPayment = navData.order.paymentSystem == PaymentSystem.UPA
        val isCampaign = navData.order.campaign != null

        when {
            isSvod && isUpaPayment -> showSvodUpaPayment(
                navData.order,
                null,
                navData.assetData
            )

            isUpaPayment -> showPayment(
                navData.order,
                navData.assetData
            )

            isCampaign -> showTariffSelection(
                product = navData.order,
                assetData = navData.assetData,
                addToBackStack = false
            )

            else -> showPayment(
                navData.order,
                navData.assetData
            )
        }
    }

    private fun showPromoOrderDetails(
        payWallOrder: AvailableOrder,
        promoOrderType: PromoOrderType,
        campaignData: PromoPopupPreview?
    ) {
        // Only NASNAGA, SUPER_POWER, SUPER_POWER_PLUS_BUNDLE and PLUS start a promo payment; every
        // other type leaves the dialog unchanged.
        when (promoOrderType) {
            PromoOrderType.NASNAGA,
            PromoOrderType.SUPER_POWER,
            PromoOrderType.SUPER_POWER_PLUS_BUNDLE,
            PromoOrderType.PLUS -> {
                showPromoPayment(
                    payWallOrder,
                    AssetData("", "", null, null),
                    campaignData,
                    when (promoOrderType) {
                        PromoOrderType.LIGHT_START -> PromoPopupType.LIGHT_START
                        // For example, SUPER_POWER maps to PromoPopupType.SUPER_POWER. The inner
                        // when is used as an expression with no else, so it must list every
                        // PromoOrderType value to compile.
                        PromoOrderType.SUPER_POWER,
                        PromoOrderType.SUPER_POWER_B2B,
                        PromoOrderType.SUPER_POWER_STATE_2 -> PromoPopupType.SUPER_POWER
                        PromoOrderType.SUPER_POWER_PLUS_BUNDLE -> PromoPopupType.SUPER_POWER_PLUS_BUNDLE
                        PromoOrderType.PLUS -> PromoPopupType.PLUS
                        PromoOrderType.NASNAGA -> PromoPopupType.NASNAGA
                        PromoOrderType.KINO_ULTRA -> PromoPopupType.KINO_ULTRA
                        PromoOrderType.NONE -> PromoPopupType.NONE
                    },
                )
            }

            else -> {
                //do nothing
            }
        }
    }

    /**
     * With needUpdate true, an update_data result carrying need_update_data=true goes out before
     * close. With false, the dialog only closes; onClose, back from the failure overlay and the
     * close action all pass false.
     */
    fun closeDialog(needUpdate: Boolean) {
        com.bumptech.glide.d_2.y(childFragmentManager)
        if (needUpdate) {
            sendResult(
                "update_data",
                bundleOf("need_update_data" to true),
                false,
            )
        }
        close()
    }

    /**
     * The order id and the two flags go out under action_order_purchased. needDelay is only
     * forwarded as sendResult's third argument, and the dialog closes right after.
     */
    fun showOrderPurchased(
        orderId: String,
        needCheckStatus: Boolean,
        isStartWatching: Boolean,
        needDelay: Boolean
    ) {
        com.bumptech.glide.d_2.y(childFragmentManager)
        sendResult(
            "action_order_purchased",
            bundleOf(
                "order_id" to orderId,
                "need_check_order_status" to needCheckStatus,
                "start_watching_clicked" to isStartWatching,
            ),
            needDelay,
        )
        close()
    }

    /**
     * The callback type travels as a parcelable under show_callback_screen_data, and the dialog
     * then closes.
     */
    fun showCallbackScreen(subscriptionCallbackType: SubscriptionCallbackType) {
        sendResult(
            "show_callback_screen",
            bundleOf(
                "show_callback_screen_data" to subscriptionCallbackType
            ),
            false,
        )
        close()
    }

    /**
     * The status code is checked before the rate-limit conditions. For example, code 112 goes to
     * the top-up flow even with the rate-limit error key, code 210 goes to the full-screen
     * failure, and any other code shows the failure step.
     */
    fun showOrderFailure(failureData: SubscriptionEvent.OrderResult.Failure) {
        val isReplenishmentRequired =
            failureData.statusCode == 112

        val isRateLimited = failureData.statusCode == 210
                || failureData.errorKey == "error.payment.creation.rate-limit"

        if (isReplenishmentRequired) {
            v3_2.o(this)?.let { (it as PaymentDialog).showTopUpDialog(failureData.balance) }
        } else if (isRateLimited) {
            showFullScreenPaymentFailedDialog(failureData)
        } else {
            showPaymentFailedDialog(failureData)
        }
    }

    /**
     * The overlay goes into fullScreenDialogContainer, so the step in container stays in place
     * beneath it. Back from this overlay closes the whole dialog.
     */
    private fun showFullScreenPaymentFailedDialog(failureData: SubscriptionEvent.OrderResult.Failure) {
        val dialog = FullScreenPaymentFailureDialog().apply {
            arguments = bundleOf("arg_failure_data" to failureData)
            listener = this@PaymentDialog
        }
        com.bumptech.glide.d_2.y(childFragmentManager)
        childFragmentManager.commit {
            replace(
                R.id.fullScreenDialogContainer,
                dialog,
                null
            )
        }
    }

    /**
     * Replaces the current step in container. The failure data is stored as a parcelable under the
     * "title" key, and this dialog is set as the fragment's listener.
     */
    private fun showPaymentFailedDialog(failureData: SubscriptionEvent.OrderResult.Failure) {
        val dialog = PaymentFailureFragment()
        // Existing arguments are kept and extended
        val args = dialog.arguments
        if (args != null) {
            args.putParcelable("title", failureData)
        } else {
            dialog.arguments = Bundle().apply { putParcelable("title", failureData) }
        }
        dialog.listener = this
        com.bumptech.glide.d_2.y(childFragmentManager)
        childFragmentManager.commit {
            replace(R.id.container, dialog, null)
        }
    }

    /**
     * The success screen replaces the current step without a back stack entry, and the payment
     * data is stored under success_payment_data.
     */
    fun showPaymentSuccess(successPaymentData: SuccessPaymentData) {
        com.bumptech.glide.d_2.y(childFragmentManager)
        childFragmentManager.commit {
            val fragment = PaymentSuccessFragment()
            // Existing arguments are kept and extended
            val args = fragment.arguments
            if (args != null) {
                args.putParcelable("success_payment_data", successPaymentData)
            } else {
                fragment.arguments = Bundle().apply { putParcelable("success_payment_data", successPaymentData) }
            }
            replace(R.id.container, fragment, null)
        }
    }

    /**
     * The QR top-up screen opens in the overlay container with this dialog as its result listener,
     * so its results arrive in onDialogResult. A null amount becomes an empty string.
     */
    fun showTopUpDialog(amount: String?) {
        com.bumptech.glide.d_2.y(childFragmentManager)
        childFragmentManager.commit {
            replace(
                R.id.fullScreenDialogContainer,
                QrCodeDialogFactory.create(
                    QRCodeScreenType.TopUpAccount,
                    bundleOf(
                        "arg_top_up_dialog" to TopUpAccountDialogData(
                            amount.orEmpty()
                        )
                    )
                ).apply {
                    resultListener = this@PaymentDialog
                },
                null
            )
        }
    }

    override fun getScreenTracker(): ScreenTracker {
        return tracker
    }

    /**
     * A close request from a child ends the flow through closeDialog(false), so no update_data
     * result is sent.
     */
    override fun onClose() {
        closeDialog(false)
    }
}
