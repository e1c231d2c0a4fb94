/*
 * Wraps an UpdateStatusMapper as an RxJava Function that yields an UpdateStatus.
 */
package com.ixdezo.tv.service

import io.reactivex.rxjava3.functions.Function

class UpdateStatusAdapter(val updateStatusMapper: UpdateStatusMapper) : Function<Any, CAUploadWorker.UpdateStatus> {
    override fun apply(p0: Any): CAUploadWorker.UpdateStatus {
        // Needs a mapper with a non-zero mode, because mode 0 returns a Single, which this cast
        // rejects.
        return (updateStatusMapper.invoke(p0)) as CAUploadWorker.UpdateStatus
    }
}
