/*
 * Uploads stored lost-connection events as a WorkManager coroutine job. It reads every pending
 * event from the incident storage and posts each one through the reporter as an error-info record.
 * The events are deleted only when every post finishes without throwing. The run ends in success
 * when nothing is pending or all events were sent. It ends in retry when reporting fails or when
 * reading or deleting throws.
 */
package com.selletix.popcornsdk.internetconnection.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.reporting.ErrorReporter as ErrorLogger
import app.network.events.LostConnectionEvent
import app.connection.IncidentStorage
import timber.log.Timber
import app.logging5.ElasticSearchErrorInfo
import app.logging5.ElasticSearchReporter

/**
 * Besides the standard context and parameters, the constructor needs storage and a reporter, so
 * the default WorkManager factory cannot create this worker; a factory that supplies both is
 * required.
 */
class InternetConnectionLogUploadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val dataStore: IncidentStorage,
    private val errorLogger: ErrorLogger
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Timber.tag("InternetConnectionLogUploadWorker").d("WifiLogUploadWorker started")

        try {
            val pendingLostConnections = dataStore.getAllLostConnectionEvents()
            pendingLostConnections.forEach {
                Timber.tag("InternetConnectionLogUploadWorker").d("Pending logs: $it")
            }

            // An empty store ends the run as a success, so WorkManager does not schedule another
            // attempt.
            if (pendingLostConnections.isEmpty()) {
                Timber.tag("InternetConnectionLogUploadWorker").d("No pending logs to upload")
                return Result.success()
            }

            val uploadSuccess = reportLostConnections(pendingLostConnections)
            if (uploadSuccess) {
                // The ids come from the same list that was uploaded, so events stored after the
                // read stay in storage for a later run.
                val logIds = pendingLostConnections.map { it.id }
                dataStore.deleteLostConnectionEvent(logIds)

                Timber.tag("InternetConnectionLogUploadWorker").i("Successfully uploaded ${logIds.size} logs")
                return Result.success()
            } else {
                Timber.tag("InternetConnectionLogUploadWorker").w("Upload failed (server error), retrying...")
                return Result.retry()
            }

        } catch (e: Exception) {
            // This catch covers the storage read and the deletion; reporting failures never reach
            // it because reportLostConnections catches its own.
            Timber.tag("InternetConnectionLogUploadWorker").e(e, "Error during log upload, retrying...")
            return Result.retry()
        }
    }

    /**
     * This returns true only if every event was converted and posted without throwing. The cast to
     * ElasticSearchReporter sits inside runCatching, so a reporter of another type yields false.
     * If one post throws partway through, the events before it have been posted but are still
     * stored, so they are posted again on retry.
     */
    fun reportLostConnections(lostConnections: List<LostConnectionEvent>): Boolean {
        return runCatching {
            lostConnections.forEach { lostConnection ->
                val reportException = lostConnection.toLostConnectionException()
                (errorLogger as ElasticSearchReporter).postError(
                    ElasticSearchErrorInfo(
                        "0001",
                        "LostConnectionException: ${reportException.message}",
                        "WIFI_INCIDENT",
                        "",
                        "INFO"
                    )
                )
            }
        }.isSuccess
    }
}
