package com.selletix.network.mooncat.core.api.promo

import com.selletix.network.mooncat.core.params.MoonCatDeviceType
import config.ConfigType
import app.serial.q0_2
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import promoapi.PromoUiApi
import result.Failure
import result.Partial
import result.Success

class PromoUiApiImpl internal constructor(
    private val config: ConfigType,
    private val deviceType: MoonCatDeviceType,
) {

    /**
     * The promo API is built on first use, not at construction, and the same instance serves every
     * later call.
     */
    private val apiLazy: Lazy<PromoUiApi> = lazy { config.getPromoUiService().getPromoUiApi() }

    suspend fun getPromoUiData(
        promoId: String,
    ): Any {
        return handleApi {
            // Locale is read on every request, so a change to the device language applies to the
            // next call.
            apiLazy.value.getPromoUiData(promoId, deviceType.value, getLocale())
        }
    }

    /**
     * Runs the request and wraps the outcome: a successful response as [Success],
     * an unsuccessful one as [Partial] with its code and message, a thrown error other than
     * cancellation as [Failure].
     */
    private suspend fun <T> handleApi(
        block: suspend () -> q0_2<T>,
    ): Any {
        return try {
            val response = block()
            if (response.a.R) {
                Success(response.b)
            } else {
                Partial(response.a.E, response.a.C)
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            Failure(throwable)
        }
    }

    // Maps the device language to the locale the promo API expects.
    private fun getLocale(): String {
        // Only the language code is checked, so the region is ignored; any language other than
        // Ukrainian or Russian falls back to en_US.
        return when (Locale.getDefault().language) {
            "uk" -> "uk_UA"
            "ru" -> "ru_RU"
            else -> "en_US"
        }
    }
}
