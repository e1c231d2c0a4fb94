/*
 * Rebuilds a ProductAction from one string read from the parcel. newArray returns a null-filled
 * array of that size.
 */
package com.ixdezo.tv.ui.main.big_screen

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.ProductAction

class ProductActionParcelCreator : Parcelable.Creator<ProductAction> {
    override fun createFromParcel(parcel: Parcel) = ProductAction(parcel.readString())

    override fun newArray(size: Int): Array<ProductAction?> = arrayOfNulls(size)
}
