/*
 * Logs every error under the CA_UPDATE tag. Connectivity failures become a CONNECTION_ERROR status
 * and all other errors are rethrown, so only network problems turn into a normal result.
 */
package com.ixdezo.tv.service

import io.reactivex.rxjava3.functions.Function
import timber.log.Timber
import app.network.isConnectivityError as isConnectionError

class ConnectionErrorHandler : Function<Throwable, CAUploadWorker.UpdateStatus> {
    override fun apply(error: Throwable): CAUploadWorker.UpdateStatus {
        Timber.tag("CA_UPDATE").e(error)

        if (error.isConnectionError().not()) {
            throw error
        }

        return CAUploadWorker.UpdateStatus.CONNECTION_ERROR
    }
}
