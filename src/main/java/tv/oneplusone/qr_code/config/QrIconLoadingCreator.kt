/*
 * Parcel creator that returns the shared QrIconLoading object.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

class QrIconLoadingCreator : Parcelable.Creator<BaseQrCodeIconConfigurationUi.QrIconLoading> {
    override fun createFromParcel(parcel: Parcel): BaseQrCodeIconConfigurationUi.QrIconLoading {
        // Consumes one int so later reads start after it; the value is ignored.
        parcel.readInt()
        return BaseQrCodeIconConfigurationUi.QrIconLoading
    }

    override fun newArray(size: Int): Array<BaseQrCodeIconConfigurationUi.QrIconLoading?> {
        return arrayOfNulls(size)
    }
}
