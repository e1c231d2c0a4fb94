/*
 * Three text layouts for a QR code screen, each a data class of two or three strings that can
 * travel through an Android Parcel. Each class writes its strings in declaration order, and its
 * creator class reads them back in that same order, so any field change must be made on both sides
 * together.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

sealed interface BaseQrCodeTextConfigurationUi : Parcelable {
    data class TitleSubtitle(
        val title: String,
        val subtitle: String,
    ) : BaseQrCodeTextConfigurationUi {
        override fun describeContents(): Int = 0

        /**
         * Order matters here: TitleSubtitleCreator reads the title first and the subtitle second.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(subtitle)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TitleSubtitle> = TitleSubtitleCreator()
        }
    }

    data class TitleDescription(
        val title: String,
        val description: String,
    ) : BaseQrCodeTextConfigurationUi {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(description)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TitleDescription> = TitleDescriptionCreator()
        }
    }

    data class TitleSubtitleDescription(
        val title: String,
        val subtitle: String,
        val description: String,
    ) : BaseQrCodeTextConfigurationUi {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(subtitle)
            dest.writeString(description)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TitleSubtitleDescription> = TitleSubtitleDescriptionCreator()
        }
    }
}
