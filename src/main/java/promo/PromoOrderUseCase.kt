/*
 * Holds the four dependencies a promo order needs, two imported under aliases, and has no
 * behaviour.
 */
package promo

import app.user.UserSession as UserSessionState
import payment.PaymentState as PromoOrderIdProvider
import resources.ResourceMapper
import resources.ResourcesProvider

class PromoOrderUseCase(
    val orderResourceMapper: ResourceMapper,
    val promoOrderIdProvider: PromoOrderIdProvider,
    val resourcesProvider: ResourcesProvider,
    val userSessionState: UserSessionState
)
