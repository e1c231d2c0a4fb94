/*
 * Reports update-dialog events to the analytics manager. Both methods build the same dialog model
 * from the popup name, the update type and a fixed area id. The model is then logged as a view or,
 * together with the button name, as an open.
 */
package update.analytics

import app.analytics2.AnalyticsManager
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.updater.ui.analytics.UpdatePopupButton
import com.selletix.presentation.tv.updater.ui.analytics.UpdatePopupName
import com.selletix.presentation.tv.updater.ui.analytics.UpdateType

class UpdatePopupAnalytics(private val analyticsManager: AnalyticsManager) {

    /**
     * extras is optional and only this shown-event carries it; button clicks send none.
     */
    fun trackPopupShown(popupName: UpdatePopupName, updateType: UpdateType, extras: String? = null) {
        val model =
            AnalyticDialogModel(
                analyticDialogType = AnalyticDialogType.UpdateDialog,
                dialogName = popupName.value,
                additionalParam = updateType.value,
                areaId = DIALOG_NUMBER,
                additionalLogInfo = extras,
            )

        // Each call logs one view, and nothing here suppresses repeated views of the same popup.
        analyticsManager.logPopupView(model)
    }

    fun trackButtonClick(popupName: UpdatePopupName, buttonName: UpdatePopupButton, updateType: UpdateType) {
        val model =
            AnalyticDialogModel(
                analyticDialogType = AnalyticDialogType.UpdateDialog,
                dialogName = popupName.value,
                additionalParam = updateType.value,
                areaId = DIALOG_NUMBER,
            )

        // The button name travels as a separate argument, not inside the model.
        analyticsManager.logPopupOpen(model, buttonName.value)
    }

    private companion object {
        /**
         * Both events share this value, so every update-dialog report carries the same areaId.
         */
        private const val DIALOG_NUMBER = "M_LANDING_PAGE"
    }
}
