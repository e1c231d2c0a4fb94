/*
 * Exposes a single static log tag, prefixed through WorkManager's Logger.
 */
package app.storage2

import androidx.work.Logger

abstract class BatteryNotLowTag {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker")
    }
}
