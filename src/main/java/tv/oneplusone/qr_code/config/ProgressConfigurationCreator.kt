/*
 * Parcel creator that hands back the shared progress-configuration object rather than building a
 * new one.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

class ProgressConfigurationCreator : Parcelable.Creator<BaseQrCodeProgressConfigurationUi.ProgressConfiguration> {
    override fun createFromParcel(parcel: Parcel): BaseQrCodeProgressConfigurationUi.ProgressConfiguration {
        // Consumes one int to advance the parcel position; its value is unused.
        parcel.readInt()
        return BaseQrCodeProgressConfigurationUi.ProgressConfiguration
    }

    override fun newArray(size: Int): Array<BaseQrCodeProgressConfigurationUi.ProgressConfiguration?> {
        return arrayOfNulls(size)
    }
}
