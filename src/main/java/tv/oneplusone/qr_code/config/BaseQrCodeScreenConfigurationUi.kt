/*
 * Gathers the full setup of a QR code screen: text, buttons, close button, icon, progress and
 * support text. It parcels that setup by writing each part in a fixed order, which
 * BaseQrCodeScreenConfigurationUiCreator has to mirror when reading. The Boolean travels as an
 * int. withIconConfig builds a new instance that differs only in the icon, for example to move
 * from QrIconLoading to a QrIcon once the bitmap exists. Equality and hashing go through every
 * part, so they inherit each part's rules, including the bitmap identity check in QrIcon.
 */
package tv.oneplusone.qr_code.config

import android.os.Parcel
import android.os.Parcelable

class BaseQrCodeScreenConfigurationUi(
    val textConfig: BaseQrCodeTextConfigurationUi,
    val buttonConfig: BaseQrCodeButtonConfigurationUi,
    val isShowingCloseButton: Boolean,
    val iconConfig: BaseQrCodeIconConfigurationUi,
    val progressConfig: BaseQrCodeProgressConfigurationUi,
    val supportConfig: BaseQrCodeSupportTextConfigurationUi
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order: text, buttons, close flag, icon, progress, support. Reordering these lines
     * breaks reading unless the creator changes in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(textConfig, flags)
        parcel.writeParcelable(buttonConfig, flags)
        // Parcel has no plain boolean writer here, so true is written as 1 and false as 0.
        parcel.writeInt(if(isShowingCloseButton) 1 else 0)
        parcel.writeParcelable(iconConfig, flags)
        parcel.writeParcelable(progressConfig, flags)
        parcel.writeParcelable(supportConfig, flags)
    }

    companion object {
        @JvmField
        val CREATOR = BaseQrCodeScreenConfigurationUiCreator()

        /**
         * Leaves the given config untouched and returns a fresh instance that reuses the other
         * five parts.
         */
        @JvmStatic
        fun withIconConfig(
            screenConfig: BaseQrCodeScreenConfigurationUi,
            iconConfig: BaseQrCodeIconConfigurationUi
        ): BaseQrCodeScreenConfigurationUi = BaseQrCodeScreenConfigurationUi(
            textConfig = screenConfig.textConfig,
            buttonConfig = screenConfig.buttonConfig,
            isShowingCloseButton = screenConfig.isShowingCloseButton,
            iconConfig = iconConfig,
            progressConfig = screenConfig.progressConfig,
            supportConfig = screenConfig.supportConfig,
        )
    }

    /**
     * Compares every field, so configs differing only in the close flag are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseQrCodeScreenConfigurationUi) return false

        if (textConfig != other.textConfig) return false
        if (buttonConfig != other.buttonConfig) return false
        if (isShowingCloseButton != other.isShowingCloseButton) return false
        if (iconConfig != other.iconConfig) return false
        if (progressConfig != other.progressConfig) return false
        if (supportConfig != other.supportConfig) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the six parts in declaration order with multiplier 31. The Boolean contributes
        // 1231 for true and 1237 for false.
        var result = textConfig.hashCode()
        result = 31 * result + buttonConfig.hashCode()
        result = 31 * result + isShowingCloseButton.hashCode()
        result = 31 * result + iconConfig.hashCode()
        result = 31 * result + progressConfig.hashCode()
        result = 31 * result + supportConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "BaseQrCodeScreenConfigurationUi(textConfig=$textConfig, buttonConfig=$buttonConfig, isShowingCloseButton=$isShowingCloseButton, iconConfig=$iconConfig, progressConfig=$progressConfig, supportConfig=$supportConfig)"
    }


}
