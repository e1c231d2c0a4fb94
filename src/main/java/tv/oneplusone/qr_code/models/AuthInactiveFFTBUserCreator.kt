/*
 * Rebuilds the AuthInactiveFFTBUser singleton by reading and discarding the one int it wrote, and
 * allocates null-filled arrays of the requested size.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

class AuthInactiveFFTBUserCreator : Parcelable.Creator<QRCodeScreenType.AuthInactiveFFTBUser> {
  override fun createFromParcel(source: Parcel): QRCodeScreenType.AuthInactiveFFTBUser {
    source.readInt()
    return QRCodeScreenType.AuthInactiveFFTBUser
  }

  override fun newArray(size: Int): Array<out QRCodeScreenType.AuthInactiveFFTBUser?> = arrayOfNulls(size)
}
