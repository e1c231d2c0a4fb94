package restart

import android.app.Activity
import android.content.Intent
import activities.ActivityClassProvider
import app.logging4.MessageLogger
import com.selletix.presentation.tv.core.xml.transferred.common.restart.RestartReason

/**
 * Restarts the app from its launcher (splash) activity in a fresh task and a fresh process; the
 * reason goes to the crash reporter's log and, as "Restart.Reason", to the new splash screen.
 */
object AppRestarter {

    /**
     * Ends the process after the restart is asked for. A host that runs the app inside a process
     * it shares (the tests' Robolectric host) gives its own end, which leaves its process running.
     */
    @JvmStatic
    var endProcess: () -> Unit = { Runtime.getRuntime().exit(0) }

    @JvmStatic
    fun restartApp(
        activity: Activity,
        reason: RestartReason,
        crashlyticsProvider: MessageLogger,
        activityClassProvider: ActivityClassProvider
    ) {
        crashlyticsProvider.log("App restart, reason: ${reason.name}")
        val intent = Intent(activity, activityClassProvider.launcherActivity)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(RESTART_REASON_KEY, reason.name)
        activity.startActivity(intent)
        activity.finish()
        // A new process rebuilds all in-memory state from scratch.
        endProcess()
    }

    const val RESTART_REASON_KEY = "Restart.Reason"
}

fun restartApp(
    activity: Activity,
    reason: RestartReason,
    crashlyticsProvider: MessageLogger,
    activityClassProvider: ActivityClassProvider
) = AppRestarter.restartApp(activity, reason, crashlyticsProvider, activityClassProvider)
