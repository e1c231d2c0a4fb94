/*
 * Restores a Plus promo preview from a Parcel by reading a promo area banner and then catfish
 * banner data, and creates null-filled arrays of that type.
 */
package com.selletix.presentation.tv.promo.api.catfish

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class PlusCreator : Parcelable.Creator<CatfishPreview.Promo.Plus> {
    /**
     * The promo area banner must precede the banner data in the parcel, since each read consumes
     * the next stored object.
     */
    override fun createFromParcel(parcel: Parcel): CatfishPreview.Promo.Plus {
        return CatfishPreview.Promo.Plus(
            parcel.readParcelable<PromoAreaBanner>(CatfishPreview.Promo.Plus::class.java.classLoader),
            parcel.readParcelable<CatfishBannerData>(CatfishPreview.Promo.Plus::class.java.classLoader),
        )
    }

    /**
     * Returns a null-filled array of the requested size.
     */
    override fun newArray(size: Int): Array<CatfishPreview.Promo.Plus?> {
        return arrayOfNulls(size)
    }
}
