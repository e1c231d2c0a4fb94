/*
 * Turns payment-flow intents into fragment transactions on one FragmentManager and hands results
 * back to the caller. handleIntent dispatches each intent: screen states go to showRoute, which
 * picks a container from the route's presentation, optionally trims the back stack, builds a
 * fragment from the route's type and commits it. StartPaymentFlow opens a sub-flow that waits for
 * a result: it sets resultHolder, registers a BackStackListener and pushes the first screen under
 * RESULT_TAG. ReturnResult then either sends the bundle as a fragment result and pops that
 * sub-flow, or passes it to onResult when no sub-flow is pending. BackStackListener reads and
 * clears resultHolder, so both classes must agree on the tag string.
 */
package app.payment.result

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.AssetDetail
import app.navigation.DetailsById
import app.navigation.MoreContent
import app.navigation.NavigationEvent
import app.navigation.NavigationRequest
import app.navigation.SubscriptionDetails
import app.navigation.SubscriptionList
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.selletix.presentation.tv.packages.core.subscription.assetgroup.SubscriptionMoreContentFragment
import com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsFragment
import com.selletix.presentation.tv.packages.core.subscription.list.PackageListFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.result.PaymentSuccessfulFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.ReceiptDataHelper
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.createFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitUpaPaymentFragment
import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionFragment
import com.selletix.presentation.tv.payment.core.methods.PaymentMethodsFragment
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.field.PaymentSystemUi
import com.selletix.presentation.tv.promo.ui.popup.PromoPopupDialogFragment
import com.ixdezo.android.domain.model.asset.AssetId
import routing.PaymentRouteFactory as RouteFactory
import app.payment3.OrderFailureFragment
import app.payment3.SubscriptionDialogFragment
import app.model.subscription.Vod2
import on.BackPressed
import on.PaymentFlow
import on.PaymentIntent
import on.PaymentStateUi
import navigation2.PaymentSuccessUi
import on.ReturnResult
import on.UserBlockedState
import on.StartPaymentFlow
import app.dialog2.ComposeFragment
import app.dialog2.FeatureUnavailableFragment
import tariff.ui.TariffNotPayedDialogFragment
import ui.paymenterror.NotEnoughMoneyDialog
import app.storage3.ConfigProvider
import tv.oneplusone.qr_code.models.QrCodeNavigationType
import tv.oneplusone.qr_code.models.WebPaymentQrData
import vi0.applyArgs
import models.ContentModel
import app.flow2.FailedLoadData
import app.flow2.FailurePage
import app.flow2.Failure as FailureState
import app.flow2.FeatureUnavailable
import app.flow2.PageWithProduct
import app.flow2.PaymentMethods
import app.flow2.PortmoneTimeout
import app.flow2.PresentationBase
import app.flow2.PresentationState
import app.flow2.ProductList
import app.flow2.PromoPopup
import app.flow2.SubmitPayment
import app.flow2.SubmitUpaPayment
import app.flow2.Success
import app.flow2.SuperPowerNotPaid
import app.flow2.TariffNotPaid
import app.flow2.TariffSelection
import app.flow2.TierUpsell
import app.flow2.WebPayment

/**
 * onClose receives a flag that is false on a back press from an empty stack and otherwise comes
 * from the intent's needUpdate; onResult only receives bundles that arrive while no sub-flow is
 * pending.
 */
class PaymentFlowController(
    val fragmentManager: FragmentManager,
    val routeFactory: RouteFactory,
    val onClose: (Boolean) -> Unit,
    val onResult: (Bundle) -> Unit,
) : PaymentFlow {

    /**
     * Non-null only between a StartPaymentFlow and either a ReturnResult or the moment
     * BackStackListener sees the RESULT_TAG entry leave the back stack. This also decides how
     * clearBackStack trims the stack in showRoute.
     */
    var resultHolder: ResultFrame? = null

    override val hasPendingResult: Boolean get() = resultHolder != null

    override fun handleIntent(intent: PaymentIntent) {
        // The when has no else branch. Each PaymentIntent type not listed here is ignored.
        when (intent) {
            is PaymentStateUi -> showRoute(intent, intent.route::class.simpleName)
            is StartPaymentFlow -> {
                // Must be set before showRoute below runs, so that a clearBackStack on this first
                // route pops to RESULT_TAG instead of emptying the whole stack.
                resultHolder = ResultFrame()
                // A new listener is added on every StartPaymentFlow. Each one removes itself on
                // the first back-stack change in which no entry named RESULT_TAG remains.
                fragmentManager.addOnBackStackChangedListener(BackStackListener(this))
                // The route is forced to be added to the back stack and to replace the container.
                // Its entry is named RESULT_TAG so that ReturnResult and BackStackListener can
                // find it.
                showRoute(
                    PaymentStateUi(intent.route, addToBackStack = true, replace = true),
                    RESULT_TAG,
                )
            }
            is ReturnResult -> {
                val bundle = intent.bundle
                // A pending sub-flow takes the bundle as a fragment result. Without one, the
                // bundle leaves through onResult.
                if (resultHolder != null) {
                    // This is cleared before the pop. By the time BackStackListener sees the
                    // tagged entry gone, no pending result is left for it to drop.
                    resultHolder = null
                    // FragmentManager delivers this to a listener registered for
                    // PAYMENT_RESULT_KEY, or keeps it until such a listener is registered.
                    fragmentManager.setFragmentResult(PAYMENT_RESULT_KEY, bundle)
                    // The inclusive pop removes the RESULT_TAG entry and every entry above it,
                    // which returns the stack to its state before StartPaymentFlow.
                    fragmentManager.popBackStack(RESULT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                } else {
                    onResult(bundle)
                }
            }
            BackPressed -> {
                // Back pops one entry at a time. Only an empty back stack closes the flow, with
                // needUpdate false.
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStack()
                } else {
                    onClose(false)
                }
            }
            is PaymentSuccessUi -> onClose(intent.needUpdate)
            is UserBlockedState -> onClose(intent.needUpdate)
        }
    }

    /**
     * tag names the back-stack entry and is only used when route.addToBackStack is true. For a
     * plain PaymentStateUi it is the route's class simple name, for example "TariffSelection".
     */
    fun showRoute(route: PaymentStateUi, tag: String?) {
        // route.route must implement ContentModel or this cast throws. Content screens go into the
        // main container and overlays into the full-screen dialog container.
        val containerId = when ((route.route as ContentModel).presentation()) {
            Presentation.Content -> R.id.container
            Presentation.Overlay -> R.id.fullScreenDialogContainer
        }

        // The pops are only enqueued here. They run before the transaction committed at the end,
        // because FragmentManager executes its pending operations in order.
        if (route.clearBackStack) {
            if (resultHolder == null) {
                // With no pending sub-flow, a null name with the inclusive flag pops every entry.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                // Flag 0 pops down to the RESULT_TAG entry but keeps it, so the sub-flow's first
                // screen survives and ReturnResult can still pop it.
                fragmentManager.popBackStack(RESULT_TAG, 0)
            }
        }

        // Route data must be a PresentationBase or a NavigationEvent. Any type the inner whens do
        // not list ends in error(), which throws IllegalStateException.
        val fragment: Fragment = when (val stateData = route.route) {
            is PresentationBase -> {
                val paymentRoutes = routeFactory.paymentRoutes
                val presenter = paymentRoutes.presenter
                // Data that is a PresentationBase must also be a PresentationState, or this cast
                // throws.
                val state = stateData as PresentationState
                when (state) {
                    is ProductList -> ConfigProvider.newProductListFragment(state.asset, state.showSpPlusBundle)
                    is TierUpsell -> ConfigProvider.newProductListFragment(state.asset, tierUpsellCriteria = state.criteria)
                    is FeatureUnavailable -> FeatureUnavailableFragment()
                    // A product chosen from the package list: one paid from the balance (UPA) goes straight to
                    // its balance payment; any other opens its tariffs, as its own page does.
                    is PageWithProduct -> if (state.product.paymentSystem == PaymentSystemUi.UPA) {
                        // The receipt takes two nulls and the asset's id. The id becomes "" when
                        // assetData or its id is null.
                        SubmitUpaPaymentFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable(
                                    "receipt_data",
                                    ReceiptDataHelper(state.assetData, state.product, null, null, state.assetData?.id.orEmpty()),
                                )
                            }
                        }
                    } else TariffSelectionFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("product", state.product)
                            putParcelable("asset_data", state.assetData)
                        }
                    }
                    is TariffSelection -> TariffSelectionFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("product", state.order)
                            putParcelable("asset_data", state.asset)
                        }
                    }
                    is PaymentMethods -> PaymentMethodsFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("product", state.order)
                            putParcelable("asset_data", state.asset)
                            putParcelable("tariff", state.tariff)
                        }
                    }
                    is SubmitUpaPayment -> SubmitUpaPaymentFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "receipt_data",
                                ReceiptDataHelper(
                                    state.asset,
                                    state.order,
                                    null,
                                    null,
                                    state.asset?.id.orEmpty(),
                                ),
                            )
                        }
                    }
                    is SubmitPayment -> createFragment(
                        state.order,
                        state.creditCard,
                        state.asset,
                        state.tariff,
                    )
                    is WebPayment -> {
                        // The promotion and campaign ids are null when no tariff was chosen.
                        val webData = WebPaymentQrData(
                            state.productId,
                            state.tariff?.promotionId,
                            state.tariff?.campaignId,
                            state.paymentMethod.methodType,
                            state.paymentMethod.paymentSystem,
                        )
                        paymentRoutes.qrCodeDialogFactory.createDialog(
                            QrCodeNavigationType.WebPayment(webData),
                        )
                    }
                    is SuperPowerNotPaid -> NotEnoughMoneyDialog().apply {
                        // Existing arguments are extended instead of replaced, so keys set when
                        // the fragment was created are kept.
                        val args = arguments
                        if (args != null) {
                            args.putString("arg_balance", state.balance)
                        } else {
                            arguments = Bundle().apply {
                                putString("arg_balance", state.balance)
                            }
                        }
                    }
                    is Success -> PaymentSuccessfulFragment().apply {
                        val args = arguments
                        if (args != null) {
                            args.putParcelable("success_payment_data", state.data)
                        } else {
                            arguments = Bundle().apply {
                                putParcelable("success_payment_data", state.data)
                            }
                        }
                    }
                    is FailurePage -> OrderFailureFragment().apply {
                        applyArgs {
                            putString("title", state.title)
                            putString("description", state.description)
                            putString("balance", state.balance)
                        }
                    }
                    is FailedLoadData -> ComposeFragment().apply {
                        // Dismissing this fragment runs the route's retry callback.
                        onDismiss = state.onRetry::invoke
                    }
                    is PromoPopup -> {
                        PromoPopupDialogFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("popup_type", state.popupType)
                                putParcelable("payment_product", state.order)
                                putParcelable("asset_data", state.asset)
                                putParcelable("popup_data", state.popupPreview)
                                putBoolean("is_from_unavailable_product", state.isFromUnavailableProduct)
                            }
                        }
                    }
                    is FailureState -> {
                        SubscriptionDialogFragment().apply {
                            val args = arguments
                            if (args != null) {
                                args.putParcelable("title", state.failure)
                            } else {
                                arguments = Bundle().apply {
                                    putParcelable("title", state.failure)
                                }
                            }
                            // The failure dialog shares the presenter taken from
                            // routeFactory.paymentRoutes above.
                            this.presenter = presenter
                        }
                    }
                    is PortmoneTimeout ->
                        OrderFailureFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("arg_failure_data", state.failure)
                            }
                            // The timeout page gets the same presenter, here through controller.
                            controller = presenter
                        }
                    is TariffNotPaid -> {
                        TariffNotPayedDialogFragment().apply {
                            applyArgs {
                                putString("package_name", state.name)
                                putString("balance", state.balance)
                            }
                        }
                    }
                    else -> error("Unsupported purchase-flow route: $state")
                }
            }
            is NavigationEvent -> {
                val sub = routeFactory.subscriptionRoutes
                val factory = sub.fragmentFactory
                // paymentFlowFactory is called as a Boolean-returning function. It is called again
                // for each details fragment built, so is_promo reflects its value at that moment.
                val isPromoFn = sub.paymentFlowFactory
                when (val state = stateData as NavigationRequest) {
                    is SubscriptionList -> PackageListFragment().apply {
                        arguments = bundleOf(
                            "subscription_asset_id" to state.assetId,
                        )
                    }
                    is DetailsById -> SubscriptionDetailsFragment().apply {
                        arguments = Bundle().apply {
                            putString("subscription_id", state.subscriptionId)
                            // The navigation asset is turned into an AssetData from its id, title,
                            // product type and purchase flag.
                            putParcelable("asset_data", state.asset.let { AssetData(it.id, it.title, it.productType, it.isPurchased) })
                            putBoolean("is_promo", isPromoFn())
                        }
                    }
                    is SubscriptionDetails -> SubscriptionDetailsFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("subscription", state.subscription)
                            putParcelable("asset_data", state.asset)
                            putBoolean("is_promo", isPromoFn())
                        }
                    }
                    is MoreContent -> SubscriptionMoreContentFragment().apply {
                        arguments = Bundle().apply {
                            putString("group_id", state.groupId)
                            putString("group_name", state.groupName)
                        }
                    }
                    is AssetDetail -> {
                        val asset: Vod2 = state.asset
                        // The type string is "MOVIE".lowercase(), which is "movie". The detail
                        // screen gets the asset's id and title, a "SUBSCRIPTION" source and the
                        // content-group location.
                        val gridData = GridAssetDetailNavigationData(
                            AssetId(asset.assetId),
                            "MOVIE".lowercase(),
                            null,
                            asset.title,
                            "SUBSCRIPTION",
                            NavigationTypeLocation.CONTENT_GROUP,
                        )
                        factory.createAssetDetailsFragment(gridData)
                    }
                    else -> error("Unsupported purchase-flow route: $state")
                }
            }
            else -> error("Unsupported purchase-flow route: $stateData")
        }

        val step = fragmentManager.beginTransaction()
        // replace removes whatever fragments the chosen container already holds. add stacks the
        // new one on top of them.
        if (route.replace) {
            step.replace(containerId, fragment, null)
        } else {
            step.add(containerId, fragment, null)
        }
        if (route.addToBackStack) {
            // Entries added here under RESULT_TAG are the ones BackStackListener scans for and
            // that popBackStack(RESULT_TAG, …) targets.
            step.addToBackStack(tag)
        }
        // commit is asynchronous, so the fragment is attached later and not when this method
        // returns.
        step.commit()
    }

    private companion object {
        /**
         * The key under which ReturnResult posts its bundle with setFragmentResult.
         */
        const val PAYMENT_RESULT_KEY = "payment_flow_inflow_result"
        /**
         * This evaluates to "for_result:payment_flow_inflow_result", the same literal
         * BackStackListener compares entry names against. Changing one without the other leaves
         * the listener unable to see the entry, so it clears the pending result on its first call.
         */
        const val RESULT_TAG = "for_result:$PAYMENT_RESULT_KEY"
    }
}
