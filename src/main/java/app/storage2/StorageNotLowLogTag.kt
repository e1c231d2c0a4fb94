/*
 * Builds a single WorkManager log tag through Logger.tagWithPrefix when the object first loads.
 */
package app.storage2

import androidx.work.Logger

object StorageNotLowLogTag {
    val TAG: String = Logger.tagWithPrefix("StorageNotLowTracker")
}
