package update.analytics

import app.analytics2.AnalyticsManager
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.updater.ui.analytics.UpdatePopupButton
import com.selletix.presentation.tv.updater.ui.analytics.UpdatePopupName
import com.selletix.presentation.tv.updater.ui.analytics.UpdateType

/**
 * Sends update-dialog analytics; every event is tagged with the same dialog type and fixed dialog
 * number.
 */
class UpdatePopupAnalytics(private val analyticsManager: AnalyticsManager) {

    /**
     * errorMessage is optional and only this shown-event carries it; button clicks send none.
     */
    fun trackPopupShown(name: UpdatePopupName, type: UpdateType, errorMessage: String? = null) {
        val model =
            AnalyticDialogModel(
                dialogName = AnalyticDialogType.UpdateDialog,
                scriptName = name.value,
                updateType = type.value,
                dialogNumber = DIALOG_NUMBER,
                errorMessage = errorMessage,
            )

        analyticsManager.logPopupView(model)
    }

    /**
     * The clicked button's value is passed separately to logPopupOpen rather than stored in the
     * model.
     */
    fun trackButtonClick(name: UpdatePopupName, button: UpdatePopupButton, type: UpdateType) {
        val model =
            AnalyticDialogModel(
                dialogName = AnalyticDialogType.UpdateDialog,
                scriptName = name.value,
                updateType = type.value,
                dialogNumber = DIALOG_NUMBER,
            )

        analyticsManager.logPopupOpen(model, button.value)
    }

    private companion object {
        /**
         * Shared by shown and click events so both land under the same dialog number.
         */
        private const val DIALOG_NUMBER = "M_LANDING_PAGE"
    }
}
