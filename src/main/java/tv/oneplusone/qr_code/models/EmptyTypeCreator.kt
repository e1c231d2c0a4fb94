/*
 * Rebuilds the EmptyType singleton by consuming its single written int, and allocates null-filled
 * arrays of the requested size.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

class EmptyTypeCreator : Parcelable.Creator<QRCodeScreenType.EmptyType> {
  override fun createFromParcel(source: Parcel): QRCodeScreenType.EmptyType {
    source.readInt()
    return QRCodeScreenType.EmptyType
  }
  override fun newArray(size: Int): Array<out QRCodeScreenType.EmptyType?> = arrayOfNulls(size)
}
