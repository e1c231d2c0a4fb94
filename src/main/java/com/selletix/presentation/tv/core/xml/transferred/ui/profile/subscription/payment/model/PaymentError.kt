/*
 * Payment failure types under the shared Failure base.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.model

import com.ixdezo.android.domain.exception.Failure

sealed class PaymentError(message: String) : Failure(message) {
    class Failed(message: String) : PaymentError(message)
    class Rejected(message: String) : PaymentError(message)
    class Unknown(message: String) : PaymentError(message)

    /**
     * UpaPurchaseFailed passes an empty base message and keeps its details in its own fields.
     */
    class UpaPurchaseFailed(
        val errorMessage: String?,
        val code: Int,
        val retryable: Boolean
    ) : PaymentError("")
}
