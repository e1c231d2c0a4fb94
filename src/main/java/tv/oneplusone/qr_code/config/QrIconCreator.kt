/*
 * Rebuilds a QR icon configuration by reading one Bitmap parcelable from the Parcel.
 */
package tv.oneplusone.qr_code.config

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

class QrIconCreator : Parcelable.Creator<BaseQrCodeIconConfigurationUi.QrIcon> {
    /**
     * Uses QrIcon's class loader to resolve the Bitmap; !! throws NullPointerException if the
     * parcel held null.
     */
    override fun createFromParcel(parcel: Parcel): BaseQrCodeIconConfigurationUi.QrIcon =
        BaseQrCodeIconConfigurationUi.QrIcon(
            qrCode = parcel.readParcelable<Bitmap>(BaseQrCodeIconConfigurationUi.QrIcon::class.java.classLoader)!!,
        )

    override fun newArray(size: Int): Array<BaseQrCodeIconConfigurationUi.QrIcon?> {
        return arrayOfNulls(size)
    }
}
