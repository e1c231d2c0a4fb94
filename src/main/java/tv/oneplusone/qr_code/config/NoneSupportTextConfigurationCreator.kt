/*
 * Parcel creator that restores the no-support-text configuration by returning its shared object,
 * never a new instance.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

class NoneSupportTextConfigurationCreator : Parcelable.Creator<BaseQrCodeSupportTextConfigurationUi.NoneSupportTextConfiguration> {
    override fun createFromParcel(parcel: Parcel): BaseQrCodeSupportTextConfigurationUi.NoneSupportTextConfiguration {
        // Consumes one int to advance the parcel position; its value is discarded.
        parcel.readInt()
        return BaseQrCodeSupportTextConfigurationUi.NoneSupportTextConfiguration
    }

    override fun newArray(size: Int): Array<BaseQrCodeSupportTextConfigurationUi.NoneSupportTextConfiguration?> {
        return arrayOfNulls(size)
    }
}
