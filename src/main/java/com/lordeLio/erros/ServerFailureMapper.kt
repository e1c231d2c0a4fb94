/*
 * Converts a failed HTTP response into a domain Failure and prefers codes from a JSON error body
 * over the HTTP status. The body is parsed into a Jackson tree. If the tree has an error field,
 * its code and description go to WildfireFailureMapper along with every top-level field. Otherwise
 * the HTTP status code and message are used.
 */
package com.lordeLio.erros

import com.lordeLio.util.serialization.PackUtils
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.NullNode
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.RemoteServerError
import okhttp3.ResponseBody
import retrofit2.HttpException

class ServerFailureMapper : FailureMapper {

    private fun parseJson(body: ResponseBody?): JsonNode {
        return try {
            // A missing or unparsable body becomes NullNode, whose get("error") is null, so the
            // call takes the status-code branch.
            body?.let { PackUtils.mapper.readTree(it.string()) } ?: NullNode.instance
        } catch (e: Exception) {
            NullNode.instance
        }
    }

    override fun mapSingle(failure: HttpException): Failure {
        val json = parseJson(failure.response()?.errorBody())

        return if (json.get("error") != null) {
            val error = json.path("error").asText("Unknown error")
            // When the body has no numeric code field, 498 is passed on instead.
            val code = json.path("code").asInt(498)
            val description = json.path("description").asText("Unknown description")
            // The whole body becomes errorExtraField, so mappers can read extra keys such as
            // token.
            val errorExtraField: Map<String, Any> =
                ObjectMapper().convertValue(json, object : TypeReference<Map<String, Any>>() {})
            return WildfireFailureMapper.map(
                errorCode = code,
                message = description,
                errorExtraField = errorExtraField
            )
        } else {
            return when (failure.code()) {
                in RemoteServerErrorCode.HTTP_SERVER_ERROR_RANGE -> RemoteServerError.ServerError500(failure.message())

                else -> WildfireFailureMapper.map(
                    errorCode = failure.code(),
                    message = failure.message()
                )
            }
        }
    }
}
