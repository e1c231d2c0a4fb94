/*
 * Parcel creator that returns the shared NonIcon object.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

class NonIconCreator : Parcelable.Creator<BaseQrCodeIconConfigurationUi.NonIcon> {
    override fun createFromParcel(parcel: Parcel): BaseQrCodeIconConfigurationUi.NonIcon {
        // Consumes one int so the parcel position moves past it; the value is ignored.
        parcel.readInt()
        return BaseQrCodeIconConfigurationUi.NonIcon
    }

    override fun newArray(size: Int): Array<BaseQrCodeIconConfigurationUi.NonIcon?> {
        return arrayOfNulls(size)
    }
}
