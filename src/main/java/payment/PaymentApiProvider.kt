package payment

import com.ixdezo.android.payment.data.PaymentApi

/**
 * Hands out the payment API client built for the configured payment server.
 */
interface PaymentApiProvider {
    fun service(): PaymentApi
}
