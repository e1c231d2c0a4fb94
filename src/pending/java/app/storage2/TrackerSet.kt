package app.storage2

import android.content.Context
import android.os.Build

class TrackerSet(context: Context, taskExecutor: va.a_2) {
    val appContext: Context = context
    val batteryNotLowTracker: g_2
    val networkTracker: g_2
    val storageTracker: a_2
    val batteryChargingTracker: g_2

    init {
        batteryNotLowTracker = a_2(context.applicationContext, taskExecutor, 0)
        storageTracker = a_2(context.applicationContext, taskExecutor, 1)
        // API 24 and newer get the i_2 network tracker; older releases fall back to k_2.
        networkTracker = if (Build.VERSION.SDK_INT >= 24) i_2(context.applicationContext, taskExecutor) else k_2(context.applicationContext, taskExecutor)
        batteryChargingTracker = a_2(context.applicationContext, taskExecutor, 2)
    }
}
