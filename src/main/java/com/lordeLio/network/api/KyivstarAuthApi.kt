/*
 * Retrofit endpoints for QR-code login: a POST that generates the code link and a GET that checks
 * whether the subscriber has signed in.
 */
package com.lordeLio.network.api

import com.lordeLio.dto.qrcode_login.QrCodeJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface KyivstarAuthApi {

    @POST("kyivstar-auth/access-code/generate/link")
    suspend fun generateQrCode(): Response<QrCodeJson>

    @Headers("IGNORED_SERVER_ERRORS:403")
    @GET("kyivstar-auth/subscriber/signed-in")
    suspend fun confirmLoginByQr(): Response<Unit>
}
