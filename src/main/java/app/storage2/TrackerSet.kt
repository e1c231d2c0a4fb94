/*
 * Groups four WorkManager constraint trackers, for battery not low, storage not low, network state
 * and battery charging, and builds them together from one context and one task executor. The
 * trackers receive the application context. appContext keeps the context exactly as it was passed,
 * which can be an Activity rather than the application.
 */
package app.storage2

import android.content.Context
import android.os.Build
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

class TrackerSet(context: Context, taskExecutor: TaskExecutor) {
    val appContext: Context = context
    val batteryNotLowTracker: BatteryNotLowTracker
    val networkTracker: ConstraintTracker<NetworkState>
    val storageTracker: ConstraintTracker<Boolean>
    val batteryChargingTracker: ConstraintTracker<Boolean>

    init {
        // Passing applicationContext stops the trackers from holding a short-lived context such as
        // an Activity.
        batteryNotLowTracker = BatteryNotLowTracker(context.applicationContext, taskExecutor)
        storageTracker = StorageNotLowTracker(context.applicationContext, taskExecutor)
        networkTracker = NetworkStateTracker(context.applicationContext, taskExecutor)
        batteryChargingTracker = BatteryChargingTracker(context.applicationContext, taskExecutor)
    }
}
