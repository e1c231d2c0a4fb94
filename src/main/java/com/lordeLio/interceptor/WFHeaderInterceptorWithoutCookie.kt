/*
 * Adds the same device, locale, version and user agent headers as WFHeaderInterceptor but with no
 * session cookie and no x-user-state handling, and it adds x-ixdezo-ca-latest on every request.
 */
package com.lordeLio.interceptor

import com.lordeLio.header.WFHeadersProvider
import okhttp3.Interceptor
import okhttp3.Response

class WFHeaderInterceptorWithoutCookie(
    private val headersProvider: WFHeadersProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()


        builder.addHeader(
            "x-ixdezo-device-id",
            headersProvider.provideDeviceId()
        )
        builder.addHeader("x-ixdezo-locale", headersProvider.provideLocale())
        // This header is added whatever the device type, unlike in WFHeaderInterceptor, which adds
        // it only for ANDROID_TV and STB.
        builder.addHeader("x-ixdezo-ca-latest", "true")
        builder.addHeader(
            "x-ixdezo-app-version",
            headersProvider.provideAppVersion()
        )
        builder.addHeader("x-ixdezo-device-type", headersProvider.provideDeviceType())
        builder.addHeader("x-ixdezo-os-version", headersProvider.provideOSVersion())
        builder.addHeader("User-Agent", headersProvider.provideUserAgent())


        return chain.proceed(builder.build())
    }

}
