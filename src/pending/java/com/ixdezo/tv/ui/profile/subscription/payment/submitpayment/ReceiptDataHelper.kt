/*
 * Packs the data behind a payment receipt (asset, order, card, tariff and extra text) into a
 * Parcelable. The card travels as a nested Parcelable wrapper. creditCardDetails is derived from
 * that wrapper at construction and is never written. The CREATOR objects rebuild instances, and
 * they must read fields in exactly the order writeToParcel writes them.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.submitpayment

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Tariff
import com.ixdezo.android.payment.domain.model.CreditCard.CardType
import creditcard.CreditCardInfo

class ReceiptDataHelper(
    val assetData: AssetData?,
    val availableOrder: AvailableOrder?,
    val creditCard: CreditCardWrapper?,
    val tariff: Tariff?,
    val additionalInfo: String?
) : Parcelable {
    /**
     * Copies the wrapper's six fields into a CreditCardInfo, or stays null when there is no card.
     */
    val creditCardDetails: CreditCardInfo? =
        creditCard?.let { CreditCardInfo(it.uuid, it.paymentSystem, it.cardType, it.maskNumberCard, it.displayName, it.isPrimary) }

    @Override
    public override fun describeContents(): Int = 0

    @Override
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(assetData, flags)
        parcel.writeParcelable(availableOrder, flags)
        // The wrapper is written inline rather than through writeParcelable. A card writes 1
        // followed by its six fields, and no card writes a single 0, so the reader must check that
        // flag before reading card fields.
        val it = creditCard
        if (it == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(tariff, flags)
        parcel.writeString(additionalInfo)
    }

    class CreditCardWrapper(
        val uuid: String,
        val paymentSystem: String,
        val cardType: CardType,
        val maskNumberCard: String,
        val displayName: String?,
        val isPrimary: Boolean
    ) : Parcelable {
        @Override
        public override fun describeContents(): Int = 0

        @Override
        public override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uuid)
            parcel.writeString(paymentSystem)
            // The enum goes in as its constant name, and isPrimary below goes in as 1 or 0.
            // Readers must convert both back from those forms.
            parcel.writeString(cardType.name)
            parcel.writeString(maskNumberCard)
            parcel.writeString(displayName)
            parcel.writeInt(if (isPrimary) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreditCardWrapper> = CreditCardWrapperCreator()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptDataHelper> = ReceiptDataHelperCreator()
    }
}
