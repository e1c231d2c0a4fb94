/*
 * Builds, on each view creation, a scrolling vertical list of the device's leanback launcher
 * activities, excluding this app's own, sorted by label, with one focusable text row per activity.
 * Clicking a row asks the package manager for that package's leanback launch intent and starts it.
 */
package apps

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The menu's "apps" area: the device's TV launcher apps, one focusable row each; choosing a row
 * starts that app.
 */
class AppsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val packageManager = context.packageManager
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Only activities declared in the leanback launcher category are returned, so apps without
        // a TV launcher entry get no row.
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
        packageManager.queryIntentActivities(launcherIntent, 0)
            .filter { it.activityInfo.packageName != context.packageName }
            .sortedBy { it.loadLabel(packageManager).toString() }
            .forEach { app ->
                val packageName = app.activityInfo.packageName
                list.addView(TextView(context).apply {
                    text = app.loadLabel(packageManager)
                    isFocusable = true
                    setOnClickListener {
                        // A package without a leanback launch intent gives null, and the click
                        // then does nothing.
                        packageManager.getLeanbackLaunchIntentForPackage(packageName)?.let { startActivity(it) }
                    }
                })
            }
        return ScrollView(context).apply { addView(list) }
    }
}
