/*
 * Rebuilds a SuperPowerErrorUnavailable126 from the single nullable string its writeToParcel
 * writes, with no marker int; a null text comes back as null.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

class SuperPowerErrorUnavailable126Creator : Parcelable.Creator<QRCodeScreenType.SuperPowerErrorUnavailable126> {
  override fun createFromParcel(source: Parcel) = QRCodeScreenType.SuperPowerErrorUnavailable126(source.readString())
  override fun newArray(size: Int): Array<out QRCodeScreenType.SuperPowerErrorUnavailable126?> = arrayOfNulls(size)
}
