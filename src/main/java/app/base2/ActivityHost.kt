/*
 * Restarts the app when an activity is recreated from state saved by a different process, and
 * offers subclasses a second restart check for when the logger is not initialized.
 * onSaveInstanceState stores the process id under "PID", and the two-argument onCreate compares it
 * with the restored bundle. It also sends a single analytics event on the first generic motion
 * event and logs incoming intents when debug logging is on.
 */
package app.base2

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.os.Process
import android.view.MotionEvent
import activities.ActivityClassProvider
import analytics2.AnalyticsLogger as AnalyticsManager
import com.selletix.presentation.tv.core.xml.transferred.common.restart.RestartReason
import com.selletix.presentation.tv.core.xml.transferred.util.CrashDetector.KillProcessException
import com.ixdezo.android.data.util.logger.LogSenderType
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.logging4.MessageLogger as CrashlyticsProvider
import app.vast.model.AnalyticsEvent
import javax.inject.Inject
import app.logging3.AppLogger
import app.logging.Logger2
import restart.AppRestarter
import base.BaseActivity

public abstract class ActivityHost : BaseActivity() {

    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var firebaseCrashlyticsProvider: CrashlyticsProvider
    @Inject lateinit var activityClassProvider: ActivityClassProvider

    /**
     * Kept per instance and never saved, so a recreated activity sends the event again.
     */
    @JvmField
    var airMouseTracked = false

    final override fun dispatchGenericMotionEvent(ev: MotionEvent): Boolean {
        if (!airMouseTracked) {
            analyticsManager.sendEvent(
                AnalyticsEvent(0, "airmouse_mode_activate", emptyList())
            )
            airMouseTracked = true
        }
        return super.dispatchGenericMotionEvent(ev)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as a string so onCreate can compare it with getString; for example, saved "1234"
        // against a new pid of "5678" triggers a restart.
        outState.putString("PID", Process.myPid().toString())
    }

    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        val crashlyticsProvider = firebaseCrashlyticsProvider
        val classProvider = activityClassProvider
        // A null bundle means a fresh start, so the pid check is skipped.
        if (savedInstanceState != null) {
            // State saved by another process: report it and restart the app
            if (Process.myPid().toString() != savedInstanceState.getString("PID")) {
                val throwable = KillProcessException()
                CrashReporter.getInstance().recordException(throwable)
                crashlyticsProvider.recordException("CrashDetector detect")
                AppRestarter.restartApp(
                    this,
                    RestartReason.INCORRECT_STATE,
                    crashlyticsProvider,
                    classProvider
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When the intent has no extras, the logged size reads "null".
        if (AppLogger.instance.debugEnabled) {
            Logger2.tag("*NEW_INTENT*")
                .withSenders(LogSenderType.FIREBASE, LogSenderType.CONSOLE)
                .broadcast("${javaClass.simpleName} : extras size = ${intent.extras?.size()}")
        }
    }

    fun resolveIfAppNotCorrectStarted(
        savedInstanceState: Bundle?,
        ): Boolean {
        // super.onCreate runs before the restart so the activity still completes its base
        // creation.
        if (!AppLogger.instance.initialized) {
            super.onCreate(savedInstanceState)
            firebaseCrashlyticsProvider.recordException("$this from BaseActivity resolveIfAppNotCorrectStarted")
            AppRestarter.restartApp(
                this,
                RestartReason.INCORRECT_APP_STATE,
                firebaseCrashlyticsProvider,
                activityClassProvider
            )
            // True tells the caller that a restart has been started.
            return true
        }
        return false
    }
}
