/*
 * Rebuilds a KinoUltraWarning promo preview from a Parcel, reading a promo area banner followed by
 * catfish banner data, and creates null-filled arrays of that type.
 */
package com.selletix.presentation.tv.promo.api.catfish

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class KinoUltraWarningCreator : Parcelable.Creator<CatfishPreview.Promo.KinoUltraWarning> {
    /**
     * The two reads are positional, so swapping them would hand each constructor argument the
     * wrong object; both use this class's loader to resolve the stored classes.
     */
    override fun createFromParcel(parcel: Parcel): CatfishPreview.Promo.KinoUltraWarning {
        return CatfishPreview.Promo.KinoUltraWarning(
            parcel.readParcelable<PromoAreaBanner>(CatfishPreview.Promo.KinoUltraWarning::class.java.classLoader),
            parcel.readParcelable<CatfishBannerData>(CatfishPreview.Promo.KinoUltraWarning::class.java.classLoader),
        )
    }

    /**
     * Every slot of the returned array starts as null, for example size 3 gives three nulls.
     */
    override fun newArray(size: Int): Array<CatfishPreview.Promo.KinoUltraWarning?> {
        return arrayOfNulls(size)
    }
}
