/*
 * Rebuilds the SuperPowerErrorUnavailable110 singleton from a parcel by reading and discarding the
 * one int it wrote, and allocates null-filled arrays of the requested size.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

class SuperPowerErrorUnavailable110Creator : Parcelable.Creator<QRCodeScreenType.SuperPowerErrorUnavailable110> {
  override fun createFromParcel(source: Parcel): QRCodeScreenType.SuperPowerErrorUnavailable110 {
    source.readInt()
    return QRCodeScreenType.SuperPowerErrorUnavailable110
  }

  override fun newArray(size: Int): Array<out QRCodeScreenType.SuperPowerErrorUnavailable110?> = arrayOfNulls(size)
}
