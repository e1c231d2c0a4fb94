/*
 * Parcel creator that hands back the shared no-buttons object rather than building a new instance.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

class NoButtonsConfigurationCreator : Parcelable.Creator<BaseQrCodeButtonConfigurationUi.NoButtonsConfiguration> {
    override fun createFromParcel(parcel: Parcel): BaseQrCodeButtonConfigurationUi.NoButtonsConfiguration {
        // Consumes one int to advance the parcel position; its value is ignored.
        parcel.readInt()
        return BaseQrCodeButtonConfigurationUi.NoButtonsConfiguration
    }

    override fun newArray(size: Int): Array<BaseQrCodeButtonConfigurationUi.NoButtonsConfiguration?> {
        return arrayOfNulls(size)
    }
}
