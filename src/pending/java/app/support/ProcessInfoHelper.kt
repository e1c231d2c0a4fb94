/*
 * Reports the running processes of this app as AppProcessInfo values, built from the activity
 * manager's running-process list. getAppProcesses keeps only the entries with this app's uid and
 * marks the entry whose name matches the application's process name as the default process.
 * getCurrentProcess looks up the current pid in that list. If the pid is not there, it builds an
 * entry from the platform's own process-name calls.
 */
package app.support

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.AppProcessInfo
import report.AppProcessInfoBuilder
import report.AppProcessInfoValue

object ProcessInfoHelper {
    
    @JvmStatic
    fun getAppProcesses(context: Context): List<AppProcessInfo> {
        val uid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        
        // If the ActivityManager is missing or the process list is null, the result is an empty
        // list rather than an error.
        val runningProcesses = activityManager?.runningAppProcesses.orEmpty()
        
        return runningProcesses
            .filterNotNull()
            .filter { it.uid == uid }
            .map { processInfo ->
                val builder = AppProcessInfoBuilder()
                // A single entry without a process name ends the whole call with
                // NullPointerException.
                val processName = processInfo.processName ?: throw NullPointerException("Null processName")
                builder.processName = processName
                builder.pid = processInfo.pid
                // setFlags records which of pid (1), importance (2) and isDefaultProcess (4) were set
                builder.setFlags = (builder.setFlags.toInt() or 1).toByte()
                builder.importance = processInfo.importance
                builder.setFlags = (builder.setFlags.toInt() or 2).toByte()
                builder.isDefaultProcess = processName == currentProcessName
                builder.setFlags = (builder.setFlags.toInt() or 4).toByte()
                builder.build()
            }
    }

    fun getCurrentProcess(context: Context): AppProcessInfo {
        val currentPid = Process.myPid()
        
        // The cast requires every built value to be an AppProcessInfoValue.
        return getAppProcesses(context).find { (it as AppProcessInfoValue).pid == currentPid }
            ?: AppProcessInfoBuilder().let { builder ->
                builder.processName = when {
                    Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
                    else -> ""
                }
                builder.pid = currentPid
                builder.setFlags = (builder.setFlags.toInt() or 1).toByte()
                builder.importance = 0
                builder.isDefaultProcess = false
                // All three flag bits are set here as well, so the fallback entry is marked as
                // having pid, importance and default-process values.
                builder.setFlags = (builder.setFlags.toInt() or 2 or 4).toByte()
                builder.build()
            }
    }
}
