package updatepopup

import com.kyivstar.tv.nonmarket.R

/**
 * Popup shown when the update could not be installed; it can also be left by exiting.
 */
data object InstallSpec : PopupSpec {
    override val titleRes: Int = R.string.update_install_error_title

    override val textRes: Int = R.string.update_install_error_text

    override val buttonRes: Int = R.string.try_again

    override val secondaryButtonRes: Int = R.string.update_button_exit
}
