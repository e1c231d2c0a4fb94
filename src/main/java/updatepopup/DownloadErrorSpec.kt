package updatepopup

import com.kyivstar.tv.nonmarket.R

/**
 * Popup shown when the update could not be downloaded.
 */
data object DownloadErrorSpec : PopupSpec {
    override val titleRes: Int = R.string.update_download_error_title

    override val textRes: Int = R.string.update_download_error_text

    override val buttonRes: Int = R.string.try_again
}
