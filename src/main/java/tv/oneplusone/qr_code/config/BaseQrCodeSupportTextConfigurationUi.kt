/*
 * Describes the optional support line on the QR screen: either a label with highlighted text or
 * nothing. The text case writes its two strings by hand and publishes a CREATOR from
 * SupportTextConfigurationCreator, while the empty case is a Parcelize singleton.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BaseQrCodeSupportTextConfigurationUi : Parcelable {
    /**
     * Holds a label and the text shown highlighted next to it.
     */
    class SupportTextConfiguration(
        val label: String,
        val highlightedText: String
    ) : BaseQrCodeSupportTextConfigurationUi {

        companion object {
            @JvmField
            val CREATOR = SupportTextConfigurationCreator()

        }

        /**
         * Both strings must match for equality; a different highlighted text alone makes instances
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SupportTextConfiguration) return false

            if (label != other.label) return false
            if (highlightedText != other.highlightedText) return false

            return true
        }

        override fun hashCode(): Int {
            var result = label.hashCode()
            result = 31 * result + highlightedText.hashCode()
            return result
        }

        override fun toString(): String {
            return "SupportTextConfiguration(label=$label, highlightedText=$highlightedText)"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Label first, then highlighted text; the creator must read them in this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(highlightedText)
        }
    }

    @Parcelize
    data object NoneSupportTextConfiguration : BaseQrCodeSupportTextConfigurationUi
}
