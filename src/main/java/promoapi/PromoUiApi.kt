package promoapi

import com.selletix.network.mooncat.api.response.promo.PromoUiItemResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The promo items the server has for a promo id, as the promo-banner API asks for them (the id in the
 * path, the device type and locale as query parameters); the raw Response lets the caller check the status.
 */
interface PromoUiApi {
    @GET("api/promo-banners/{productId}")
    suspend fun getPromoUiData(
        @Path("productId") promoId: String,
        @Query("deviceType") deviceType: String,
        @Query("locale") locale: String
    ): Response<List<PromoUiItemResponse>>
}
