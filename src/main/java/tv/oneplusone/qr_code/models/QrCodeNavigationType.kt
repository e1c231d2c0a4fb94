/*
 * Models where a QR flow navigates next: a web payment carrying WebPaymentQrData, or a
 * not-enough-money screen with an optional balance and a link. Each case is Parcelable through its
 * own creator class.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

sealed interface QrCodeNavigationType : Parcelable {

    data class WebPayment(
        val data: WebPaymentQrData,
    ) : QrCodeNavigationType {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WebPayment> = WebPaymentCreator()
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the payload's fields inline with no header, which is why WebPaymentCreator
            // passes the parcel straight to WebPaymentQrData's creator.
            data.writeToParcel(dest, flags)
        }
    }

    data class NotEnoughMoney(
        val balance: String?,
        val link: String,
    ) : QrCodeNavigationType {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotEnoughMoney> = NotEnoughMoneyCreator()
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(balance)
            dest.writeString(link)
        }
    }

}
