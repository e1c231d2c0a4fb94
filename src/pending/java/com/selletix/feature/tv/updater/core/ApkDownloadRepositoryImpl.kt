/*
 * Runs an HTTP call on the IO dispatcher, passes a successful response to onResponse, and wraps
 * any thrown exception in a failed Result.
 */
package com.selletix.feature.tv.updater.core

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response

private suspend fun <T> ApkDownloader.executeRequest(
    url: String,
    headOnly: Boolean = false,
    onResponse: (Response) -> T,
): Result<T> =
    withContext(Dispatchers.IO) {
        runCatching {
            val requestBuilder = Request.Builder().url(url)
            // With headOnly set, only headers are fetched and no body is downloaded.
            if (headOnly) requestBuilder.head()
            // use closes the response after onResponse returns, so onResponse must read the body
            // before then.
            FirebasePerfOkHttpClient.execute(client().newCall(requestBuilder.build())).use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                onResponse(response)
            }
        }
    }
