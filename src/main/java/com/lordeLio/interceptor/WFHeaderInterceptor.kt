/*
 * Adds device, locale, version, user agent and session cookie headers taken from the provider to
 * each request, plus extras that depend on the device type. intercept builds one copy of the
 * request and swaps the x-user-state marker header for the real value first. It then adds the
 * common headers, then the TV and mobile extras, and proceeds. The provider is queried on every
 * call, so the values follow its current state.
 */
package com.lordeLio.interceptor

import com.lordeLio.header.WFHeadersProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class WFHeaderInterceptor(
    private val headersProvider: WFHeadersProvider,
) : Interceptor {

    /**
     * These headers are added only when the device type is ANDROID_TV or STB.
     */
    val tvExtraHeaders: List<Pair<String, String>> =
        listOf(
            Pair("x-ixdezo-ca-latest", "true")
        )

    /**
     * This list is empty, so MOBILE devices get no extra headers until entries are added here.
     */
    val mobileExtraHeaders: List<Pair<String, String>> =
        emptyList()


    private fun addCommonHeaders(request: Request.Builder) {
        request.addHeader(
            "x-ixdezo-device-id",
            headersProvider.provideDeviceId()
        )
        request.addHeader("x-ixdezo-locale", headersProvider.provideLocale())
        request.addHeader(
            "x-ixdezo-app-version",
            headersProvider.provideAppVersion()
        )
        request.addHeader("x-ixdezo-device-type", headersProvider.provideDeviceType())
        request.addHeader("x-ixdezo-os-version", headersProvider.provideOSVersion())
        request.addHeader("User-Agent", headersProvider.provideUserAgent())
        // For example, a session id of abc produces "Cookie: JSESSIONID=abc".
        request.addHeader("Cookie", String.format("JSESSIONID=%s", headersProvider.provideSessionId()))
    }

    private fun addMobileExtraHeader(request: Request.Builder) {
        if (headersProvider.provideDeviceType() == "MOBILE") {
            mobileExtraHeaders.forEach {
                request.addHeader(it.first, it.second)
            }
        }
    }

    private fun addTvExtraHeader(request: Request.Builder) {
        if (headersProvider.provideDeviceType() == "ANDROID_TV" || headersProvider.provideDeviceType() == "STB") {
            tvExtraHeaders.forEach {
                request.addHeader(it.first, it.second)
            }
        }
    }

    private fun addXUserStateHeader(chain: Interceptor.Chain, request: Request.Builder) {
        val originalRequest = chain.request()
        // The check runs on the original request, and only the marker's presence matters, not its
        // value.
        if (originalRequest.headers[X_USER_STATE_HEADER_REQUIRED] != null) {
            // The marker is dropped so it is not sent, and x-user-state is added only for requests
            // that asked for it.
            request.removeHeader(X_USER_STATE_HEADER_REQUIRED)
            request.addHeader(
                "x-user-state",
                headersProvider.provideAuthState()
            )
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        addXUserStateHeader(chain, builder)
        addCommonHeaders(builder)
        addTvExtraHeader(builder)
        addMobileExtraHeader(builder)

        return chain.proceed(builder.build())
    }

}
