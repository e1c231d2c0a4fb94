package app.analytics2

import ads.AdControllerBase
import analytics2.AnalyticsPropertiesManager
import app.vast.model.AnalyticsEvent
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel

/**
 * The analytics calls screens and dialogs make; AnalyticsLogger implements it.
 */
interface AnalyticsManager {
    val analyticsPropertiesManager: AnalyticsPropertiesManager

    fun logPopupView(analyticDialogModel: AnalyticDialogModel)

    fun logPopupOpen(analyticDialogModel: AnalyticDialogModel, buttonName: String?)

    fun logEvent(event: AdControllerBase)

    fun logVodAutoplayNextMovie(assetId: String)

    /** A rewind in the player; [assetId] is the played channel's id the controls hold as their source. */
    fun logVideoRewindEvent(assetId: String) {
        logEvent(AnalyticsEvent(id = "video_rewind", eventValueKey = "asset_id" to assetId))
    }
}
