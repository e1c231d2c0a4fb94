package landing

import app.fragments.FragmentFactory

/**
 * The package screens' dependencies: the fragment factory for asset details, and whether the flow
 * was opened for a promo ([isPromoProvider] answers it when asked, each time).
 */
class PaymentLandingProvider(
    private val isPromoProvider: () -> Any,
    val fragmentFactory: FragmentFactory,
) {
    val paymentFlowFactory: () -> Boolean = { isPromoProvider() == true }
}
