/*
 * Shows a subscription's details as rows. onCreate reads the asset data and starts loading from a
 * subscription object or an id. onViewCreated binds the controller's rows adapter and feeds the
 * view model's LiveData into the controller and the progress bar. The controller reports events to
 * handlers that call back into this fragment, and dialog and payment results end in a reload, a
 * navigation or an order check.
 */
package com.selletix.presentation.tv.packages.core.subscription.details

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.app.ProgressBarManager
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.navigation.collectNavIntents as observeNavigation
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import controller.SubscriptionDetailsController
import app.subscription2.SubscriptionDetailsHiltBase
import dialogresult.DialogResultListener as ResultListener
import intents.MainActivityIntentFactory
import resources.ResourceProvider
import javax.inject.Inject
import kotlin.properties.Delegates

class SubscriptionDetailsFragment : SubscriptionDetailsHiltBase(), ResultListener {
    val viewModel by viewModels<SubscriptionDetailsViewModel>()
    /**
     * Delegates.notNull makes any read before onCreate assigns it throw IllegalStateException.
     */
    private var assetData: AssetData by Delegates.notNull()

    val backgroundManager by lazy {
        ProgressBarManager()
    }
    /**
     * Built on first use in onViewCreated; both handlers hold this fragment, so their calls reach
     * its viewModel, childFragmentManager and resourcesProvider.
     */
    internal val subscriptionDetailsController by lazy {
        SubscriptionDetailsController(DetailEventHandler(this), ContentItemHandler(this))
    }

    @Inject
    lateinit var resourcesProvider: ResourceProvider

    @Inject
    lateinit var mainActivityIntentFactory: MainActivityIntentFactory
    override fun getBrowseTitleHeight(): Int
        = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing asset_data argument throws NullPointerException here.
        assetData = arguments?.getParcelable<AssetData>("asset_data")!!
        // A SubscriptionItem argument wins over subscription_id; with neither, nothing is loaded.
        arguments?.getParcelable<SubscriptionItem>("subscription").let { subscription ->
            if (subscription != null) {
                viewModel.loadSubscriptionDetails(subscription)
            } else {
                val subscriptionId = arguments?.getString("subscription_id")
                if (subscriptionId != null) {
                    viewModel.loadSubscriptionDetails(subscriptionId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The progress bar attaches to the container, and initialDelay 0 shows it as soon as show
        // is called.
        backgroundManager.setRootView(container)
        backgroundManager.initialDelay = 0L
        // Inflating through the wrapped inflater applies AppTheme to the views the base class
        // builds.
        val contextWrapper = ContextThemeWrapper(requireContext(), R.style.AppTheme)
        return super.onCreateView(inflater.cloneInContext(contextWrapper), container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subscriptionDetailsAdapter = subscriptionDetailsController.rowsAdapter
        setAdapter(subscriptionDetailsAdapter)

        viewModel.loadingState.observe(viewLifecycleOwner, ::handleProgressState)
        viewModel.subscriptionDetails.observe(
            viewLifecycleOwner,
            subscriptionDetailsController::setSubscriptionDetails
        )
        viewModel.contentArea.observe(viewLifecycleOwner, subscriptionDetailsController::setContentArea)
        observeNavigation(viewModel)

        // This key is heard on the parent manager, unlike payment_flow_result on the child
        // manager; both lead to onFragmentResult and a reload.
        parentFragmentManager.setFragmentResultListener(
            "payment_flow_inflow_result",
            viewLifecycleOwner,
            ::onFragmentResult
        )
    }

    /**
     * Unknown actions are ignored; each known action reads its own Bundle keys.
     */
    override fun onDialogResult(action: String, data: Bundle) {
        when (action) {
            "update_data" -> {
                if (data.getBoolean("need_update_data")) {
                    viewModel.reloadSubscription()
                }
            }
            "show_callback_screen" -> {
                // The typed getter is only used from API 34 on
                val callbackType = if (Build.VERSION.SDK_INT >= 34) {
                    data.getParcelable("show_callback_screen_data", SubscriptionCallbackType::class.java)
                } else {
                    data.getParcelable<Parcelable>("show_callback_screen_data") as? SubscriptionCallbackType
                } ?: SubscriptionCallbackType.Default
                viewModel.showCallbackScreen(callbackType)
            }
            "unsubscribe_promo_completed" -> {
                // Bundle.getInt returns 0 for a missing key, so only 1 and 2 act and any other
                // value does nothing.
                when (data.getInt("further action")) {
                    1 -> viewModel.openAsset(assetData.id)
                    2 -> viewModel.openSubscriptions()
                }
            }
            "action_order_purchased" -> {
                // The status check wins over start watching, so with both flags true only the
                // order is checked. A check without order_id does nothing, and with neither flag
                // the subscription reloads.
                if (data.getBoolean("need_check_order_status")) {
                    data.getString("order_id")?.let { orderId ->
                        viewModel.checkOrderStatus(orderId)
                    }
                } else if (data.getBoolean("start_watching_clicked")) {
                    viewModel.startWatching()
                } else {
                    viewModel.reloadSubscription()
                }
            }
        }
    }

    /**
     * The request key and result are ignored, so every registered key just reloads.
     */
    fun onFragmentResult(requestKey: String, result: Bundle) {
        viewModel.reloadSubscription()
    }


    private fun handleProgressState(showProgress: Boolean) {
        // show returns Unit, not null, so the elvis branch runs only when showProgress is false.
        showProgress.takeIf { it }?.run {
            backgroundManager.show()
        } ?: backgroundManager.hide()
    }


    /**
     * A missing is_promo argument counts as false.
     */
    fun purchaseOrder(availableOrderUi: AvailableOrderUi) {
        viewModel.purchaseProduct(
            availableOrderUi,
            assetData,
            isPromo = arguments?.getBoolean("is_promo") == true
        )
    }
}
