/*
 * Rebuilds the SuperPowerB2B singleton by consuming its single written int, and allocates
 * null-filled arrays of the requested size.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

class SuperPowerB2BCreator : Parcelable.Creator<QRCodeScreenType.SuperPowerB2B> {
  override fun createFromParcel(source: Parcel): QRCodeScreenType.SuperPowerB2B {
    source.readInt()
    return QRCodeScreenType.SuperPowerB2B
  }
  override fun newArray(size: Int): Array<out QRCodeScreenType.SuperPowerB2B?> = arrayOfNulls(size)
}
