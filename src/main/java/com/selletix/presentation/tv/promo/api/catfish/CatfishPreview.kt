/*
 * Models which catfish banner to show as a sealed, parcelable hierarchy. Each concrete class pairs
 * its CatfishBannerData with a fixed CatfishBannerType chosen by the class itself, so an
 * exhaustive when on the subclass and a read of catfishType always agree. Registration, Blocked
 * and Verification carry only the data. The Promo branch adds a PromoAreaBanner, and its variants
 * differ only in the type they fix.
 */
package com.selletix.presentation.tv.promo.api.catfish

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData
import tv.oneplusone.feature.banners.data.type.BannerType
import tv.oneplusone.feature.banners.data.type.CatfishBannerType

/**
 * No subclass here passes type, so it is always BannerType.CATFISH. Fields marked IgnoredOnParcel
 * are not written for this class; each subclass parcels its own primary constructor instead. For
 * example, Blocked writes only data, and BLOCKED comes back from the class itself after
 * unparcelling.
 */
@Parcelize
sealed class CatfishPreview(
    open val catfishType: CatfishBannerType,
    @IgnoredOnParcel
    open val data: CatfishBannerData,
    @IgnoredOnParcel
    val type: BannerType = BannerType.CATFISH
) : Parcelable {

    /**
     * Fixed to AUTH_CATFISH. Because data is the only constructor property, equals and hashCode
     * compare only data.
     */
    @Parcelize
    data class Registration(override val data: CatfishBannerData) :
        CatfishPreview(
            CatfishBannerType.AUTH_CATFISH,
            data,
        )

    @Parcelize
    data class Blocked(override val data: CatfishBannerData) :
        CatfishPreview(
            CatfishBannerType.BLOCKED,
            data,
        )

    @Parcelize
    data class Verification(override val data: CatfishBannerData) :
        CatfishPreview(
            CatfishBannerType.AGE_21_VERIFICATION,
            data,
        )

    /**
     * Promo carries no Parcelize itself; each subclass does. banner is nullable here, but every
     * subclass below narrows it to non-null, so code holding a plain Promo must still handle null.
     * catfishType is final, so a subclass can set it only through this constructor.
     */
    sealed class Promo(
        open val banner: PromoAreaBanner?,
        @IgnoredOnParcel
        override val data: CatfishBannerData,
        @IgnoredOnParcel
        final override val catfishType: CatfishBannerType
    ) : CatfishPreview(catfishType, data) {

        /**
         * Like every Promo subclass below, this class parcels banner and data and fixes its own
         * catfishType. A KinoUltra and a KinoUltraWarning with the same banner and data are still
         * unequal, because data class equality also requires the same class.
         */
        @Parcelize
        data class KinoUltra(
            override val banner: PromoAreaBanner,
            override val data: CatfishBannerData,
        ) :
            Promo(
                banner,
                data,
                catfishType = CatfishBannerType.KINO_ULTRA,
            ), Parcelable

        @Parcelize
        data class KinoUltraWarning(
            override val banner: PromoAreaBanner,
            override val data: CatfishBannerData,
        ) :
            Promo(
                banner,
                data,
                catfishType = CatfishBannerType.KINO_ULTRA_WARNING,
            ), Parcelable

        @Parcelize
        data class LightStart(
            override val banner: PromoAreaBanner,
            override val data: CatfishBannerData,
        ) :
            Promo(
                banner,
                data,
                catfishType = CatfishBannerType.LIGHT_START,
            ), Parcelable

        @Parcelize
        data class Nasnaga(
            override val banner: PromoAreaBanner,
            override val data: CatfishBannerData,
        ) :
            Promo(
                banner,
                data,
                catfishType = CatfishBannerType.NASNAGA,
            ), Parcelable

        @Parcelize
        data class NasnagaWarning(
            override val banner: PromoAreaBanner,
            override val data: CatfishBannerData,
        ) :
            Promo(
                banner,
                data,
                catfishType = CatfishBannerType.NASNAGA_WARNING,
            ), Parcelable

        @Parcelize
        data class Plus(
            override val banner: PromoAreaBanner,
            override val data: CatfishBannerData,
        ) :
            Promo(
                banner,
                data,
                catfishType = CatfishBannerType.PLUS,
            ), Parcelable

        @Parcelize
        data class PlusWarning(
            override val banner: PromoAreaBanner,
            override val data: CatfishBannerData,
        ) :
            Promo(
                banner,
                data,
                catfishType = CatfishBannerType.PLUS_WARNING,
            ), Parcelable

        @Parcelize
        data class SuperPower(
            override val banner: PromoAreaBanner,
            override val data: CatfishBannerData,
        ) :
            Promo(
                banner,
                data,
                catfishType = CatfishBannerType.SUPER_POWER,
            ), Parcelable

        @Parcelize
        data class SuperPowerState2(
            override val banner: PromoAreaBanner,
            override val data: CatfishBannerData,
        ) :
            Promo(
                banner,
                data,
                catfishType = CatfishBannerType.SUPER_POWER_STATE_2,
            ), Parcelable

        /**
         * This is the last promo variant. Adding another one needs a matching CatfishBannerType
         * value. It also makes every exhaustive when expression over CatfishPreview or Promo fail
         * to compile until the new class is handled.
         */
        @Parcelize
        data class SuperPowerPlusBundle(
            override val banner: PromoAreaBanner,
            override val data: CatfishBannerData,
        ) :
            Promo(
                banner,
                data,
                catfishType = CatfishBannerType.SUPER_POWER_PLUS_BUNDLE,
            ), Parcelable
    }
}
