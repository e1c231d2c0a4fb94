package activities

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * The app's activity classes other code starts without naming them: the launcher (splash)
 * activity, as the manifest declares it (TV launcher entry first, then the phone launcher one).
 */
class ActivityClassProvider(private val context: Context) {

    @Suppress("UNCHECKED_CAST")
    val launcherActivity: Class<out Activity>
        get() {
            val packageManager = context.packageManager
            val intent = packageManager.getLeanbackLaunchIntentForPackage(context.packageName)
                ?: packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
            val className = intent.component?.className
                ?: packageManager.queryIntentActivities(intent, 0).first().activityInfo.name
            return Class.forName(className) as Class<out Activity>
        }
}
