/*
 * Tracks the latest activity through the application's lifecycle callbacks, holding it weakly so
 * it can still be garbage-collected.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Keeps a weak reference to the activity that was resumed last (the splash screen reads it). */
class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    var currentActivity: WeakReference<Activity>? = null
        private set

    /**
     * Set on create as well as on resume, so an activity is reachable before its first resume.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the one held; destroying an older activity
        // leaves the newer reference in place.
        if (currentActivity?.get() === activity) currentActivity = null
    }
}
