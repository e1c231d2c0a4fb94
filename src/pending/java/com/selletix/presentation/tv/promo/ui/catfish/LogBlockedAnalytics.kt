/*
 * Logs a catfish event for a blocked preview, always using the fixed screen location
 * "return_fttb_blocked".
 */
package com.selletix.presentation.tv.promo.ui.catfish

import com.selletix.presentation.tv.core.xml.transferred.ui.catfish.analytics.CatfishAnalyticsActions

internal fun CatfishFragment.logBlockedAnalytics(action: CatfishAnalyticsActions) {
    runInIO {
        analyticsLogger().logCatfishEvent(buildCatfishAction("return_fttb_blocked", action))
    }
}
