/*
 * Logs each request's body and URL through Logger2, then forwards the request unchanged.
 */
package com.lordeLio.interceptor

import com.ixdezo.android.data.util.logger.LogSenderType
import app.logging.Logger2
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class WFLoggingInterceptor : Interceptor {

    private fun bodyToString(request: Request): String {
        // The string includes the body object's toString output rather than the bytes it would
        // send.
        return "${request.body}, url=${request.url}"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The sender and the tag are reset on the shared logger for every request.
        Logger2.setLogSender(LogSenderType.FIREBASE)
        Logger2.tag = "*WF_API*"
        Logger2.info(bodyToString(request))
        return chain.proceed(request)
    }
}
