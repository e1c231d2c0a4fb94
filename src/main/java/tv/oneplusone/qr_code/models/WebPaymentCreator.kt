/*
 * Rebuilds a WebPayment by handing the parcel directly to WebPaymentQrData's creator, because
 * WebPayment writes only its data's fields.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

class WebPaymentCreator : Parcelable.Creator<QrCodeNavigationType.WebPayment> {
  override fun createFromParcel(source: Parcel) = QrCodeNavigationType.WebPayment(WebPaymentQrData.CREATOR.createFromParcel(source))
  override fun newArray(size: Int): Array<out QrCodeNavigationType.WebPayment?> = arrayOfNulls(size)
}
