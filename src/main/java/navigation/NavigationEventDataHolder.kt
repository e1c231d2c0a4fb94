package navigation

import com.selletix.presentation.tv.core.xml.transferred.analytics.model.AnalyticsNavigationInfoModel

/**
 * Keeps where the user navigated last, for analytics events that carry no page of their own.
 */
class NavigationEventDataHolder {

    var lastNavigationData: AnalyticsNavigationInfoModel = AnalyticsNavigationInfoModel.EMPTY
        private set

    fun trackNavigation(navigationInfo: AnalyticsNavigationInfoModel) {
        lastNavigationData = navigationInfo
    }

    /** The area of the last navigation; empty before any. */
    fun getDefaultAreaId(): String = lastNavigationData.areaId
}
