/*
 * Rebuilds a PlusWarning promo preview from a Parcel out of a promo area banner followed by
 * catfish banner data, and creates null-filled arrays of that type.
 */
package com.selletix.presentation.tv.promo.api.catfish

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class PlusWarningCreator : Parcelable.Creator<CatfishPreview.Promo.PlusWarning> {
    /**
     * Reads the banner first and the data second, so the parcel contents must follow that order;
     * classes are resolved with the PlusWarning class loader.
     */
    override fun createFromParcel(parcel: Parcel): CatfishPreview.Promo.PlusWarning {
        return CatfishPreview.Promo.PlusWarning(
            parcel.readParcelable<PromoAreaBanner>(CatfishPreview.Promo.PlusWarning::class.java.classLoader),
            parcel.readParcelable<CatfishBannerData>(CatfishPreview.Promo.PlusWarning::class.java.classLoader),
        )
    }

    /**
     * Every element of the returned array is null until filled.
     */
    override fun newArray(size: Int): Array<CatfishPreview.Promo.PlusWarning?> {
        return arrayOfNulls(size)
    }
}
