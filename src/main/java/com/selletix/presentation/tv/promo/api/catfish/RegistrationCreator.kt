/*
 * Rebuilds a Registration preview from a Parcel holding only catfish banner data, with no promo
 * area banner, and creates null-filled arrays of that type.
 */
package com.selletix.presentation.tv.promo.api.catfish

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class RegistrationCreator : Parcelable.Creator<CatfishPreview.Registration> {
    /**
     * Performs a single read for the banner data, which comes back as null if null was stored.
     */
    override fun createFromParcel(parcel: Parcel): CatfishPreview.Registration {
        return CatfishPreview.Registration(
            parcel.readParcelable<CatfishBannerData>(CatfishPreview.Registration::class.java.classLoader),
        )
    }

    /**
     * Returns an array of the given size with all slots null.
     */
    override fun newArray(size: Int): Array<CatfishPreview.Registration?> {
        return arrayOfNulls(size)
    }
}
