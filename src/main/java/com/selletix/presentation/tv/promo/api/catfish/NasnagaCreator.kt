/*
 * Turns a Parcel back into a Nasnaga promo preview by reading a promo area banner then catfish
 * banner data, and also creates null-filled arrays of that type.
 */
package com.selletix.presentation.tv.promo.api.catfish

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class NasnagaCreator : Parcelable.Creator<CatfishPreview.Promo.Nasnaga> {
    /**
     * Reads both values in a fixed sequence, banner first and data second, resolving their classes
     * through the Nasnaga class loader.
     */
    override fun createFromParcel(parcel: Parcel): CatfishPreview.Promo.Nasnaga {
        return CatfishPreview.Promo.Nasnaga(
            parcel.readParcelable<PromoAreaBanner>(CatfishPreview.Promo.Nasnaga::class.java.classLoader),
            parcel.readParcelable<CatfishBannerData>(CatfishPreview.Promo.Nasnaga::class.java.classLoader),
        )
    }

    /**
     * Returns an array of the given length whose elements are all null.
     */
    override fun newArray(size: Int): Array<CatfishPreview.Promo.Nasnaga?> {
        return arrayOfNulls(size)
    }
}
