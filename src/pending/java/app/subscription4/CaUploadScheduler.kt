/*
 * Schedules a periodic WorkManager job that runs the upload worker once a day on a connected
 * network, registered under a unique name so repeated calls don't add copies. The integer branch
 * picks the behaviour: 0 enqueues the job and logs it, and any other value only checks that the
 * argument is a List.
 */
package app.subscription4

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import ads.ContextHolder
import com.ixdezo.tv.service.CAUploadWorker
import di.Dependencies
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CaUploadScheduler(val dependencies: Dependencies, val branch: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            // Daily CA upload, only while connected, kept if already scheduled
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // Failed runs retry with linear backoff, starting from WorkManager's smallest allowed
            // delay.
            val request = PeriodicWorkRequest.Builder(CAUploadWorker::class.java, 24, TimeUnit.HOURS)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
                .build()
            // With KEEP, an already scheduled job of this name stays in place and this request is
            // dropped.
            WorkManager.getInstance((dependencies.contextProvider as ContextHolder).context)
                .enqueueUniquePeriodicWork("update_ca_worker", ExistingPeriodicWorkPolicy.KEEP, request)
            val log = Timber.Forest
            // The tag applies only to the next log call, which is the one below.
            log.tag("CA_UPDATE")
            log.d("Worker scheduled")
            Unit
        }

        else -> {
            // Null or any other non-List value makes this cast throw; a List passes and Unit is
            // returned.
            p1 as List<*>
            Unit
        }
    }
}
