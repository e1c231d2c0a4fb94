/*
 * Rebuilds a ReceiptDataHelper.CreditCardWrapper from a Parcel by reading six values in a fixed
 * order: four required strings, one optional string and an int flag. The reads must follow the
 * order in which the values were written.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.payment.domain.model.CreditCard

class CreditCardWrapperCreator : Parcelable.Creator<ReceiptDataHelper.CreditCardWrapper> {

    override fun createFromParcel(source: Parcel): ReceiptDataHelper.CreditCardWrapper {
        // The third string is turned into a CardType by name, so an unknown name throws. Each of
        // the first four strings throws through !! if null, and any nonzero final int means true.
        return ReceiptDataHelper.CreditCardWrapper(
            source.readString()!!,
            source.readString()!!,
            CreditCard.CardType.valueOf(source.readString()!!),
            source.readString()!!,
            source.readString(),
            source.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<ReceiptDataHelper.CreditCardWrapper?> {
        return arrayOfNulls(size)
    }

}
