/*
 * Rebuilds the AdvertisingDownloads singleton from a parcel by reading and dropping its one int,
 * and allocates null-filled arrays of the requested size.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

class AdvertisingDownloadsCreator : Parcelable.Creator<QRCodeScreenType.AdvertisingDownloads> {
  override fun createFromParcel(source: Parcel): QRCodeScreenType.AdvertisingDownloads {
    source.readInt()
    return QRCodeScreenType.AdvertisingDownloads
  }
  override fun newArray(size: Int): Array<out QRCodeScreenType.AdvertisingDownloads?> = arrayOfNulls(size)
}
