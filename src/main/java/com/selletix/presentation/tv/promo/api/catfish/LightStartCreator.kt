/*
 * Restores a LightStart promo preview from a Parcel out of two stored objects, a promo area banner
 * and catfish banner data, and supplies null-filled arrays of that type.
 */
package com.selletix.presentation.tv.promo.api.catfish

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class LightStartCreator : Parcelable.Creator<CatfishPreview.Promo.LightStart> {
    /**
     * Order matters: the promo area banner is read before the banner data, and either read yields
     * null when null was written in its place.
     */
    override fun createFromParcel(parcel: Parcel): CatfishPreview.Promo.LightStart {
        return CatfishPreview.Promo.LightStart(
            parcel.readParcelable<PromoAreaBanner>(CatfishPreview.Promo.LightStart::class.java.classLoader),
            parcel.readParcelable<CatfishBannerData>(CatfishPreview.Promo.LightStart::class.java.classLoader),
        )
    }

    /**
     * Creates a typed array of the given size holding only nulls.
     */
    override fun newArray(size: Int): Array<CatfishPreview.Promo.LightStart?> {
        return arrayOfNulls(size)
    }
}
