/*
 * Retrofit interface with one suspend GET call. It fills productId into the path and sends
 * deviceType and locale as query parameters. It returns the raw Response so callers can check the
 * status.
 */
package promobanner

import banners.PromoBanner
import retrofit2.Response
import retrofit2.http.GET
import http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface PromoBannerApi {
    @Headers("Content-Type: application/json")
    @GET("api/promo-banners/{productId}")
    suspend fun fetchPromoBanners(
        @Path("productId") productId: String,
        @Query("deviceType") deviceType: String,
        @Query("locale") locale: String
    ): Response<List<PromoBanner>>
}
