/*
 * Answers outgoing requests from canned mocks read once from the raw resource "mocks", a JSON list
 * of CollectedRequest. The first mock whose method, URL and optional body match the request
 * supplies the status code and JSON body; any other request goes to the network. When the
 * interceptor is disabled, or the resource is absent, the list is empty and requests pass straight
 * through.
 */
package com.lordeLio.interceptor.mock

import android.content.Context
import com.lordeLio.interceptor.colector.CollectedRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class MockInterceptor(
    val context: Context,
    val isEnabled: Boolean
) : Interceptor {

    /**
     * Filled during construction, so the resource is read once per instance.
     */
    val mockedRequest: List<CollectedRequest> = loadMocks()

    // Mocks come from the optional raw resource "mocks" as a JSON list
    private fun loadMocks(): List<CollectedRequest> {
        val resources: Int? = if (isEnabled) {
            val identifier = context.resources.getIdentifier("mocks", "raw", context.packageName)
            // getIdentifier returns 0 when no resource has that name, so a missing file means no
            // mocks.
            if (identifier == 0) null else identifier
        } else {
            null
        }

        if (resources == null) {
            return emptyList()
        }
        val inputStream = context.resources.openRawResource(resources)
        val json = inputStream.bufferedReader().use { it.readText() }
        return Gson().fromJson(json, object : TypeToken<List<CollectedRequest>>() {}.type)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (!isEnabled) {
            return chain.proceed(request)
        }

        // The body is written into a buffer to compare its UTF-8 text; a mock whose requestBody is
        // null matches any body.
        val requestBody = request.body?.let {
            Buffer().also { buffer -> it.writeTo(buffer) }.readUtf8()
        }

        // Method case is ignored, but the URL must equal the whole URL string, query included.
        val match = mockedRequest.firstOrNull { mock ->
            mock.method.equals(request.method, ignoreCase = true) &&
                mock.url == request.url.toString() &&
                (mock.requestBody == null || mock.requestBody == requestBody)
        }

        if (match == null) {
            return chain.proceed(request)
        }

        // Answer with the mocked response instead of going to the network
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(match.code)
            .message("Mocked response")
            .body((match.responseBody ?: "").toByteArray().toResponseBody("application/json".toMediaType()))
            .build()
    }
}
