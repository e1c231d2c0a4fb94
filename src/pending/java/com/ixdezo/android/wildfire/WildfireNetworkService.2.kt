package com.ixdezo.android.wildfire

import android.net.Uri
import auth.ScrollState
import com.lordeLio.dto.billing.mapper.BalanceResponseMapper
import com.lordeLio.dto.play.mapper.PlayableInfoResponseMapper
import com.lordeLio.erros.FailureMapper
import com.lordeLio.erros.mapWildfireErrors
import com.lordeLio.server_info.ServerInfoManager
import com.lordeLio.util.ConvertListParamToCvsFormatUtil
import com.lordeLio.util.serialization.PackUtils
import com.fasterxml.jackson.databind.JsonNode
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.RemoteServerError
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.wildfire.network.api.WildfireApi
import datasource.AssetApi
import datasource.AssetInfoRowPreviewCreator
import datasource.BaseDialogFragment
import datasource.BlankRowPreviewCreator
import datasource.CastAndCrewRowPreviewCreator
import datasource.ContentGroupRowPreviewCreator
import datasource.ContentGroupVodAllOnboardingPreviewCreator
import datasource.DefaultEmptyRowPreviewCreator
import datasource.EpisodeListRowPreviewCreator
import datasource.RemoteDataSource
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass
import retrofit2.HttpException
import retrofit2.Response
import app.session.UnauthorizedRecoveryHandler

class WildfireNetworkService(
    private val wildfireApi: WildfireApi,
    private val serverFailureMapper: FailureMapper,
    private val playableInfoResponseMapper: PlayableInfoResponseMapper,
    private val balanceResponseMapper: BalanceResponseMapper,
    private val authListener: ScrollState,
    private val serverInfoManager: ServerInfoManager
) :
    ContentGroupRowPreviewCreator,
    BaseDialogFragment,
    AssetInfoRowPreviewCreator,
    CastAndCrewRowPreviewCreator,
    AssetApi,
    BlankRowPreviewCreator,
    DefaultEmptyRowPreviewCreator,
    ContentGroupVodAllOnboardingPreviewCreator,
    RemoteDataSource,
    EpisodeListRowPreviewCreator {

    private fun <T> Single<T>.checkError(
        ignoreSessionExpired: Boolean = false,
        waitForSessionId: Boolean = true
    ): Single<T> {
        // The session wait runs before the error mapping, so failures raised while waiting also go
        // through the failure mapper.
        return (if (waitForSessionId) waitForSessionId() else this)
            .mapWildfireErrors(serverFailureMapper) { httpException: HttpException, mapped: RemoteServerError.SessionExpired ->
                if (ignoreSessionExpired) {
                    // With ignoreSessionExpired the SessionExpired error reaches the caller
                    // unchanged, and the auth listener is not notified.
                    mapped
                } else {
                    // An expired session is reported and handed to the auth listener instead of the caller
                    logSessionExpiredToElastic(httpException)
                    (authListener as UnauthorizedRecoveryHandler).onUnauthorized2()
                    // ConsumedError tells callers the expiry has already been handled, so they
                    // should not show or retry it.
                    RemoteServerError.ConsumedError(null)
                }
            }
    }

    private fun <T : Response<Any>> Single<T>.checkResponse(): Single<Boolean> {
        return map {
            if (!it.isSuccessful) {
                // A non-2xx response becomes an HttpException so the shared error mapping sees it.
                // On success the body is dropped and only true is emitted.
                throw HttpException(it)
            }
            true
        }
    }

    private fun <T : Response<out Any>> Single<T>.checkResponseIsSuccess(): Single<T> {
        return map {
            if (!it.isSuccessful) {
                // Same check as checkResponse, but the successful Response itself is passed on so
                // callers can still read its body.
                throw HttpException(it)
            }
            it
        }
    }

    /**
     * The error is returned unchanged so this can sit inside an error-mapping chain. Only
     * SessionExpired triggers the unauthorized callback.
     */
    private fun checkSessionExpiredError(error: Throwable): Throwable {
        if (error is RemoteServerError.SessionExpired) {
            (authListener as UnauthorizedRecoveryHandler).onUnauthorized2()
        }
        return error
    }

    private fun <T : JsonNode, K> Response<T>.checkWFError(clazz: KClass<*>): K {
        // Code 498 is used when the body or its error code is missing
        var node: JsonNode = body() ?: throw General.ServerInternalError("498")
        val error = node.get("error")
        // A JSON null "error" field has the text "null", so an explicit null error is treated as
        // no error.
        if (error != null && error.asText() != "null") {
            // The code is read from the top level of the body, not from inside "error". If it is
            // missing or not numeric, the code falls back to 498.
            val code = body()?.get("code")?.asInt(498) ?: 498
            throw General.ServerInternalError(code.toString())
        }
        node = when {
            // For an array body only the first element is unpacked. An empty array throws.
            node.isArray -> node.get(0) ?: throw General.ServerInternalError("498")
            node.isObject -> node
            else -> node
        }
        val unpacked: Any = PackUtils.unpackJson(clazz.java, node)
        @Suppress("UNCHECKED_CAST")
        return unpacked as K
    }

    private fun convertLanguageCodeToWildfireRequestCode(language: String): String {
        // Every other language, including an empty string, maps to uk_UA.
        return when (language) {
            "en" -> "en_US"
            "ru" -> "ru_RU"
            else -> "uk_UA"
        }
    }

    private fun createVodPlayableInfoRequest(
        assetId: String,
        timestamp: Long? = null,
        langCode: String? = null,
        deviceCapabilities: DeviceCapabilities?
    ): Single<PlayableInfo> {
        // Without capabilities the shorter overload is used, so no protocol, DRM, resolution or
        // HDCP limits are sent.
        val request = if (deviceCapabilities != null) {
            wildfireApi.playAsset(
                assetId,
                "vod",
                timestamp,
                langCode,
                ConvertListParamToCvsFormatUtil.toCsvFormat(deviceCapabilities.protocols.value),
                ConvertListParamToCvsFormatUtil.toCsvFormat(deviceCapabilities.drmTypes.value),
                deviceCapabilities.maxResolution.value,
                deviceCapabilities.securityLevels.value,
                deviceCapabilities.hdcp.value
            )
        } else {
            wildfireApi.playAsset(assetId, "vod", timestamp, langCode)
        }
        return request.checkError().map { playableInfoResponseMapper.mapVodPlayable(it) }
    }

    /**
     * Same as createVodPlayableInfoRequest, but it calls the anonymous play endpoint. Its results
     * go through the same checkError and mapper.
     */
    private fun createVodPlayableInfoRequestV3(
        assetId: String,
        timestamp: Long? = null,
        langCode: String? = null,
        deviceCapabilities: DeviceCapabilities?
    ): Single<PlayableInfo> {
        val request = if (deviceCapabilities != null) {
            wildfireApi.playAssetAnonymous(
                assetId,
                "vod",
                timestamp,
                langCode,
                ConvertListParamToCvsFormatUtil.toCsvFormat(deviceCapabilities.protocols.value),
                ConvertListParamToCvsFormatUtil.toCsvFormat(deviceCapabilities.drmTypes.value),
                deviceCapabilities.maxResolution.value,
                deviceCapabilities.securityLevels.value,
                deviceCapabilities.hdcp.value
            )
        } else {
            wildfireApi.playAssetAnonymous(assetId, "vod", timestamp, langCode)
        }
        return request.checkError().map { playableInfoResponseMapper.mapVodPlayable(it) }
    }

    private fun generateLoginUrl(): String {
        // appendEncodedPath adds the path as given, without escaping it again. The path is
        // appended after any path already in the base URL.
        return Uri.parse(serverInfoManager.serverInfo.serverKyivstarAuth).buildUpon()
            .appendEncodedPath("kyivstar-auth/access-code/verify").build().toString()
    }
}
