/*
 * Load error policy that follows the default retry behaviour except for HTTP 451 responses, which
 * are never retried.
 */
package app.empty

import androidx.media3.common.C
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy as ConfigProvider
import timber.log.Timber
import java.io.IOException

class Http451RetryPolicy(minimumLoadableRetryCount: Int) : ConfigProvider(minimumLoadableRetryCount) {
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorInfo): Long {
        val exception: IOException = loadErrorInfo.exception

        // Do not retry HTTP 451
        if (exception is HttpDataSource.InvalidResponseCodeException && exception.responseCode == 451) {
            Timber.w("CustomPolicy: skip retry for HTTP 451")
            // Returning C.TIME_UNSET marks the error as fatal, so the loader stops instead of
            // retrying.
            return C.TIME_UNSET
        }

        // Every other error, including other HTTP codes, gets the parent's delay.
        return super.getRetryDelayMsFor(loadErrorInfo)
    }
}
