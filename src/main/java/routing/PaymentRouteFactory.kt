package routing

import landing.PaymentLandingProvider
import qr.QrCodeRouteFactory

/**
 * What the payment flow controller builds its screens from: [paymentRoutes] for the purchase
 * steps, [subscriptionRoutes] for the package screens. [kind] is kept as PaymentFlowFactory passes
 * it (17).
 */
class PaymentRouteFactory(
    val kind: Int,
    val paymentRoutes: QrCodeRouteFactory,
    val subscriptionRoutes: PaymentLandingProvider,
)
