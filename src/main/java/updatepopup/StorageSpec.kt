package updatepopup

import com.kyivstar.tv.nonmarket.R

/**
 * Popup shown when there is not enough space for the update; the primary button opens the storage settings.
 */
data object StorageSpec : PopupSpec {
    override val titleRes: Int = R.string.update_not_enough_space_title

    override val textRes: Int = R.string.update_not_enough_space_text

    override val buttonRes: Int = R.string.update_button_storage_settings
}
