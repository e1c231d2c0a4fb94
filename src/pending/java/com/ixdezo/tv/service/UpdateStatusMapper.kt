/*
 * Both conversions run through one untyped invoke, and the mode fixed at construction picks which
 * one applies, so callers must cast the result themselves.
 */
package com.ixdezo.tv.service

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * Mode 0 maps an [CAUploadWorker.UpdateStatus] to the worker result,
 * any other mode maps a database result count to an [CAUploadWorker.UpdateStatus].
 */
class UpdateStatusMapper(val mode: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // Any value that is not an UpdateStatus, null included, throws on this cast.
                val status = value as CAUploadWorker.UpdateStatus
                Timber.tag("CA_UPDATE").i("...worker completes with status : $status")
                // Branches on the ordinal, not the constant. Ordinals 0 and 1 give failure, 2
                // gives retry and 3 gives success, each wrapped in a Single. Any later constant
                // throws.
                return when (status.ordinal) {
                    0, 1 -> Single.just(ListenableWorker.Result.failure())
                    2 -> Single.just(ListenableWorker.Result.retry())
                    3 -> Single.just(ListenableWorker.Result.success())
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Any value that is not an Int, null included, throws on this cast.
                val dbResult = value as Int
                // For example, a count of 1 yields UPDATE_SUCCESS, and a count of 0 or a negative
                // count yields DB_ERROR.
                return if (dbResult > 0) {
                    CAUploadWorker.UpdateStatus.UPDATE_SUCCESS
                } else {
                    CAUploadWorker.UpdateStatus.DB_ERROR
                }
            }
        }
    }
}
