/*
 * Rebuilds a Verification preview from a Parcel that carries only catfish banner data, with no
 * promo area banner, and creates null-filled arrays of that type.
 */
package com.selletix.presentation.tv.promo.api.catfish

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData

class VerificationCreator : Parcelable.Creator<CatfishPreview.Verification> {
    /**
     * Makes one read for the banner data, resolved through the Verification class loader and null
     * when null was stored.
     */
    override fun createFromParcel(parcel: Parcel): CatfishPreview.Verification {
        return CatfishPreview.Verification(
            parcel.readParcelable<CatfishBannerData>(CatfishPreview.Verification::class.java.classLoader),
        )
    }

    /**
     * Returns an array of the requested length with every slot null.
     */
    override fun newArray(size: Int): Array<CatfishPreview.Verification?> {
        return arrayOfNulls(size)
    }
}
