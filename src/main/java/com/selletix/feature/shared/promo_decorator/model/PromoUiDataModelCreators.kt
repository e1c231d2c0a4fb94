/*
 * Rebuilds the three promo UI models from a Parcel, with one Parcelable.Creator per model. Each
 * creator reads the fields strictly in the order its model writes them. Enum fields travel as
 * constant names and come back through valueOf. closable goes through readNullableBoolean, which
 * reads an int presence marker before the value. A change to a model's field order or types must
 * be made on both the write and read sides, or every later field is read shifted.
 */
package com.selletix.feature.shared.promo_decorator.model

import android.os.Parcel
import android.os.Parcelable
import com.selletix.feature.shared.promo_decorator.model.type.ProductType
import com.selletix.presentation.sharing.promo.api.model.PromoPopupType

// A nullable Boolean is written as 0 for null, else 1 followed by 1 or 0.
private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() == 0) null else readInt() != 0

/**
 * Reads a popup model in the order PopupPromoUiDataModel.writeToParcel writes it.
 */
class PopupPromoUiDataModelCreator : Parcelable.Creator<PromoUiDataModel.PopupPromoUiDataModel> {
    /**
     * productType and promoPopupType must have been written non-null: a null string fails the !!
     * with NullPointerException, and a name that is no constant makes valueOf throw
     * IllegalArgumentException. The other strings may come back null. For closable, a written null
     * is a single int 0, while true is 1 followed by 1.
     */
    override fun createFromParcel(parcel: Parcel): PromoUiDataModel.PopupPromoUiDataModel =
        PromoUiDataModel.PopupPromoUiDataModel(
            productType = ProductType.valueOf(parcel.readString()!!),
            promoPopupType = PromoPopupType.valueOf(parcel.readString()!!),
            title = parcel.readString(),
            description = parcel.readString(),
            legalText = parcel.readString(),
            mainButtonTitle = parcel.readString(),
            secondButtonTitle = parcel.readString(),
            mainButtonColor = parcel.readString(),
            mainButtonTextColor = parcel.readString(),
            secondButtonColor = parcel.readString(),
            secondButtonTextColor = parcel.readString(),
            textColor = parcel.readString(),
            closable = parcel.readNullableBoolean(),
            popupBgColor = parcel.readString(),
            popupBgImage = parcel.readString(),
            imageUrl = parcel.readString()
        )

    /**
     * Gives a typed array of nulls for the parcel framework to fill.
     */
    override fun newArray(size: Int): Array<PromoUiDataModel.PopupPromoUiDataModel?> = arrayOfNulls(size)
}

/**
 * Reads a banner model in the order BannerPromoUiDataModel.writeToParcel writes it.
 */
class BannerPromoUiDataModelCreator : Parcelable.Creator<PromoUiDataModel.BannerPromoUiDataModel> {
    /**
     * productType and closable follow the same rules as in the popup creator. Unlike the catfish
     * creator, this one reads buttonColor before textColor, so the banner and catfish write orders
     * differ at that point.
     */
    override fun createFromParcel(parcel: Parcel): PromoUiDataModel.BannerPromoUiDataModel =
        PromoUiDataModel.BannerPromoUiDataModel(
            productType = ProductType.valueOf(parcel.readString()!!),
            title = parcel.readString(),
            description = parcel.readString(),
            legalText = parcel.readString(),
            actionButtonTitle = parcel.readString(),
            secondButtonTitle = parcel.readString(),
            buttonColor = parcel.readString(),
            textColor = parcel.readString(),
            btnTextColor = parcel.readString(),
            closable = parcel.readNullableBoolean(),
            backgroundColor = parcel.readString(),
            backgroundUrl = parcel.readString(),
            mobileBackgroundUrl = parcel.readString(),
            tabletBackgroundUrl = parcel.readString(),
            backdropUrl = parcel.readString()
        )

    /**
     * Gives a typed array of nulls for the parcel framework to fill.
     */
    override fun newArray(size: Int): Array<PromoUiDataModel.BannerPromoUiDataModel?> = arrayOfNulls(size)
}

/**
 * Reads a catfish model in the order CatfishPromoUiDataModel.writeToParcel writes it.
 */
class CatfishPromoUiDataModelCreator : Parcelable.Creator<PromoUiDataModel.CatfishPromoUiDataModel> {
    /**
     * This creator reads textColor before buttonColor. Reordering it to match the banner would
     * swap the two colors unless the catfish writeToParcel changes as well.
     */
    override fun createFromParcel(parcel: Parcel): PromoUiDataModel.CatfishPromoUiDataModel =
        PromoUiDataModel.CatfishPromoUiDataModel(
            productType = ProductType.valueOf(parcel.readString()!!),
            title = parcel.readString(),
            description = parcel.readString(),
            legalText = parcel.readString(),
            actionButtonTitle = parcel.readString(),
            secondButtonTitle = parcel.readString(),
            textColor = parcel.readString(),
            buttonColor = parcel.readString(),
            btnTextColor = parcel.readString(),
            closable = parcel.readNullableBoolean(),
            backgroundColor = parcel.readString(),
            backgroundUrl = parcel.readString(),
            imageUrl = parcel.readString()
        )

    /**
     * Gives a typed array of nulls for the parcel framework to fill.
     */
    override fun newArray(size: Int): Array<PromoUiDataModel.CatfishPromoUiDataModel?> = arrayOfNulls(size)
}
