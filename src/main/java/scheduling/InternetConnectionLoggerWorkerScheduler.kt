package scheduling

import android.content.Context
import androidx.work.WorkManager

/**
 * Holds the WorkManager the lost-connection log uploads are queued on; it is looked up on first use.
 */
class InternetConnectionLoggerWorkerScheduler(context: Context) {
    val workManager: Lazy<WorkManager> = lazy { WorkManager.getInstance(context.applicationContext) }
}
