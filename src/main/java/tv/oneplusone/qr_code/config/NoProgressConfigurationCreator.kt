/*
 * Parcel creator that hands back the shared no-progress object instead of constructing a new one.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

class NoProgressConfigurationCreator : Parcelable.Creator<BaseQrCodeProgressConfigurationUi.NoProgressConfiguration> {
    override fun createFromParcel(parcel: Parcel): BaseQrCodeProgressConfigurationUi.NoProgressConfiguration {
        // Consumes one int to advance the parcel position; its value is unused.
        parcel.readInt()
        return BaseQrCodeProgressConfigurationUi.NoProgressConfiguration
    }

    override fun newArray(size: Int): Array<BaseQrCodeProgressConfigurationUi.NoProgressConfiguration?> {
        return arrayOfNulls(size)
    }
}
