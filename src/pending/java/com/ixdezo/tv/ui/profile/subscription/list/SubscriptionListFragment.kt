/*
 * Screen that lists subscription packages in rows built by a controller and driven by a
 * lifecycle-aware view model. The view model's loading state, subscription flow, events and errors
 * are observed once the view exists; data is passed to the controller, which calls back here on
 * card clicks and row actions. Card clicks send an analytics event and open the details screen; a
 * top-up action opens a dialog. Results from the replenishment or top-up dialogs close this screen
 * via the back dispatcher.
 */
package com.ixdezo.tv.ui.profile.subscription.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.app.ProgressBarManager
import base.BaseRowsFragment
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.ScreenNavigationEventModel
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import extensions.observe
import com.ixdezo.tv.util.extension.observeFlowStartedOwner
import kotlin.LazyThreadSafetyMode
import listcontroller.SubscriptionListController
import listmodel.SubscriptionCardItem
import payment.subscription.SubscriptionListData
import navigation.findActivity
import paymentmodel.PaymentStartPageEvent
import paymentmodel.ShowReplenishment
import rowitems.RowAction
import rowitems.TopUpClick

class SubscriptionListFragment : BaseRowsFragment() {

    private val viewModel: SubscriptionListViewModel by viewModels()

    /**
     * Must be assigned before any card click, or onSubscriptionClick throws an
     * uninitialized-property error.
     */
    lateinit var analyticsNavigationEventListener: AnalyticsNavigationEventListener

    private val progressBarManager by lazy {
        ProgressBarManager()
    }

    private val subscriptionListController by lazy(LazyThreadSafetyMode.NONE) {
        // The controller holds function references back to this fragment, so clicks route to
        // onSubscriptionClick and onRowAction.
        SubscriptionListController(::onSubscriptionClick, ::onRowAction)
    }

    override fun onFragmentResult(action: String, data: Bundle) {
        when (action) {
            "result_replenishment_dialog",
            "result_top_up_dialog" -> {
                // Either dialog result pops this screen through the activity's back dispatcher;
                // other actions fall through to the base handling.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                super.onFragmentResult(action, data)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering the view model as an observer lets it react to this fragment's lifecycle
        // events.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The adapter is assigned before the base class builds its view.
        adapter = subscriptionListController.rowsAdapter.value
        progressBarManager.setRootView(container)
        // A zero delay makes the spinner show without waiting.
        progressBarManager.initialDelay = 0L
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadingState.observe(viewLifecycleOwner, ::handleProgressState)
        // This flow is collected only while the view lifecycle is at least started.
        viewModel.subscriptionsReadFlow.observeFlowStartedOwner(viewLifecycleOwner, ::showPackages)
        viewModel.events.observe(viewLifecycleOwner, ::observeEvents)
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            handleError(error)
        }
    }

    private fun handleProgressState(isLoading: Boolean) {
        if (isLoading) {
            progressBarManager.show()
        } else {
            progressBarManager.hide()
        }
    }

    private fun showPackages(data: SubscriptionListData) {
        // The EMPTY value is skipped, so the rows keep showing their last data.
        if (data != SubscriptionListData.EMPTY) {
            subscriptionListController.setData(
                data.titleRes.let(::getString),
                data.tabs,
                data.items,
                data.balance,
                data.buttons
            )
        }
    }

    private fun observeEvents(event: PaymentStartPageEvent) {
        when (event) {
            is ShowReplenishment -> findActivity()
                ?.showAccountReplenishmentDialog(event.accountId.orEmpty(), this)
            else -> Unit
        }
    }

    private fun onSubscriptionClick(item: SubscriptionCardItem) {
        val subscription = item.subscription
        // Throws if the fragment was opened without the subscription_asset_id argument.
        val assetId = arguments?.getString("subscription_asset_id")!!
        analyticsNavigationEventListener.sendScreenNavigationEvent(
            ScreenNavigationEventModel(
                viewModel.subscriptionsReadFlow.value.titleRes
                    .let(::getString),
                "CONTENT_GROUP".lowercase(),
                "CONTENT_GROUP".lowercase(),
                subscription.productId
            )
        )
        // The asset id is the only populated field of the asset data.
        findActivity()?.showSubscriptionDetailsScreen(subscription, AssetData(assetId, "", null, null))
    }

    private fun onRowAction(action: RowAction) {
        when (action) {
            is TopUpClick -> {
                // Without balance data the dialog gets an empty account number.
                findActivity()?.showTopUpDialog(viewModel.subscriptionsReadFlow.value.balance?.accountNumber ?: "")
            }
            else -> Unit
        }
    }
}
