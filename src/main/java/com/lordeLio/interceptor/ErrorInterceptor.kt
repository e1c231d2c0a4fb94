/*
 * Turns error payloads into failed responses and reports them. Two private request headers,
 * removed before sending, let a caller skip JSON error parsing or list codes that should not be
 * reported. When parsing is on and the JSON body has a non-null "error" field, the body's "code"
 * becomes the response status. Otherwise a non-2xx status is kept as it is. In both cases a
 * message is built and, unless the code is ignored, posted to the Elasticsearch reporter. The body
 * is read through peekBody and rebuilt from the parsed tree.
 */
package com.lordeLio.interceptor

import com.lordeLio.erros.ErrorByCodeProvider
import com.lordeLio.util.serialization.PackUtils
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.NullNode
import app.logging5.ElasticSearchErrorInfo
import app.logging5.ElasticSearchReporter
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain

class ErrorInterceptor(
    private val elasticSearchHelper: ElasticSearchReporter,
    private val errorByCodeProvider: ErrorByCodeProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptor = chain as RealInterceptorChain

        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // Entries are compared as raw strings after splitting on commas, so "404, 500" holds "
        // 500" with a leading space, and that entry does not match 500.
        val ignoredErrors = getIgnoredServerErrors(request, requestBuilder)
        val needParseError = shouldParseError(request, requestBuilder)
        val response = interceptor.proceed(requestBuilder.build())
        // Parsed only when a branch needs it
        val jsonBody: JsonNode by lazy { parseJson(response.body?.let { response.peekBody(Long.MAX_VALUE) }) }

        // The lazy jsonBody parses from peekBody, which buffers a copy, so this original body
        // stays unread and can be passed on.
        var body = response.body

        val isSuccess = response.isSuccessful
        val statusCode = response.code

        // The body is re-serialized whenever it was parsed as JSON; a body that is not JSON is
        // kept as received.
        val needBody = needParseError || !isSuccess

        if (needParseError) {
            val errorNode = jsonBody.path("error")
            if (!errorNode.isMissingNode && !errorNode.isNull) {
                val errorDetail = errorNode.asText()
                // A missing or non-numeric "code" falls back to 498, and that value also becomes
                // the response status below.
                val errorCode = jsonBody.path("code").asInt(498)
                // E.g. code 1001 with no mapped text on an HTTP 200 with error "expired" gives the
                // message "200/1001 expired".
                val errorMsg = parseError(errorCode, statusCode, errorDetail)

                if (needSendError(ignoredErrors, errorCode)) {
                    sendToElasticSearch(request, errorCode, errorMsg)
                }

                // The body's error code replaces the HTTP status. A 200 that carries an error
                // payload therefore reaches callers as failed whenever that code lies outside 200
                // to 299.
                return response.newBuilder()
                    .code(errorCode)
                    .body(jsonBody.toBody())
                    .message(errorMsg)
                    .build()
            }
        }

        // A non-2xx response without a parsed error field gets its message from the status alone;
        // e.g. an unmapped 503 gives "503/503 Unknown error".
        if (!isSuccess) {
            val errorMsg = parseError(statusCode, statusCode, "Unknown error")
            if (needSendError(ignoredErrors, statusCode)) {
                sendToElasticSearch(request, statusCode, errorMsg)
            }

            return response.newBuilder()
                .code(statusCode)
                .body(if (needBody) jsonBody.toBody() else body)
                .message(errorMsg)
                .build()
        }

        // On success, the body is swapped for the re-serialized tree only when parsing gave a real
        // node; a body that is not JSON stays as received.
        if (needBody && jsonBody !is NullNode) body = jsonBody.toBody()

        return response.newBuilder()
            .body(body)
            .build()
    }

    private fun getIgnoredServerErrors(request: Request, builder: Request.Builder): List<String>? {
        return request.header(IGNORED_SERVER_ERRORS)?.split(",")?.also {
            builder.removeHeader(IGNORED_SERVER_ERRORS)
        }
    }

    private fun needSendError(ignoredErrors: List<String>?, errorCode: Int): Boolean {
        // Reports unless the code appears in the ignored list; a null list means every code is
        // reported.
        return ignoredErrors?.contains(errorCode.toString()) != true
    }

    private fun parseError(errorCode: Int, statusCode: Int, errorDetail: String): String {
        // A message mapped by the provider wins. Otherwise a positive code gives "status/code
        // detail", and zero or a negative code gives "status detail".
        return errorByCodeProvider.provide(errorCode)
            ?: if (errorCode > 0) "$statusCode/$errorCode $errorDetail" else "$statusCode $errorDetail"
    }

    // Falls back to NullNode when there is no body or it is not valid JSON
    private fun parseJson(body: ResponseBody?): JsonNode {
        val default: JsonNode = NullNode.instance
        if (body != null) {
            try {
                val node: JsonNode? = PackUtils.mapper.readTree(body.byteStream())
                if (node != null) {
                    return node
                }
            } catch (e: Exception) {
            }
        }
        return default
    }

    private fun sendToElasticSearch(request: Request, errorCode: Int, message: String) {
        elasticSearchHelper.postError(
            ElasticSearchErrorInfo(errorCode.toString(), message, request.url.toString())
        )
    }

    private fun shouldParseError(request: Request, builder: Request.Builder): Boolean {
        // Only the header's presence matters; any value turns error parsing off.
        val skipParseError = request.header(SHOULD_SKIP_PARSE_ERROR_HEADER) != null
        if (skipParseError) {
            builder.removeHeader(SHOULD_SKIP_PARSE_ERROR_HEADER)
        }
        return !skipParseError
    }

    private fun JsonNode.toBody(): ResponseBody {
        return PackUtils.mapper.writeValueAsString(this)
            .toResponseBody("application/json".toMediaType())
    }
}
