/*
 * Only keeps, as public properties, the device collector, analytics logger, two mappers and a
 * nullable context of any type.
 */
package playererrors

import analytics2.AnalyticsLogger as AnalyticsManager
import app.device2.DeviceCompat as DeviceInfoCollector
import errorcodes.ErrorCodeMapper
import tracking.TrackingMapper

class PlayerErrorReporter(
    val deviceInfoCollector: DeviceInfoCollector,
    val analyticsManager: AnalyticsManager,
    val errorTrackingMapper: TrackingMapper,
    val errorCodeMapper: ErrorCodeMapper,
    val context: Any?
)
