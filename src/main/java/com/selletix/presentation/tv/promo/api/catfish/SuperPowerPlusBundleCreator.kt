/*
 * Turns a Parcel back into a SuperPowerPlusBundle promo preview from a promo area banner followed
 * by catfish banner data, and produces null-filled arrays of that type.
 */
package com.selletix.presentation.tv.promo.api.catfish

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class SuperPowerPlusBundleCreator : Parcelable.Creator<CatfishPreview.Promo.SuperPowerPlusBundle> {
    /**
     * The two reads follow a fixed order, banner then data, and either one yields null when null
     * was written in its position.
     */
    override fun createFromParcel(parcel: Parcel): CatfishPreview.Promo.SuperPowerPlusBundle {
        return CatfishPreview.Promo.SuperPowerPlusBundle(
            parcel.readParcelable<PromoAreaBanner>(CatfishPreview.Promo.SuperPowerPlusBundle::class.java.classLoader),
            parcel.readParcelable<CatfishBannerData>(CatfishPreview.Promo.SuperPowerPlusBundle::class.java.classLoader),
        )
    }

    /**
     * Returns an array of the given size whose elements all start as null.
     */
    override fun newArray(size: Int): Array<CatfishPreview.Promo.SuperPowerPlusBundle?> {
        return arrayOfNulls(size)
    }
}
