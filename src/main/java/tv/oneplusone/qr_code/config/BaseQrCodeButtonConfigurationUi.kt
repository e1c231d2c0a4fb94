/*
 * Describes which buttons a QR code screen shows: none, a primary button, or a primary and a
 * secondary button. Every case can travel in a Parcel. The button-free case is a singleton whose
 * parceling Parcelize generates. The two cases with text write their strings by hand, expose a
 * CREATOR from a separate creator class, and compare by their texts. A creator must read the
 * strings back in the same order writeToParcel wrote them.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BaseQrCodeButtonConfigurationUi : Parcelable {
    @Parcelize
    data object NoButtonsConfiguration : BaseQrCodeButtonConfigurationUi
    /**
     * Holds one label; parceled as a single string.
     */
    class PrimaryButton(val primaryButtonText: String) : BaseQrCodeButtonConfigurationUi {

        companion object {
            /**
             * JvmField turns CREATOR into a static Java field, which is where Android's Parcelable
             * machinery looks for the creator.
             */
            @JvmField
            val CREATOR = PrimaryButtonCreator()

        }

        /**
         * Equality depends only on the text, so two PrimaryButton instances with the same label
         * are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrimaryButton) return false

            if (primaryButtonText != other.primaryButtonText) return false

            return true
        }

        override fun hashCode(): Int {
            return primaryButtonText.hashCode()
        }

        override fun toString(): String {
            return "PrimaryButton(primaryButtonText=$primaryButtonText)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the text is written, so the matching creator must read exactly one string.
            parcel.writeString(primaryButtonText)
        }
    }

    /**
     * Carries the primary and secondary labels. Its parcel layout is the primary string followed
     * by the secondary string.
     */
    class PrimaryAndSecondaryButtons(
        val primaryButtonText: String,
        val secondaryButtonText: String
    ) : BaseQrCodeButtonConfigurationUi {

        companion object {
            @JvmField
            val CREATOR = PrimaryAndSecondaryButtonsCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrimaryAndSecondaryButtons) return false

            if (primaryButtonText != other.primaryButtonText) return false
            if (secondaryButtonText != other.secondaryButtonText) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines both texts with the usual 31 multiplier. For texts "a" and "b" the result
            // is 31*97 + 98 = 3105, because "a".hashCode() is 97 and "b".hashCode() is 98.
            var result = primaryButtonText.hashCode()
            result = 31 * result + secondaryButtonText.hashCode()
            return result
        }

        override fun toString(): String {
            return "PrimaryAndSecondaryButtons(primaryButtonText=$primaryButtonText, secondaryButtonText=$secondaryButtonText)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order matters: a creator that read the secondary text first would swap the two
            // labels.
            parcel.writeString(primaryButtonText)
            parcel.writeString(secondaryButtonText)
        }
    }
}
