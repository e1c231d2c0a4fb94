/*
 * Rebuilds a TitleDescription from a Parcel in the same order its writeToParcel writes: title,
 * then description.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

class TitleDescriptionCreator : Parcelable.Creator<BaseQrCodeTextConfigurationUi.TitleDescription> {
    /**
     * Unlike the button creators, a null string here throws NullPointerException through !!.
     */
    override fun createFromParcel(parcel: Parcel): BaseQrCodeTextConfigurationUi.TitleDescription =
        BaseQrCodeTextConfigurationUi.TitleDescription(
            title = parcel.readString()!!,
            description = parcel.readString()!!,
        )

    override fun newArray(size: Int): Array<BaseQrCodeTextConfigurationUi.TitleDescription?> {
        return arrayOfNulls(size)
    }
}
