/*
 * Rebuilds a TitleSubtitleDescription from a Parcel, reading title, subtitle and description in
 * the order writeToParcel writes them.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

class TitleSubtitleDescriptionCreator : Parcelable.Creator<BaseQrCodeTextConfigurationUi.TitleSubtitleDescription> {
    /**
     * If any of the three strings reads back as null, its !! throws NullPointerException, and no
     * object is built.
     */
    override fun createFromParcel(parcel: Parcel): BaseQrCodeTextConfigurationUi.TitleSubtitleDescription =
        BaseQrCodeTextConfigurationUi.TitleSubtitleDescription(
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            description = parcel.readString()!!,
        )

    override fun newArray(size: Int): Array<BaseQrCodeTextConfigurationUi.TitleSubtitleDescription?> {
        return arrayOfNulls(size)
    }
}
