/*
 * Builds a payment result from an API response: the mapped data when it succeeds, or the error
 * details when it fails.
 */
package com.ixdezo.android.payment.data.network

import app.payment.ErrorResponse2
import app.payment.PaymentResult
import app.payment.PaymentSuccess
import com.ixdezo.android.payment.data.Mapper

@Suppress("UNCHECKED_CAST")
fun mapToDomain(mapper: Mapper<*, *>, response: ApiResponse<*>): PaymentResult =
    if (response.isSuccessful()) {
        PaymentSuccess((mapper as Mapper<Any?, Any?>).mapSingle(response.data))
    } else {
        // When there is no error body, the error code becomes empty and the message null.
        ErrorResponse2(response.responseCode, response.error?.errorCode ?: "", response.error?.errorMessage)
    }
