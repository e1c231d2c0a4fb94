/*
 * Rebuilds the CreateProfile singleton by consuming its single written int, and allocates
 * null-filled arrays of the requested size.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

class CreateProfileCreator : Parcelable.Creator<QRCodeScreenType.CreateProfile> {
  override fun createFromParcel(source: Parcel): QRCodeScreenType.CreateProfile {
    source.readInt()
    return QRCodeScreenType.CreateProfile
  }

  override fun newArray(size: Int): Array<out QRCodeScreenType.CreateProfile?> = arrayOfNulls(size)
}
