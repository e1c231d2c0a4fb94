/*
 * Defines the account and playback error cases of PlayActionEvent as a sealed hierarchy, so a
 * `when` over AccountErrorPlayActionEvent must handle every subtype. Each subtype writes its
 * fields into a Parcel in a fixed order and exposes a static CREATOR, built by a separate creator
 * class, that rebuilds the event. The write order is the contract: the matching creator must read
 * the same types in the same sequence, or later fields come back shifted or wrong. The field-less
 * objects still write one int, so their parcel is never empty.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.ThankYouPage

sealed class AccountErrorPlayActionEvent : PlayActionEvent() {
    object NavigateToLogin : AccountErrorPlayActionEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigateToLogin> = NavigateToLoginCreator()

        override fun describeContents() = 0
        /**
         * The written 1 is only a placeholder, because the object holds no state to restore.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    data class AccountBlockedEvent(
        val assetId: String,
        val balance: String?
    ) : AccountErrorPlayActionEvent() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AccountBlockedEvent> = AccountBlockedEventCreator()
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(assetId)
            // balance may be null; Parcel.writeString records null distinctly, so a null balance
            // reads back as null.
            dest.writeString(balance)
        }
    }

    data class NoSubscriptionsAvailableEvent(val assetId: String) : AccountErrorPlayActionEvent() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(assetId)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NoSubscriptionsAvailableEvent> = NoSubscriptionsAvailableEventCreator()
        }
    }

    data class NotEnoughMoneyEvent(val assetId: String, val balance: String) : AccountErrorPlayActionEvent() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(assetId)
            // Written in the same assetId then balance order as AccountBlockedEvent, but here
            // balance is never null.
            dest.writeString(balance)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotEnoughMoneyEvent> = NotEnoughMoneyEventCreator()
        }
    }

    data object NavigateToSubscriptionCallbackMeDialog : AccountErrorPlayActionEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigateToSubscriptionCallbackMeDialog> =
            NavigateToSubscriptionCallbackMeDialogCreator()

        override fun describeContents() = 0
        /**
         * Same placeholder int as NavigateToLogin; the reader has nothing to rebuild but the
         * single instance.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    }

    data object OpenPaymentDialog : AccountErrorPlayActionEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenPaymentDialog> = OpenPaymentDialogCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    data class HowToSubscribeEvent(val assetId: String, val assetType: Asset.AssetType) :
        AccountErrorPlayActionEvent() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(assetId)
            // The enum goes into the parcel by constant name, so renaming an Asset.AssetType
            // constant breaks reading parcels written under the old name.
            parcel.writeString(assetType.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HowToSubscribeEvent> = HowToSubscribeEventCreator()
        }
    }

    data class SuggestionEvent(
        val assetId: String,
        val assetName: String,
        val isPromo: Boolean
    ) : AccountErrorPlayActionEvent() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(assetId)
            parcel.writeString(assetName)
            // The Boolean is encoded as 1 for true and 0 for false; the reader must map the int
            // back the same way.
            parcel.writeInt(if (isPromo) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuggestionEvent> = SuggestionEventCreator()
        }
    }

    data class OpenPromoPopup(
        val product: AvailableOrderUi
    ) : AccountErrorPlayActionEvent() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable stores the product's class name before its contents, so reading it
            // back needs a class loader that can see AvailableOrderUi; flags are passed through
            // unchanged.
            parcel.writeParcelable(product, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<OpenPromoPopup> = OpenPromoPopupCreator()
        }
    }

    data class FamilyPackageNotPaid(
        val availableOrder: AvailableOrder
    ) : AccountErrorPlayActionEvent() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nested the same way as OpenPromoPopup, with the class name written first.
            parcel.writeParcelable(availableOrder, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<FamilyPackageNotPaid> = FamilyPackageNotPaidCreator()
        }
    }

    data class CannotPlayManifest(
        val errorCode: Int
    ) : AccountErrorPlayActionEvent() {

        override fun describeContents(): Int = 0

        /**
         * errorCode is the whole payload, written as one int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(errorCode)

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<CannotPlayManifest> = CannotPlayManifestCreator()
        }
    }

    /**
     * This is a plain class rather than a data class, so two instances with equal fields are not
     * equal and there is no copy.
     */
    class PackageExpired(
        val packageName: String,
        val balance: String,
        val productId: String
    ) : AccountErrorPlayActionEvent() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(packageName)
            parcel.writeString(balance)
            // Three strings are written in packageName, balance, productId order.
            parcel.writeString(productId)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PackageExpired> = PackageExpiredCreator()
        }
    }

    data class ShowExpiredSuperPower(
        val orderId: String,
        val thankYouPage: ThankYouPage?
    ) : AccountErrorPlayActionEvent() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderId)
            // thankYouPage is nullable; writeParcelable writes a null marker in that case, so the
            // reader gets null back.
            parcel.writeParcelable(thankYouPage, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ShowExpiredSuperPower> = ShowExpiredSuperPowerCreator()
        }
    }
}
