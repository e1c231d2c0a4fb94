/*
 * Rebuilds a TitleSubtitle from a Parcel, reading the title and then the subtitle to match
 * writeToParcel.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

class TitleSubtitleCreator : Parcelable.Creator<BaseQrCodeTextConfigurationUi.TitleSubtitle> {
    /**
     * Each !! throws NullPointerException if a string comes back as null.
     */
    override fun createFromParcel(parcel: Parcel): BaseQrCodeTextConfigurationUi.TitleSubtitle =
        BaseQrCodeTextConfigurationUi.TitleSubtitle(
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
        )

    override fun newArray(size: Int): Array<BaseQrCodeTextConfigurationUi.TitleSubtitle?> {
        return arrayOfNulls(size)
    }
}
