/*
 * Creates the PaymentApi Retrofit service lazily: the first read of paymentApi calls
 * createService, which builds httpClient once from the injected builder and then reuses it.
 * Kotlin's default lazy is synchronized, so concurrent first reads still produce one instance.
 */
package com.ixdezo.android.payment.data

import com.ixdezo.android.payment.data.network.interceptors.WrapInterceptor
import config.ServerConfig
import adapters.ResponseAdapterFactory as e_2
import network.converter.ConverterFactoryAdapter as a_2
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import com.google.gson.Gson
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class PaymentNetworkService(
    private val serverConfig: ServerConfig,
    private val okHttpClientBuilder: OkHttpClient.Builder
) {

    internal val paymentApi by lazy { createService<PaymentApi>(serverConfig.baseUrl()) }
    private val httpClient by lazy {
        // Interceptors and timeouts are added to the injected builder itself, so any client built
        // from that builder later inherits them.
        okHttpClientBuilder.addInterceptor(WrapInterceptor())
        val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        okHttpClientBuilder.addInterceptor(loggingInterceptor)
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS)
        okHttpClientBuilder.build()
    }

    /**
     * The reified T lets create receive T's class without an extra parameter.
     */
    private inline fun <reified T : Any> createService(baseUrl: String): T = Retrofit.Builder().run {
        client(httpClient)
        addCallAdapterFactory(e_2())
        val customTypeAdapter = Gson()
        addConverterFactory(a_2(customTypeAdapter, 0))
        this.baseUrl(baseUrl)
        build()
    }.create(T::class.java)
}
