/*
 * Holds the device capabilities provider, a context and the analytics manager as plain properties;
 * it has no behaviour of its own.
 */
package capabilities

import android.content.Context
import app.analytics2.AnalyticsManager
import app.device.DeviceCapabilitiesProvider

class DeviceCapabilitiesReporter(
    val capabilitiesProvider: DeviceCapabilitiesProvider,
    val context: Context,
    val analytics: AnalyticsManager
)
