/*
 * Rebuilds a BaseQrCodeScreenConfigurationUi from a Parcel by reading its five nested
 * configurations and the close-button flag in a fixed order.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

/** Reads a QR-code screen configuration in the order BaseQrCodeScreenConfigurationUi writes it. */
class BaseQrCodeScreenConfigurationUiCreator : Parcelable.Creator<BaseQrCodeScreenConfigurationUi> {
    override fun createFromParcel(parcel: Parcel): BaseQrCodeScreenConfigurationUi {
        // Nested parcelables are read with this class's loader so their classes resolve; each read
        // is asserted non-null, so a parcel holding null throws.
        val loader = BaseQrCodeScreenConfigurationUi::class.java.classLoader
        // The order is text, buttons, close flag as an int where any nonzero value means true,
        // icon, progress, support; it must match the writer exactly, or every later field
        // misreads.
        return BaseQrCodeScreenConfigurationUi(
            textConfig = parcel.readParcelable<BaseQrCodeTextConfigurationUi>(loader)!!,
            buttonConfig = parcel.readParcelable<BaseQrCodeButtonConfigurationUi>(loader)!!,
            isShowingCloseButton = parcel.readInt() != 0,
            iconConfig = parcel.readParcelable<BaseQrCodeIconConfigurationUi>(loader)!!,
            progressConfig = parcel.readParcelable<BaseQrCodeProgressConfigurationUi>(loader)!!,
            supportConfig = parcel.readParcelable<BaseQrCodeSupportTextConfigurationUi>(loader)!!,
        )
    }

    override fun newArray(size: Int): Array<BaseQrCodeScreenConfigurationUi?> = arrayOfNulls(size)
}
