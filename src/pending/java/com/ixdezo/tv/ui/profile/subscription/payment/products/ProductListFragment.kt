/*
 * Shows the products a user can buy in a payment flow as a tab strip over a product list, and
 * sends a chosen product on to the next payment step. The view model supplies products, errors,
 * navigation events and promo suggestions. onViewCreated wires the two adapters and the tab
 * controller, then follows these streams for as long as the view lives. Each outcome goes to the
 * result of v3_2.o for this fragment, cast to PaymentDialog, so a null result makes that step do
 * nothing. Product selection and promo popups also need an AssetData stored under "asset_data" in
 * the fragment arguments, and without it they do nothing.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.products

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.v3_2
import com.kyivstar.tv.nonmarket.databinding.FragmentPaymentProductsBinding
import com.selletix.presentation.sharing.promo.api.model.PromoPopupPreview
import com.selletix.presentation.sharing.promo.api.model.PromoPopupType
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.ScreenNavigationEventModel
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionNavigationEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.tv.ui.profile.subscription.SubscriptionActivity
import com.ixdezo.tv.ui.profile.subscription.payment.PaymentDialog
import com.ixdezo.tv.util.extension.observeEvent
import dialogs.openOrderPayment
import dialogs.openSuperPowerState2Dialog
import dialogs.showPromoDialog
import host.findSubscriptionHost
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import paymentmodel.ProductItem
import base.BaseFragment as BaseProductListFragment
import productlist.ProductClickListener
import productlist.ProductListCallbacks
import productlist.ProductsAdapter
import productlist.SelectableTab
import promo.PromoOrderIdProvider
import screen.ScreenContract
import tablist.TabListController
import tablist.TabSelectionListener
import tabs.TabsAdapter
import tv.oneplusone.core.model.purchase.ProductType
import app.tvplatform.setVisible

/**
 * The fragment is its own click listener, list callbacks and tab selection listener, and the lazy
 * adapter and controller below receive it as such.
 */
class ProductListFragment : BaseProductListFragment(), ProductClickListener, ProductListCallbacks, TabSelectionListener, ScreenContract {
    val viewModel: ProductListViewModel by viewModels()

    @Inject
    lateinit var promoOrderIdProvider: PromoOrderIdProvider

    /**
     * This is replaced on each onCreateView, and reading it before the first one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layout: FragmentPaymentProductsBinding

    @Inject
    lateinit var analyticsNavigationEventListener: AnalyticsNavigationEventListener

    /**
     * These lazy members belong to the fragment rather than its view, so a recreated view reuses
     * the same adapters and controller.
     */
    private val productsAdapter by lazy { ProductsAdapter(this) }
    private val tabsAdapter by lazy { TabsAdapter() }
    private val listController by lazy { TabListController(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated without attaching to container because the fragment manager
        // attaches the returned root itself.
        layout = FragmentPaymentProductsBinding.inflate(inflater, container, false)

        with(viewModel.disposables) {
            // The WeakReference lets the view model's holder point at the list RecyclerView
            // without keeping a destroyed view alive.
            recyclerViewReference = WeakReference(layout.listRecycler)
            lifecycle.L0(this)
            lifecycle.p0(this)
        }
        return layout.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(layout) {
            tabRecycler.adapter = tabsAdapter
            listRecycler.adapter = productsAdapter

            // One TabListController fills all three roles that setup takes.
            tabbedListLayout.setup(listController, listController, listController)
            // The coroutine is cancelled when the view is destroyed, and every observer below is
            // bound to the same viewLifecycleOwner.
            viewLifecycleOwner.lifecycleScope.launch {
                // An empty product list sends the dialog to the no-subscriptions callback screen;
                // in that case the tabs are never set and the progress indicator stays visible.
                viewModel.productsResult.observe(viewLifecycleOwner) { result ->
                    if (result.products.isEmpty()) {
                        v3_2.o(this@ProductListFragment)
                            ?.let { (it as PaymentDialog).showCallbackScreen(SubscriptionCallbackType.NoAvailableSubscriptions) }
                    } else {
                        // The controller's SelectableTab list and tabsAdapter are both built from
                        // result.tabs, so their positions line up.
                        listController.data = result.tabs.map { SelectableTab(it) }
                        listController.isCustomSelect = result.customSelectEnabled
                        tabsAdapter.submitFullList(result.tabs)
                        productsAdapter.submitFullList(result.products)
                        layout.progress.setVisible(false)
                    }
                }
                viewModel.errorMessage.observe(viewLifecycleOwner) { failure ->
                    v3_2.o(this@ProductListFragment)?.let {
                        (it as PaymentDialog).showOrderFailure(failure)
                    }
                }
                // Only the three events below are handled, and any other event falls to the empty
                // else branch.
                viewModel.navigationEvents.observeEvent(viewLifecycleOwner) { event ->
                    when (event) {
                        SubscriptionNavigationEvent.TopUpAccount -> {
                            v3_2.o(this@ProductListFragment)?.let {
                                it as PaymentDialog
                                findSubscriptionHost(it)?.let { activity ->
                                    (activity as SubscriptionActivity).showAccountReplenishmentDialog(
                                        "",
                                        it
                                    )
                                }
                                // The payment dialog is dismissed whether or not a subscription
                                // host was found.
                                it.dismiss()
                            }
                        }

                        SubscriptionNavigationEvent.CloseBecauseNoAvailableSubscriptions -> {
                            v3_2.o(this@ProductListFragment)?.let {
                                it as PaymentDialog
                                // This path passes true as the last handleAction argument and then
                                // finishes the action, while product selection passes false.
                                it.handleAction(
                                    "no_available_subscriptions",
                                    Bundle(),
                                    true,
                                )
                                it.finishAction()
                            }
                        }

                        is SubscriptionNavigationEvent.OpenSuperPowerState2Dialog -> {
                            v3_2.o(this@ProductListFragment)?.let {
                                event.order.let { model ->
                                    it.openSuperPowerState2Dialog(model.productId, model.thankYouPage)
                                }
                            }
                        }

                        else -> {}
                    }
                }

                // collect suspends until the flow completes, so it must stay last or the observers
                // after it would not be registered in time.
                viewModel.promoSuggestion.collect { showPromoPopup(it) }
            }
        }
    }

    /**
     * The product id is compared with each promo order id in turn and the first match wins, so if
     * two provider ids were equal, the earlier branch would be taken.
     */
    private fun showPromoPopup(flow: Pair<AvailableOrder, PromoPopupPreview>) {
        val model = flow.first
        val preview = flow.second
        val productId = model.productId
        // Only the known promo orders open a popup
        val (type, hasInstallment) = when (productId) {
            promoOrderIdProvider.getLightStartOrderId() -> {
                PromoPopupType.LIGHT_START to false
            }
            promoOrderIdProvider.getSuperPowerOrderId() -> {
                // Both checks must hold for the bundled variant. For example, if the config allows
                // the asset and the plus bundle is available, the result is
                // SUPER_POWER_PLUS_BUNDLE with installment true; if either check fails, it is
                // SUPER_POWER with false.
                if (viewModel.isAssetAllowedByConfig() && viewModel.isPlusBundleAvailable) {
                    PromoPopupType.SUPER_POWER_PLUS_BUNDLE to true
                } else {
                    PromoPopupType.SUPER_POWER to false
                }
            }
            promoOrderIdProvider.getPlusOrderId() -> {
                PromoPopupType.PLUS to false
            }
            promoOrderIdProvider.getKinoUltraOrderId() -> {
                PromoPopupType.KINO_ULTRA to false
            }
            promoOrderIdProvider.getNasNagaOrderId() -> {
                PromoPopupType.NASNAGA to false
            }
            else -> {
                // An order that matches no promo id leaves the function without touching the
                // arguments or showing anything.
                return
            }
        }
        // Typed lookup from API 34, checked cast below it
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 34) {
                bundle.getParcelable("asset_data", AssetData::class.java)
            } else {
                // as? turns a stored value of another type into null, which skips the popup.
                bundle.getParcelable<Parcelable>("asset_data") as? AssetData
            }
        }?.let { asset ->
            v3_2.o(this)?.showPromoDialog(model, asset, preview, type, hasInstallment)
        }
    }

    /**
     * The disposables holder writes its state into outState, and onViewStateRestored passes the
     * restored bundle back to it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.disposables.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The holder is handed the restored bundle after super has restored the view state; a
        // first creation passes null here.
        viewModel.disposables.restoreState(savedInstanceState)
    }

    /**
     * Selection takes one of three routes. SVOD products log a navigation event and open
     * subscription details, other products with a campaign open tariff selection, and the rest go
     * straight to order payment.
     */
    override fun onProductSelected(productItem: ProductItem) {
        // Typed lookup from API 34, checked cast below it
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 34) {
                bundle.getParcelable("asset_data", AssetData::class.java)
            } else {
                bundle.getParcelable<Parcelable>("asset_data") as? AssetData
            }
        }?.let { asset ->
            val product = productItem.order
            if (product.productType == ProductType.SVOD) {
                // The event pairs the asset id with the product id under the "pop_up" labels
                // before the dialog is asked to act.
                analyticsNavigationEventListener.onNavigationEvent(
                    ScreenNavigationEventModel(
                        asset.id,
                        "pop_up",
                        "pop_up",
                        product.productId
                    )
                )
                v3_2.o(this)?.let { paymentDialogObj ->
                    with(paymentDialogObj as PaymentDialog) {
                        com.bumptech.glide.d_2.y(childFragmentManager)
                        handleAction(
                            "action_open_subscription_details",
                            Bundle().apply {
                                // The order id and the asset travel together in the bundle given
                                // to handleAction under the "action_open_subscription_details"
                                // key.
                                putString("order_id", product.productId)
                                putParcelable("asset", asset)
                            },
                            false,
                        )
                        finishAction()
                    }
                }
            } else {
                if (product.campaign != null) {
                    v3_2.o(this)?.let {
                        (it as PaymentDialog).showTariffSelection(
                            product,
                            asset,
                            true
                        )
                    }
                } else {
                    v3_2.o(this)?.openOrderPayment(product, asset)
                }
            }
        }
    }

    override fun selectTab(position: Int) {
        // The controller's selected position is updated before any decorator check, so it changes
        // even when there is no decorator.
        listController.selectedPosition = position

        if (position == 1) {
            layout.listRecycler.u0(0)
        }

        layout.tabbedListLayout.itemDecorator?.let { decorator ->
            val lastPosition = decorator.tabController.data
            // This local position shadows the parameter and holds the index that the position
            // provider maps the tab position to, or null.
            val position = decorator.positionProvider.findPosition(position)
            // selectItem runs only for a non-null, non-negative index whose entry in the
            // controller data is not already selected, so an already selected tab is not selected
            // a second time.
            if (position != null && position >= 0 && lastPosition?.get(position)?.isSelected != true) {
                decorator.tabController.selectItem(position)
            }
        }
    }
}
