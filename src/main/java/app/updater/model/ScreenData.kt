package app.updater.model

import androidx.annotation.StringRes
import com.selletix.presentation.tv.updater.api.model.AppUpdaterPrimaryUiAction

/**
 * Texts and buttons of one updater screen. A null action leaves the primary button without effect;
 * allowCancel tells whether the screen may be closed without updating.
 */
data class ScreenData(
    @StringRes val titleRes: Int,
    @StringRes val textRes: Int,
    val textExtra: String? = null,
    @StringRes val textRemoval: Int? = null,
    @StringRes val primaryButtonRes: Int? = null,
    @StringRes val secondaryButtonRes: Int? = null,
    val allowCancel: Boolean,
    val action: AppUpdaterPrimaryUiAction? = null,
)
