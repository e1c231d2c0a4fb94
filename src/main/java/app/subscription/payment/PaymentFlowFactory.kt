/*
 * Builds one of two values for a PurchaseFlowFragment, chosen by kind. Kind 0 sets up navigation:
 * a PaymentRouteFactory over QR and landing routes feeds a PaymentFlowController on the fragment's
 * child manager. The controller uses PurchaseBackCallback kinds 1 and 2 as its close and result
 * handlers. That controller is wrapped in two FlowIntentHandler layers. Any other kind returns the
 * is_promo argument, which is false when the argument is absent.
 */
package app.subscription.payment

import app.payment.result.PaymentFlowController
import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowFragment
import app.navigation.FlowIntentHandler
import landing.PaymentLandingProvider
import qr.QrCodeRouteFactory
import routing.PaymentRouteFactory

class PaymentFlowFactory(
    private val fragment: PurchaseFlowFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val fm = fragment.childFragmentManager
                val provider = fragment.qrCodeInstanceProvider
                val qrCodeRouteFactory = QrCodeRouteFactory(fragment, provider)
                // A kind 1 instance of this class, which lets the landing provider read is_promo
                // lazily.
                val isPromoProvider = PaymentFlowFactory(fragment, 1)
                val dependencyFactory = fragment.factory

                val paymentRouteFactory = PaymentRouteFactory(
                    17,
                    qrCodeRouteFactory,
                    PaymentLandingProvider(isPromoProvider, dependencyFactory),
                )
                val onClose = PurchaseBackCallback(fragment, 1)
                val onFlowResult = PurchaseBackCallback(fragment, 2)

                val flowController = PaymentFlowController(
                    fragmentManager = fm,
                    routeFactory = paymentRouteFactory,
                    onClose = onClose,
                    onResult = onFlowResult
                )

                val delegate = flowController
                val navIntentExecutor = FlowIntentHandler(delegate, fragment, 0)
                // The kind 0 handler wraps the controller and the kind 1 handler wraps that one;
                // the outer handler is returned.
                return FlowIntentHandler(navIntentExecutor, fragment, 1)
            }
            else ->
                return fragment.arguments?.getBoolean("is_promo", false) == true
        }
    }
}
