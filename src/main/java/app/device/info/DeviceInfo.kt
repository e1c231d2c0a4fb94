/*
 * Builds one uppercase, space-separated device summary from the platform Build fields, callable
 * through the companion object without an instance.
 */
package app.device.info

import analytics2.AnalyticsLogger
import android.os.Build
import app.device3.DeviceEnvironment
import java.util.Locale

class DeviceInfo(
    private val config: DeviceEnvironment,
    private val analyticsManager: AnalyticsLogger
) {


    companion object {

        fun deviceSummary(): String {
            // Locale.ROOT keeps the uppercasing independent of the device locale.
            val summary =
                "${Build.MODEL.uppercase(Locale.ROOT)} ${Build.MANUFACTURER.uppercase(Locale.ROOT)} ${Build.DEVICE.uppercase(
                    Locale.ROOT
                )} ${Build.BRAND.uppercase(Locale.ROOT)}"
            // Caps the result at 64 characters, so a long model name can cut off the trailing
            // fields.
            return summary.take(64)
        }
    }
}
