/*
 * Data class holding a plain log message and its log type.
 */
package app.logging5

import app.state4.LogEvent

data class ElasticSearchEventInfo(
     val logMessage: String,
     val logType: String,
): LogEvent() {
}
