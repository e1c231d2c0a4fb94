/*
 * Says whether the screen shows a progress indicator. Both cases are Parcelize singletons that
 * carry no data.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BaseQrCodeProgressConfigurationUi : Parcelable {
    @Parcelize
    data object ProgressConfiguration : BaseQrCodeProgressConfigurationUi

    @Parcelize
    data object NoProgressConfiguration : BaseQrCodeProgressConfigurationUi
}
