/*
 * Describes the QR image area of the screen: a loading state, a ready state holding the bitmap, or
 * no icon. The two singleton states get their parceling from Parcelize. QrIcon writes its bitmap
 * as a nested Parcelable and exposes a CREATOR for reading it back.
 */
package tv.oneplusone.qr_code.config

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BaseQrCodeIconConfigurationUi : Parcelable {
    @Parcelize
    data object QrIconLoading : BaseQrCodeIconConfigurationUi
    /**
     * The ready state. The bitmap itself is the whole state.
     */
    class QrIcon(val qrCode: Bitmap) : BaseQrCodeIconConfigurationUi {
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = QrIconCreator()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QrIcon) return false

            // Bitmap does not override equals, so this compares bitmap identity. Two bitmaps with
            // identical pixels are still unequal.
            if (qrCode != other.qrCode) return false

            return true
        }

        override fun hashCode(): Int {
            return qrCode.hashCode()
        }

        override fun toString(): String {
            return "QrIcon(qrCode=$qrCode)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The bitmap is nested with the caller's flags, so the creator must read a Parcelable
            // Bitmap back.
            dest.writeParcelable(qrCode, flags)
        }
    }

    @Parcelize
    data object NonIcon : BaseQrCodeIconConfigurationUi
}
