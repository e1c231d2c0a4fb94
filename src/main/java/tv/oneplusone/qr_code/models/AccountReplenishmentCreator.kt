/*
 * Rebuilds the AccountReplenishment singleton from a parcel by consuming the one int it wrote, and
 * allocates null-filled arrays of the requested size.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

class AccountReplenishmentCreator : Parcelable.Creator<QRCodeScreenType.AccountReplenishment> {
  override fun createFromParcel(source: Parcel): QRCodeScreenType.AccountReplenishment {
    source.readInt()
    return QRCodeScreenType.AccountReplenishment
  }

  override fun newArray(size: Int): Array<out QRCodeScreenType.AccountReplenishment?> = arrayOfNulls(size)
}
