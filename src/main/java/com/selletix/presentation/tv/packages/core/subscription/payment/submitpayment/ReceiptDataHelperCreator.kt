/*
 * Recreates a ReceiptDataHelper from a Parcel. It reads, in this order, an optional AssetData, a
 * required AvailableOrderUi, an optional card wrapper, an optional TariffUi and a required receipt
 * string. Each parcelable is loaded with ReceiptDataHelper's class loader.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.TariffUi

class ReceiptDataHelperCreator : Parcelable.Creator<ReceiptDataHelper> {

    override fun createFromParcel(source: Parcel): ReceiptDataHelper {
        return ReceiptDataHelper(
            source.readParcelable<AssetData>(ReceiptDataHelper::class.java.classLoader),
            source.readParcelable<AvailableOrderUi>(ReceiptDataHelper::class.java.classLoader)!!,
            if (source.readInt() == 0) {
                null
            } else {
                // An int marker comes before the card. A value of 0 yields null. Any other value
                // means the card's fields follow inline in the same parcel, and the wrapper's own
                // CREATOR reads them.
                ReceiptDataHelper.CreditCardWrapper.CREATOR.createFromParcel(source)
            },
            source.readParcelable<TariffUi>(ReceiptDataHelper::class.java.classLoader),
            source.readString()!!
        )
    }

    override fun newArray(size: Int): Array<ReceiptDataHelper?> {
        return arrayOfNulls(size)
    }
}
