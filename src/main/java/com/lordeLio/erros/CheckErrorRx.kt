/*
 * Adds an RxJava Single operator that turns failed Retrofit HTTP calls into domain Failure errors
 * through a FailureMapper and passes other errors on unchanged.
 */
package com.lordeLio.erros

import com.ixdezo.android.data.util.logger.LogSenderType
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.RemoteServerError
import io.reactivex.internal.operators.single.SingleResumeNext
import app.logging.Logger2 as Logger
import io.reactivex.Single as ResultSingle
import retrofit2.HttpException

fun <T : Any> ResultSingle<T>.mapWildfireErrors(
    serverFailureMapper: FailureMapper,
    onSessionExpired: ((Throwable, Failure) -> Throwable)? = null
): ResultSingle<T> = SingleResumeNext(
    this,
    { failure: Throwable ->
        Logger.setLogSender(LogSenderType.FIREBASE)
        // The logger's sender and tag are set on each failure, before the debug line is written.
        Logger.tag = "*WF_API*"
        Logger.debug("failure: $failure")
        when (failure) {
            is HttpException -> {
                val error = serverFailureMapper.mapSingle(failure)
                // A mapped session expiry goes to onSessionExpired only when a callback was given,
                // and the Throwable it returns replaces the mapped Failure.
                if (error is RemoteServerError.SessionExpired && onSessionExpired != null) {
                    ResultSingle.error<T>(onSessionExpired(failure, error))
                } else {
                    ResultSingle.error<T>(error)
                }
            }

            else -> ResultSingle.error<T>(failure)
        }
    },
)
