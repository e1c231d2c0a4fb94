/*
 * Rebuilds a KinoUltra promo preview from a Parcel by reading a promo area banner and then catfish
 * banner data, and creates empty arrays of that type.
 */
package com.selletix.presentation.tv.promo.api.catfish

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class KinoUltraCreator : Parcelable.Creator<CatfishPreview.Promo.KinoUltra> {
    /**
     * Reads the promo area banner first and the banner data second, so the parcel must hold them
     * in that order, and classes are resolved through the KinoUltra class loader.
     */
    override fun createFromParcel(parcel: Parcel): CatfishPreview.Promo.KinoUltra {
        return CatfishPreview.Promo.KinoUltra(
            parcel.readParcelable<PromoAreaBanner>(CatfishPreview.Promo.KinoUltra::class.java.classLoader),
            parcel.readParcelable<CatfishBannerData>(CatfishPreview.Promo.KinoUltra::class.java.classLoader),
        )
    }

    /**
     * Returns an array of the requested size in which every slot is null.
     */
    override fun newArray(size: Int): Array<CatfishPreview.Promo.KinoUltra?> {
        return arrayOfNulls(size)
    }
}
