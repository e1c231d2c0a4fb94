/*
 * Rebuilds the TopUpAccount singleton by consuming its single written int, and allocates
 * null-filled arrays of the requested size.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

class TopUpAccountCreator : Parcelable.Creator<QRCodeScreenType.TopUpAccount> {
  override fun createFromParcel(source: Parcel): QRCodeScreenType.TopUpAccount {
    source.readInt()
    return QRCodeScreenType.TopUpAccount
  }

  override fun newArray(size: Int): Array<out QRCodeScreenType.TopUpAccount?> = arrayOfNulls(size)
}
