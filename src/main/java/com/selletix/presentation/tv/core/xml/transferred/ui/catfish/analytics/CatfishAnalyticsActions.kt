package com.selletix.presentation.tv.core.xml.transferred.ui.catfish.analytics

/**
 * What the user did with a catfish banner, as reported to analytics.
 */
enum class CatfishAnalyticsActions {
    SHOW,
    ACCEPT,
    DETAILS,
    CLOSE,
}
