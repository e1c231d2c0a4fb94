/*
 * Defines the fixed set of QR code screens, each bound to a link chosen by its subtype, and makes
 * every subtype Parcelable. Each singleton pairs with its own creator class, which hands back the
 * same instance. SuperPowerErrorUnavailable126 instead carries a nullable text through its
 * creator. The link is never written to a parcel: after unparceling it comes from the subtype's
 * constructor argument.
 */
package tv.oneplusone.qr_code.models

import android.os.Parcel
import android.os.Parcelable

// Stateless types write a single marker int, which their creators read and discard.
sealed class QRCodeScreenType(val link: String) : Parcelable {

    /**
     * As a data object it gets a readable toString. Unparceling returns this same instance, so
     * identity checks still match after a round trip.
     */
    data object CreateProfile : QRCodeScreenType("https://short.example/QRbigTV2") {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateProfile> = CreateProfileCreator()

        override fun describeContents() = 0
        /**
         * The creator reads this int and ignores its value, but it must still be written;
         * otherwise every later read from the same parcel would shift by one int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    data object RecoverPassword : QRCodeScreenType("https://short.example/QRbigTV") {
        @JvmField
        val CREATOR: Parcelable.Creator<RecoverPassword> = RecoverPasswordCreator()

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    data object AuthInactiveFFTBUser : QRCodeScreenType("https://short.example/Qtv2") {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthInactiveFFTBUser> = AuthInactiveFFTBUserCreator()

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    data object AdvertisingDownloads : QRCodeScreenType("https://applinks.example/webdownload") {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertisingDownloads> = AdvertisingDownloadsCreator()

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    data object TopUpAccount : QRCodeScreenType("https://account-links.example/fg9lg") {
        @JvmField
        val CREATOR: Parcelable.Creator<TopUpAccount> = TopUpAccountCreator()

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    /**
     * Shares its link with TopUpAccount, so link alone cannot tell these two apart; compare the
     * types instead.
     */
    data object AccountReplenishment : QRCodeScreenType("https://account-links.example/fg9lg") {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountReplenishment> = AccountReplenishmentCreator()

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    data object SuperPowerB2B : QRCodeScreenType("https://operator.example/business/mobile/services/selfcare") {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperPowerB2B> = SuperPowerB2BCreator()

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    data object SuperPowerErrorUnavailable110 : QRCodeScreenType("https://account-applinks.example/8ZC8") {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperPowerErrorUnavailable110> = SuperPowerErrorUnavailable110Creator()

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    /**
     * A plain class rather than a data object, so equality is by reference: two instances with the
     * same text are not equal. Its link matches SuperPowerErrorUnavailable110's.
     */
    class SuperPowerErrorUnavailable126(
        val text: String?,
    ) : QRCodeScreenType("https://account-applinks.example/8ZC8") {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperPowerErrorUnavailable126> = SuperPowerErrorUnavailable126Creator()
        }

        override fun describeContents() = 0
        /**
         * Writes only the nullable text, with no marker int. Its creator reads back exactly one
         * string, so a field added here must be read there in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(text)
        }
    }

    data object EmptyType : QRCodeScreenType("This type: QRCodeScreenType.EmptyType") {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyType> = EmptyTypeCreator()

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

}
