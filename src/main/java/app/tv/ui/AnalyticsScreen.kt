package app.tv.ui

import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel

/** A screen that reports itself to analytics as the dialog its model names. */
interface AnalyticsScreen {
    val analyticModel: AnalyticDialogModel
}
