package app.analytics2;

import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel;

/**
 * Provider for analytics dialog model.
 */
public interface AnalyticsProvider {
    /**
     * Returns the dialog model used for analytics.
     */
    AnalyticDialogModel getAnalyticDialog();
}
