/*
 * Rebuilds a NotEnoughMoney by reading balance and then link, the order its writeToParcel uses; a
 * null link read back throws NullPointerException at the !! assertion.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

class NotEnoughMoneyCreator : Parcelable.Creator<QrCodeNavigationType.NotEnoughMoney> {
  override fun createFromParcel(source: Parcel) = QrCodeNavigationType.NotEnoughMoney(source.readString(), source.readString()!!)
  override fun newArray(size: Int): Array<out QrCodeNavigationType.NotEnoughMoney?> = arrayOfNulls(size)
}
