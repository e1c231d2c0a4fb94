/*
 * Holds a decoded HTTP result: optional data, a status code and an optional error; success needs
 * non-null data and code 200.
 */
package com.ixdezo.android.payment.data.network

import com.ixdezo.android.payment.data.network.response.ErrorResponse
import com.google.gson.annotations.SerializedName as JsonAlias

class ApiResponse<T>(
    @field:JsonAlias("data") val data: T? = null,
    @field:JsonAlias("responseCode") val responseCode: Int,
    val error: ErrorResponse? = null
) {
    fun isSuccessful() = data != null && responseCode == 200
}
