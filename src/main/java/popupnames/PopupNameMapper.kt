/*
 * Maps each updater popup spec to the analytics name reported for it.
 */
package popupnames

import com.selletix.presentation.tv.updater.ui.analytics.UpdatePopupName
import updatepopup.CancelSpec
import updatepopup.DownloadErrorSpec
import updatepopup.InstallSpec
import updatepopup.PermissionSpec
import updatepopup.PopupSpec
import updatepopup.StorageSpec

/**
 * The analytics name of each updater popup.
 */
object PopupNameMapper {

    /**
     * The when has no else branch, so each new spec needs its own case here.
     */
    fun nameFor(popupSpec: PopupSpec): UpdatePopupName =
        when (popupSpec) {
            CancelSpec -> UpdatePopupName.CANCELLATION
            DownloadErrorSpec -> UpdatePopupName.DOWNLOAD_ERROR
            // A failed install reports as INSTALL_ERROR.
            InstallSpec -> UpdatePopupName.INSTALL_ERROR
            PermissionSpec -> UpdatePopupName.PERMISSION
            // A storage popup reports as NOT_ENOUGH_SPACE.
            StorageSpec -> UpdatePopupName.NOT_ENOUGH_SPACE
        }
}
