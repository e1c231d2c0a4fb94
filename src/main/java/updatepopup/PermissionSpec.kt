package updatepopup

import com.kyivstar.tv.nonmarket.R

/**
 * Popup shown when the app may not install the update; the primary button opens the settings.
 */
data object PermissionSpec : PopupSpec {
    override val titleRes: Int = R.string.update_no_permission_title

    override val textRes: Int = R.string.update_no_permission_text

    override val buttonRes: Int = R.string.update_button_open_settings
}
