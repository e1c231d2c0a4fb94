/*
 * Builds Media3 data source and media source factories whose HTTP calls run on an OkHttp client
 * supplied by the balancer when one is available. When the plugin, its balancer or its client is
 * null, a copy of the fallback client is used instead, with an interceptor that only logs each
 * request and passes it on. setCustomOkHttpClient sends a caller's client either to the balancer
 * or into the fallback slot. The overload that takes headers wraps whichever client is chosen with
 * one more interceptor.
 */
package com.npaw.media3.exoplayer

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.npaw.balancer.NPAWBalancer
import com.npaw.balancer.utils.extensions.Log.balancer
import com.npaw.shared.extensions.Log
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class Media3ExoPlayerBalancer(
    private val npawPlugin: NPAWBalancer?,
) {

    /*
     *_________________________________________________________
     * BALANCER LOGIC
     * */

    private var fallbackClient = OkHttpClient()
    private val fallbackInterceptor = Interceptor { chain ->
        fallbackIntercept(chain)
    }

    /**
     * The balancer's client is returned as is; otherwise every call builds a fresh client from
     * fallbackClient, and newBuilder leaves fallbackClient itself without the logging interceptor.
     */
    private fun getHttpClient() : OkHttpClient {
        val builder: OkHttpClient.Builder

        val httpClient: OkHttpClient? = npawPlugin?.balancer?.getClient()

        if (httpClient != null) {
            return httpClient
        }
        else {
            builder = fallbackClient.newBuilder()
            Log.balancer.error("Cannot intercept requests with Balancer due to null reference")

            builder.addInterceptor(fallbackInterceptor)
        }

        return builder.build()
    }

    fun getDataSourceFactory(): DataSource.Factory {
        val httpClient = getHttpClient()
        // The method reference binds this exact client, so every call the data source opens runs
        // through its interceptors.
        val okHttpRequest = Call.Factory(httpClient::newCall)
        return OkHttpDataSource.Factory(okHttpRequest)
    }

    fun getMediaSourceFactory(): DefaultMediaSourceFactory {
        return DefaultMediaSourceFactory(getDataSourceFactory())
    }

    /**
     * Only factories created after this call see the new client, because getHttpClient is
     * consulted each time a factory is built.
     */
    fun setCustomOkHttpClient(okHttpClient: OkHttpClient): Media3ExoPlayerBalancer {
        if (npawPlugin == null) {
            fallbackClient = okHttpClient
        }
        else {
            npawPlugin.balancer.setCustomOkHttpClient(okHttpClient)
        }
        return this
    }

    companion object {

        private fun fallbackIntercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            Log.balancer.debug("Cannot intercept $request with Balancer due to null reference")
            return chain.proceed(request)
        }

        /**
         * addHeader appends, so a header name already on the request ends up with two values
         * rather than being replaced.
         */
        private fun applyHeaders(headers: Map<String, String>, chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()

            for ((key, value) in headers) {
                requestBuilder.addHeader(key, value)
            }

            val request = requestBuilder.build()
            return chain.proceed(request)
        }
    }

    fun getDataSourceFactory(headers: Map<String, String>?): DataSource.Factory {
        // A null or empty map skips the extra interceptor and gives the same factory as the
        // no-argument overload.
        if (headers?.isNotEmpty() == true) {
            // The interceptor is added last, so application interceptors already on the client run
            // before it and see the request without these headers.
            var httpClient : OkHttpClient.Builder = getHttpClient().newBuilder()
            httpClient.addInterceptor( Interceptor { chain ->
                applyHeaders(headers, chain)
            })

            val okHttpRequest = Call.Factory(httpClient.build()::newCall)
            return OkHttpDataSource.Factory(okHttpRequest)
        }
        return getDataSourceFactory()
    }

}
