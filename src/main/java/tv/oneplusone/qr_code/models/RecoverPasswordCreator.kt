/*
 * Rebuilds the RecoverPassword singleton by reading and discarding the one int it wrote, and
 * allocates null-filled arrays of the requested size.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

class RecoverPasswordCreator : Parcelable.Creator<QRCodeScreenType.RecoverPassword> {
  override fun createFromParcel(source: Parcel): QRCodeScreenType.RecoverPassword {
    source.readInt()
    return QRCodeScreenType.RecoverPassword
  }

  override fun newArray(size: Int): Array<out QRCodeScreenType.RecoverPassword?> = arrayOfNulls(size)
}
