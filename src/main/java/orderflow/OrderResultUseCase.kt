/*
 * Carries five collaborators as public read-only properties fixed at construction; it defines no
 * behaviour of its own.
 */
package orderflow

import app.user.UserSession as UserSessionState
import failure.SubscriptionFailureMapper as FailureOrderResultMapper
import orderresults.OrderResultParser
import app.payment.PaymentClient as PaymentManager
import remote.BillingApi as BillingRepository

/**
 * The types are import aliases: PaymentManager is app.payment.PaymentClient and BillingRepository
 * is remote.BillingApi.
 */
class OrderResultUseCase(
    val paymentManager: PaymentManager,
    val billingRepository: BillingRepository,
    val failureOrderResultMapper: FailureOrderResultMapper,
    val orderResultParser: OrderResultParser,
    val userSessionState: UserSessionState
)
