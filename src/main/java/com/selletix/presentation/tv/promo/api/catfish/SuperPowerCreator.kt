/*
 * Restores a SuperPower promo preview from a Parcel by reading a promo area banner then catfish
 * banner data, and supplies null-filled arrays of that type.
 */
package com.selletix.presentation.tv.promo.api.catfish

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class SuperPowerCreator : Parcelable.Creator<CatfishPreview.Promo.SuperPower> {
    /**
     * Each read takes the next stored object, so the banner has to sit before the data; both are
     * resolved through the SuperPower class loader.
     */
    override fun createFromParcel(parcel: Parcel): CatfishPreview.Promo.SuperPower {
        return CatfishPreview.Promo.SuperPower(
            parcel.readParcelable<PromoAreaBanner>(CatfishPreview.Promo.SuperPower::class.java.classLoader),
            parcel.readParcelable<CatfishBannerData>(CatfishPreview.Promo.SuperPower::class.java.classLoader),
        )
    }

    /**
     * Creates a typed array of the requested length filled with nulls.
     */
    override fun newArray(size: Int): Array<CatfishPreview.Promo.SuperPower?> {
        return arrayOfNulls(size)
    }
}
