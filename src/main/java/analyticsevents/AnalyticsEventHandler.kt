/*
 * Holds a logger assigned after construction; reading it before assignment throws.
 */
package analyticsevents

import analytics2.AnalyticsLogger

class AnalyticsEventHandler {
    lateinit var analyticsManager: AnalyticsLogger
}
