/*
 * Rebuilds a support-text configuration from a Parcel by reading the label and then the
 * highlighted text, in that order.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

class SupportTextConfigurationCreator : Parcelable.Creator<BaseQrCodeSupportTextConfigurationUi.SupportTextConfiguration> {
    /**
     * Null strings fall back to "", so either part may come back empty.
     */
    override fun createFromParcel(parcel: Parcel): BaseQrCodeSupportTextConfigurationUi.SupportTextConfiguration =
        BaseQrCodeSupportTextConfigurationUi.SupportTextConfiguration(
            label = parcel.readString() ?: "",
            highlightedText = parcel.readString() ?: "",
        )

    override fun newArray(size: Int): Array<BaseQrCodeSupportTextConfigurationUi.SupportTextConfiguration?> {
        return arrayOfNulls(size)
    }
}
