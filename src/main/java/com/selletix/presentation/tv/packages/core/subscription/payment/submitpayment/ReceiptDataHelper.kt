/*
 * Holds the optional asset, order, card, tariff and text for a completed payment and writes them
 * into an Android Parcel so they can be passed between screens. The nested card wrapper is written
 * inline after a presence flag instead of through writeParcelable. The cardDetails property turns
 * that wrapper into the payment module's CreditCard model.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment

import android.os.Parcel
import android.os.Parcelable
import app.payment2.CreditCard
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.TariffUi
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.ReceiptDataHelper.CreditCardWrapper
import com.ixdezo.android.payment.domain.model.CreditCard.CardType

class ReceiptDataHelper(
    val assetData: AssetData?,
    val availableOrder: AvailableOrderUi?,
    val creditCardWrapper: CreditCardWrapper?,
    val tariff: TariffUi?,
    val receiptText: String?
) : Parcelable {
    /**
     * This is built once, when the helper is constructed, and is null when no wrapper is given.
     * The wrapper's cardDescription goes into CreditCard's cardExpiration field.
     */
    val cardDetails = creditCardWrapper?.let {
        CreditCard(
            uuid = it.uuid,
            paymentSystem = it.paymentSystem,
            cardType = it.cardType,
            maskNumberCard = it.maskNumberCard,
            cardExpiration = it.cardDescription,
            defaultAccount = it.isDefault,
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            // Fields are written in a fixed order: asset, order, card flag plus card, tariff, then
            // text. The creator must read them back in exactly this order, or every later field is
            // misread.
            writeParcelable(assetData, flags)
            writeParcelable(availableOrder, flags)
            // 1 marks a present card wrapper, 0 an absent one
            creditCardWrapper?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeParcelable(tariff, flags)
            writeString(receiptText)
        }

    class CreditCardWrapper(
        val uuid: String,
        val paymentSystem: String,
        val cardType: CardType,
        val maskNumberCard: String,
        val cardDescription: String?,
        val isDefault: Boolean,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The fields are written in declaration order, and the wrapper's creator must read them in
         * the same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) =
            with(dest) {
                writeString(uuid)
                writeString(paymentSystem)
                // The enum is stored as its constant's name string, not its ordinal.
                writeString(cardType.name)
                writeString(maskNumberCard)
                writeString(cardDescription)
                writeInt(if (isDefault) 1 else 0)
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
