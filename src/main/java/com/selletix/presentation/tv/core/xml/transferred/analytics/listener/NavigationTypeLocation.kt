// Stands in for the app's missing enum of where a navigation started, read by the analytics handlers.
package com.selletix.presentation.tv.core.xml.transferred.analytics.listener

/**
 * Order as NavigationInfoHandler's ordinal branches read it: 0 and 1 take the value itself,
 * 2 is reported under content_area, 6, 7 and 9 under content_group, 11 names itself.
 * Stored in parcels by name.
 */
enum class NavigationTypeLocation {
    MENU,
    NAVIGATOR,
    CHIPS,
    CONTENT_AREA,
    CONTENT_GROUP,
    PROMOZONE,
    EVENT,
    REC_CONTENT_GROUP,
    CREW,
    REC_ONBOARD_CONTENT_GROUP,
    MATCH_CENTER,
    SEARCH,
    NONE,
}
