/*
 * Carries the product, promotion, campaign and payment method details for a web payment. It is
 * written to a parcel as five strings in declaration order, and the two ids may be null.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

data class WebPaymentQrData(
    val productId: String,
    val promotionId: String?,
    val campaignId: String?,
    val paymentMethodName: String,
    val paymentMethodSystem: String,
) : Parcelable {
    companion object {
        /**
         * The cast is unchecked, so the compiler cannot confirm what ParcelCreator yields.
         * Whatever it reads must follow writeToParcel's order.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<WebPaymentQrData> = ParcelCreator(27) as Parcelable.Creator<WebPaymentQrData>
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(promotionId)
        dest.writeString(campaignId)
        dest.writeString(paymentMethodName)
        dest.writeString(paymentMethodSystem)
    }
}
