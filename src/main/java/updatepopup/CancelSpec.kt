package updatepopup

import com.kyivstar.tv.nonmarket.R

/**
 * Popup asking whether to cancel the running update; the primary button continues the download.
 */
data object CancelSpec : PopupSpec {
    override val titleRes: Int = R.string.update_cancel_title

    override val textRes: Int = R.string.update_cancel_text

    override val buttonRes: Int = R.string.update_button_continue_download

    override val secondaryButtonRes: Int = R.string.update_button_cancel_update
}
