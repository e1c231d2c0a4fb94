/*
 * Retrofit declarations for the payment backend, each call returning an RxJava Single wrapped in
 * ApiResponse. The payment, recurring, zero and QR-code calls take a prebuilt JSON RequestBody, so
 * callers serialize the body themselves. The payment calls yield a raw Gson JsonObject (imported
 * as j), while the lookups return typed response models matching the input types of the mapper
 * classes.
 */
package com.ixdezo.android.payment.data

import com.ixdezo.android.payment.data.network.ApiResponse
import com.ixdezo.android.payment.data.network.response.PaymentAccountResponse
import com.ixdezo.android.payment.data.network.response.PaymentSystemResponse
import com.ixdezo.android.payment.data.network.response.QrCodeResponse
import okhttp3.RequestBody
import com.google.gson.JsonObject as j
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

interface PaymentApi {
    @POST("payments")
    @Headers("Content-Type: application/json")
    fun pay(@Body paymentRequestParams: RequestBody): Single<ApiResponse<j>>

    @POST("payments/recurring")
    @Headers("Content-Type: application/json")
    fun payRecurring(@Body paymentRequestParams: RequestBody): Single<ApiResponse<j>>

    /**
     * assetType is appended as a query parameter, not placed in the path.
     */
    @GET("systems/available")
    fun getAvailablePaymentSystem(@Query("assetType") assetType: String): Single<ApiResponse<List<PaymentSystemResponse>>>

    @POST("redirect/qrCode")
    @Headers("Content-Type: application/json")
    fun getQrCodeRedirect(@Body paymentRequestParams: RequestBody): Single<ApiResponse<QrCodeResponse>>

    @GET("payments/accounts")
    fun getPaymentAccounts(): Single<ApiResponse<List<PaymentAccountResponse>>>

    @POST("payments/zero")
    @Headers("Content-Type: application/json")
    fun payZero(@Body paymentRequestParams: RequestBody): Single<ApiResponse<j>>
}
