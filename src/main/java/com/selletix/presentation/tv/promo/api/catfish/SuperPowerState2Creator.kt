/*
 * Reconstructs a SuperPowerState2 promo preview from a Parcel by reading a promo area banner and
 * then catfish banner data, and creates null-filled arrays of that type.
 */
package com.selletix.presentation.tv.promo.api.catfish

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class SuperPowerState2Creator : Parcelable.Creator<CatfishPreview.Promo.SuperPowerState2> {
    /**
     * Reading the data before the banner would misplace both arguments, so the banner is read
     * first; each read uses this class's loader.
     */
    override fun createFromParcel(parcel: Parcel): CatfishPreview.Promo.SuperPowerState2 {
        return CatfishPreview.Promo.SuperPowerState2(
            parcel.readParcelable<PromoAreaBanner>(CatfishPreview.Promo.SuperPowerState2::class.java.classLoader),
            parcel.readParcelable<CatfishBannerData>(CatfishPreview.Promo.SuperPowerState2::class.java.classLoader),
        )
    }

    /**
     * Returns a null-filled array, for example size 2 gives two null slots.
     */
    override fun newArray(size: Int): Array<CatfishPreview.Promo.SuperPowerState2?> {
        return arrayOfNulls(size)
    }
}
