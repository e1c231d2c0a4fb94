/*
 * Turns Retrofit responses into a NetworkResult: Success with data, Error with a domain Failure,
 * or Exception for unexpected throwables. Each public handler runs its request inside safeApiCall,
 * checks status and body, and on failure calls mapErrorResponse or toErrorResult. These use the
 * error body's code and description when it has a non-null "error" field and otherwise map the
 * HTTP status. mapError picks the Failure, and failures are logged through logErrorFirebase.
 */
package com.lordeLio.network.handle_api

import com.ixdezo.android.domain.exception.Failure
import app.logging.Logger2
import retrofit2.Response
import com.lordeLio.dto.profile.Profile
import com.lordeLio.erros.RemoteServerErrorCode
import com.lordeLio.erros.WildfireFailureMapper
import com.lordeLio.util.serialization.PackUtils
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.ixdezo.android.data.util.logger.LogSenderType
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.OtpError
import com.ixdezo.android.domain.exception.PromoCodeError
import com.ixdezo.android.domain.exception.RemoteServerError
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Error carries a Failure mapped from a response; Exception carries a throwable no mapping
 * claimed.
 */
sealed class NetworkResult<out T : Any> {
    class Success<out T : Any>(val data: T) : NetworkResult<T>()
    class Error<out T : Any>(val failure: Failure) : NetworkResult<T>()
    class Exception<out T : Any>(val e: Throwable) : NetworkResult<T>()
}

/**
 * isHttpStatus tells mapError whether errorCode is a transport status or a code read from the
 * body.
 */
private fun <T : Any> getNetworkResultErrorAndLog(
    errorCode: Int,
    message: String,
    errorExtraField: Map<String, Any?>? = null,
    legacyForbiddenAsPromoCodeError: Boolean,
    isHttpStatus: Boolean,
): NetworkResult<T> {
    val failure = mapError(
        errorCode = errorCode,
        message = message,
        errorExtraField = errorExtraField,
        legacyForbiddenAsPromoCodeError = legacyForbiddenAsPromoCodeError,
        isHttpStatus = isHttpStatus,
    )
    logErrorFirebase(failure)
    return NetworkResult.Error(failure)
}

/**
 * Error throws its Failure and Exception throws the original throwable.
 */
fun <T : Any> NetworkResult<T>.getResultOrThrow(): T = when (this) {
    is NetworkResult.Success -> data
    is NetworkResult.Error -> throw failure
    is NetworkResult.Exception -> throw e
}

/**
 * Success needs a 2xx status and a non-null body, so a 2xx without a body is also handled by
 * mapErrorResponse.
 */
suspend fun <T : Any> handleApi(
    execute: suspend () -> Response<T>
): NetworkResult<T> = safeApiCall {
    val response = execute()
    val parsedBody = response.body
    if (response.rawResponse.isSuccessful && parsedBody != null) {
        NetworkResult.Success(parsedBody)
    } else {
        mapErrorResponse(
            response = response,
            legacyForbiddenAsPromoCodeError = true,
        )
    }
}

/**
 * The body is ignored on success; on failure a usable error body wins, otherwise the lambda maps
 * the HTTP status together with the body's code, defaulting to -1.
 */
suspend fun handleCreateOtpApi(
    execute: suspend () -> Response<*>
): NetworkResult<Unit> =
    safeApiCall {
        val response = execute()
        when {
            response.rawResponse.isSuccessful -> NetworkResult.Success(Unit)
            else -> {
                toErrorResult(response) { error ->
                    val failure = mapCreateOtpHttpError(
                        httpStatus = response.rawResponse.code,
                        bodyCode = error.path("code").asInt(-1),
                        message = response.rawResponse.message
                    )
                    logErrorFirebase(failure)
                    NetworkResult.Error(failure)
                }
            }
        }
    }

/**
 * A 2xx body counts as a profile only with a non-empty id or subscriberId, and is then converted
 * to Profile by the shared Jackson mapper.
 */
suspend fun handleLoginApi(
    execute: suspend () -> Response<JsonNode>
): NetworkResult<Profile> = safeApiCall {
    val response = execute()
    val parsedRes = response.body
    when {
        response.rawResponse.isSuccessful && parsedRes != null && parsedRes.isProfileBody ->
            NetworkResult.Success(PackUtils.mapper.convertValue(parsedRes, Profile::class.java))

        // A successful HTTP status whose body is not a profile carries an error code instead
        response.rawResponse.isSuccessful -> getNetworkResultErrorAndLog(
            errorCode = parsedRes?.path("code")?.asInt(498) ?: 498,
            message = parsedRes?.path("description")?.asText("Unknown description") ?: "Unknown description",
            legacyForbiddenAsPromoCodeError = true,
            isHttpStatus = false,
        )

        else -> toErrorResult(response)
    }
}

suspend fun handleOtpForRecoveryApi(
    execute: suspend () -> Response<JsonNode>
): NetworkResult<Unit> = safeApiCall {
    val response = execute()
    val parsedRes = response.body
    when {
        // A 2xx passes unless its body has a numeric code; for example 200 with
        // {"code":12,"description":"x"} becomes a body-code error 12 with message "x".
        response.rawResponse.isSuccessful && parsedRes?.path("code")?.isNumber != true -> NetworkResult.Success(Unit)
        response.rawResponse.isSuccessful -> getNetworkResultErrorAndLog(
            errorCode = parsedRes?.path("code")?.asInt(498) ?: 498,
            message = parsedRes?.path("description")?.asText("Unknown description") ?: "Unknown description",
            legacyForbiddenAsPromoCodeError = true,
            isHttpStatus = false
        )

        else -> mapErrorResponse(
            response = response,
            legacyForbiddenAsPromoCodeError = true
        )
    }
}


/**
 * Any 2xx returns the whole Response, even with a null body.
 */
suspend fun <T> handleResponseApi(
    execute: suspend () -> Response<T>
): NetworkResult<Response<T>> = safeApiCall {
    val response = execute()
    if (response.rawResponse.isSuccessful) {
        NetworkResult.Success(response)
    } else {
        mapErrorResponse(
            response = response,
            legacyForbiddenAsPromoCodeError = true,
        )
    }
}

/**
 * Absent fields yield the default "", so they count as empty.
 */
private val JsonNode.isProfileBody: Boolean
    get() = path("id").asText("").isNotEmpty() || path("subscriberId").asText("").isNotEmpty()

/**
 * Sets Logger2's sender and tag on every call, then writes the failure at debug level.
 */
private fun logErrorFirebase(failure: Throwable) {
    Logger2.setLogSender(LogSenderType.FIREBASE)
    Logger2.tag = "*WF_API*"
    Logger2.debug("failure: $failure")
}
private fun mapCreateOtpHttpError(
    httpStatus: Int,
    bodyCode: Int,
    message: String?,
): com.ixdezo.android.domain.exception.Failure =
    when {
        // A server-error status with body code 200 maps to OtpCannotBeGenerated; other
        // server-error statuses keep the HTTP message, and anything else is OtpError.Unknown.
        httpStatus in RemoteServerErrorCode.HTTP_SERVER_ERROR_RANGE && bodyCode == 200 -> OtpError.OtpCannotBeGenerated()
        httpStatus in RemoteServerErrorCode.HTTP_SERVER_ERROR_RANGE ->
            General.ServerError(message ?: "Unexpected server error occurred")

        else -> OtpError.Unknown()
    }

/**
 * Order matters: with the legacy flag a 403 becomes PromoCodeError.Forbidden even when it came
 * from the body, then only a real HTTP status in the server-error range becomes ServerError500;
 * everything else, including a body code inside that range, goes to WildfireFailureMapper with the
 * extra fields.
 */
private fun mapError(
    errorCode: Int,
    message: String?,
    errorExtraField: Map<String, Any?>? = null,
    legacyForbiddenAsPromoCodeError: Boolean,
    isHttpStatus: Boolean,
) = when {
    legacyForbiddenAsPromoCodeError && errorCode == 403 ->
        PromoCodeError.Forbidden(message.orEmpty())
    isHttpStatus && errorCode in RemoteServerErrorCode.HTTP_SERVER_ERROR_RANGE ->
        RemoteServerError.ServerError500(message.orEmpty())
    else ->
        WildfireFailureMapper.map(errorCode, message, errorExtraField as Map<String, Any>?)
}

private fun <T : Any> mapErrorResponse(
    response: Response<*>,
    fallbackCode: Int = 498,
    legacyForbiddenAsPromoCodeError: Boolean,
): NetworkResult<T> {
    // A present error field whose text is not "null" (JSON null's asText is "null") selects the
    // body's code, falling back to fallbackCode when code is missing or not convertible; otherwise
    // the HTTP status and reason phrase are mapped.
    val error = parseJson(response.errorBody)
    return if (error["error"] != null && error["error"].asText() != "null") {
        // The whole error object becomes the extra-field map for WildfireFailureMapper.
        val errorExtraField = ObjectMapper().convertValue(
            error,
            object : TypeReference<Map<String, Any>>() {
            }
        )
        getNetworkResultErrorAndLog(
            errorCode = error.path("code").asInt(fallbackCode),
            message = error.path("description").asText("Unknown description"),
            errorExtraField = errorExtraField,
            legacyForbiddenAsPromoCodeError = legacyForbiddenAsPromoCodeError,
            isHttpStatus = false,
        )
    } else {
        getNetworkResultErrorAndLog(
            errorCode = response.rawResponse.code,
            message = response.rawResponse.message,
            legacyForbiddenAsPromoCodeError = legacyForbiddenAsPromoCodeError,
            isHttpStatus = true,
        )
    }
}

/**
 * HttpException keeps its status as an HTTP code for mapping; cancellation is rethrown, and every
 * other Throwable becomes NetworkResult.Exception rather than propagating.
 */
private suspend fun <T : Any> safeApiCall(
    block: suspend () -> NetworkResult<T>
): NetworkResult<T> = try {
    block()
} catch (e: HttpException) {
    logErrorFirebase(e)
    NetworkResult.Error(
        mapError(
            errorCode = e.code(),
            message = e.message(),
            legacyForbiddenAsPromoCodeError = true,
            isHttpStatus = true,
        )
    )
} catch (e: CancellationException) {
    // Caught before Throwable so coroutine cancellation reaches the caller instead of becoming
    // NetworkResult.Exception.
    throw e
} catch (e: Throwable) {
    logErrorFirebase(e)
    NetworkResult.Exception(e)
}

/**
 * Applies the same error-body check as mapErrorResponse with a fixed fallback of 498; otherwise
 * onUnhandledHttp may build a result from the parsed JSON, and a null from it falls back to the
 * HTTP status.
 */
private fun <T : Any> toErrorResult(
    response: Response<*>,
    onUnhandledHttp: ((JsonNode) -> NetworkResult<T>?)? = null,
): NetworkResult<T> {
    val json = parseJson(response.errorBody)
    return when {
        json["error"] != null && json["error"].asText() != "null" -> {
            getNetworkResultErrorAndLog(
                errorCode = json.path("code").asInt(498),
                message = json.path("description").asText("Unknown description"),
                errorExtraField = ObjectMapper().convertValue(
                    json,
                    object : TypeReference<Map<String, Any>>() {}
                ),
                legacyForbiddenAsPromoCodeError = true,
                isHttpStatus = false,
            )
        }
        onUnhandledHttp != null -> {
            onUnhandledHttp(json) ?: getNetworkResultErrorAndLog(
                errorCode = response.rawResponse.code,
                message = response.rawResponse.message,
                legacyForbiddenAsPromoCodeError = true,
                isHttpStatus = true,
            )
        }
        else -> {
            getNetworkResultErrorAndLog(
                errorCode = response.rawResponse.code,
                message = response.rawResponse.message,
                legacyForbiddenAsPromoCodeError = true,
                isHttpStatus = true,
            )
        }
    }
}

/**
 * Unlike handleApi, a 2xx without a body still succeeds by casting Unit to T, errors skip the 403
 * promo-code rule, and a missing body code falls back to the HTTP status, so 404 with
 * {"error":"x"} maps code 404.
 */
suspend fun <T : Any> wfApiCall(block: suspend () -> Response<T>): NetworkResult<T> {
    return safeApiCall {
        val response = block()
        if (response.rawResponse.isSuccessful) {
            NetworkResult.Success(response.body ?: Unit as T)
        } else {
            mapErrorResponse(
                response = response,
                fallbackCode = response.rawResponse.code,
                legacyForbiddenAsPromoCodeError = false,
            )
        }
    }
}
