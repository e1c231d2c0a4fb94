/*
 * Holds header name and value constants; HEADER_CONTENT_AREA joins the "support-features: " prefix
 * with the new_sport value.
 */
package com.lordeLio.header

object WFHeaderProvider {
    const val ACTIVITY_GATEWAY_LOGGING_HEADER_NAME = "X-ACTIVITY-LOGGING-GATEWAY"
    const val ACTIVITY_GATEWAY_LOGGING_HEADER_VALUE = "ALG"
    const val FEATURE_NEW_SPORT = "new_sport"
    const val HEADER_SUPPORT_FEATURES = "support-features: "
    const val HEADER_CONTENT_AREA = "$HEADER_SUPPORT_FEATURES$FEATURE_NEW_SPORT"
}
