package filtering

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * A log tree planted with Timber.plant: every message a subclass accepts in [shouldRetry]
 * (by android.util.Log priority and text) is kept in the crash reporter's log, so it shows up
 * next to the next crash or non-fatal report.
 */
abstract class EventFilter : Timber.Tree() {

    abstract fun shouldRetry(level: Int, message: String): Boolean

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!shouldRetry(priority, message)) return
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(if (tag != null) "$tag: $message" else message)
        t?.let { crashlytics.recordException(it) }
    }
}
