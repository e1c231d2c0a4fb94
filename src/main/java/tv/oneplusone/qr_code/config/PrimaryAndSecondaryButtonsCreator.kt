/*
 * Rebuilds a two-button configuration from a Parcel by reading the primary text and then the
 * secondary text, in that order.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

class PrimaryAndSecondaryButtonsCreator : Parcelable.Creator<BaseQrCodeButtonConfigurationUi.PrimaryAndSecondaryButtons> {
    /**
     * A null string becomes "", so a missing label gives an empty button text rather than an
     * exception.
     */
    override fun createFromParcel(parcel: Parcel): BaseQrCodeButtonConfigurationUi.PrimaryAndSecondaryButtons =
        BaseQrCodeButtonConfigurationUi.PrimaryAndSecondaryButtons(
            primaryButtonText = parcel.readString() ?: "",
            secondaryButtonText = parcel.readString() ?: "",
        )

    override fun newArray(size: Int): Array<BaseQrCodeButtonConfigurationUi.PrimaryAndSecondaryButtons?> {
        return arrayOfNulls(size)
    }
}
