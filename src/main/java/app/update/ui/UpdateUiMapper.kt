/*
 * Turns an update-check result into the state that the updater dialog renders. toUiState sets
 * criticality from the result type: required results are critical and optional ones are not. It
 * then hands the wrapped state to toUi, which builds a RequiredUpdateUi from an
 * UpdateRequiredState, with title, short text, full text, image and an APK link. Every other
 * result or state maps to UpdateHidden.
 */
package app.update.ui

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.updater.api.model.AppUpdaterPrimaryUiAction
import com.selletix.presentation.tv.updater.api.model.AppUpdaterUi
import updatecheck.NoResult
import app.update.NoUpdateState
import app.update.UpdateOptionalResult
import updatecheck.UpdateRequiredResult
import app.update.UpdateRequiredState
import app.update.UpdateResult
import app.update.UpdateState
import app.update.AppUpdateState as UpdaterUiState
import updater.UpdateHidden

object UpdateUiMapper {

    @JvmStatic
    fun toUiState(result: UpdateResult): UpdaterUiState {
        // For example, an UpdateOptionalResult whose updaterStatus is an UpdateRequiredState gives
        // the recommended strings, the happy image and isCritical false.
        return when (result) {
            is UpdateRequiredResult -> toUi(
                state = result.state,
                isCritical = true,
            )

            is UpdateOptionalResult -> toUi(
                state = result.updaterStatus,
                isCritical = false,
            )

            else -> UpdateHidden
        }
    }

    @JvmStatic
    fun toUi(state: UpdateState, isCritical: Boolean): UpdaterUiState {
        // Only UpdateRequiredState supplies the updateUrl that the link action needs, so any other
        // state hides the dialog.
        return when (state) {
            is UpdateRequiredState -> {
                val criticalTitleRes = R.string.update_critical_title
                val criticalTextRes = R.string.update_critical_text_short
                val recommendedTitleRes = R.string.update_recommended_title
                val recommendedTextRes = R.string.update_recommended_text_short

                // One branch passes null as the third value, so fullRes is inferred as a nullable
                // resource id.
                val (titleRes, textShortRes, fullRes) = when {
                    isCritical -> Triple(
                        criticalTitleRes,
                        criticalTextRes,
                        R.string.update_critical_text_full
                    )
                    isCritical -> Triple(
                        criticalTitleRes,
                        criticalTextRes,
                        null
                    )
                    else -> Triple(
                        recommendedTitleRes,
                        recommendedTextRes,
                        R.string.update_recommended_text_full
                    )
                }

                AppUpdaterUi.RequiredUpdateUi(
                    titleRes,
                    textShortRes,
                    fullRes,
                    if (isCritical) {
                        R.drawable.ic_sad_dialog_image
                    } else {
                        R.drawable.ic_happy_dialog_image
                    },
                    AppUpdaterPrimaryUiAction.LinkAction.ApkLinkAction(state.updateUrl),
                    isCritical,
                )
            }

            else -> UpdateHidden
        }
    }
}
