/*
 * Builds payment request bodies from PaymentRequestParams and helps decode JSON payloads.
 * toNetworkRequest serializes a NetworkPaymentRequest to a Gson tree, adds keys that depend on the
 * method type, then turns the tree into the returned body. The parse helpers reparse ApiResponse
 * data into a concrete type.
 */
@file:JvmName("NetworkPaymentRequestKt")

package com.ixdezo.android.payment.data.network.request

import app.payment2.DirectPaymentMethod
import app.payment2.ExternalPaymentMethod
import app.payment2.PaymentMethod
import app.payment2.PaymentRequestParams
import app.payment2.SavedCreditCard
import app.payment2.TokenizedPaymentMethod
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.ixdezo.android.payment.data.network.ApiResponse
import com.ixdezo.android.payment.data.network.response.Amount
import http.LoginBody
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.Gson as JsonSerializer
import io.reactivex.Single as ResultSingle

fun PaymentRequestParams.toNetworkRequest(paymentMethod: PaymentMethod): LoginBody {
    // is3ds is forced to false and redirectUrl to null, so Gson omits redirectUrl.
    val request = NetworkPaymentRequest(
        paymentSystem = paymentMethod.paymentSystem,
        paymentMethod = paymentMethod.name,
        order = orderId,
        amount = Amount(amount, currency),
        is3ds = false,
        redirectUrl = null
    )
    val jsonObject: JsonObject = JsonSerializer().toJsonTree(request).asJsonObject
    when (paymentMethod) {
        is TokenizedPaymentMethod -> {
            // Tokenized methods are rejected with IllegalArgumentException.
            throw IllegalArgumentException("Required value was null.")
        }
        is ExternalPaymentMethod -> {
        }
        is DirectPaymentMethod -> {
        }
        is SavedCreditCard -> {
            // Saved cards send the card id under paymentAccount.
            jsonObject.addProperty(
                NetworkPaymentRequest.TOKEN_PAYMENT_ACCOUNT,
                paymentMethod.creditCard.id
            )
        }
    }

    return e_2.C(jsonObject.toString(), d_2.I("application/json"))
}

inline fun <reified T> JsonElement.parse(): T {
    // Only the Class of T reaches Gson, so the type arguments of a generic T are not used.
    return JsonSerializer().fromJson(this.toString(), T::class.java)
}

inline fun <reified T> ResultSingle<ApiResponse<JsonElement>>.parse(): ResultSingle<ApiResponse<T>> {
    // Null data stays null, so error responses keep their code and error unchanged.
    return map { response ->
        ApiResponse(response.data?.parse<T>(), response.responseCode, response.error)
    }
}
