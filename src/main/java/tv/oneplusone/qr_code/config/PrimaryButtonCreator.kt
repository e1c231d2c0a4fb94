/*
 * Rebuilds a single-button configuration from a Parcel that holds one string for the primary
 * button text.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

class PrimaryButtonCreator : Parcelable.Creator<BaseQrCodeButtonConfigurationUi.PrimaryButton> {
    /**
     * A null read turns into an empty string instead of failing.
     */
    override fun createFromParcel(parcel: Parcel): BaseQrCodeButtonConfigurationUi.PrimaryButton =
        BaseQrCodeButtonConfigurationUi.PrimaryButton(
            primaryButtonText = parcel.readString() ?: "",
        )

    override fun newArray(size: Int): Array<BaseQrCodeButtonConfigurationUi.PrimaryButton?> {
        return arrayOfNulls(size)
    }
}
