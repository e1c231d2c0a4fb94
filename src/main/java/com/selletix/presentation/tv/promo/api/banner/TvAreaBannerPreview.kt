/*
 * Wraps every area banner kind in a parcelable grid preview, so one sealed type can pass through
 * the widget grid and across a Parcel. The base class holds the parcelling and the shared getters,
 * while each subclass only narrows the banner type and supplies its own creator. Because the
 * hierarchy is sealed, a when over it can cover every kind without an else branch. Promo kinds sit
 * one level lower and share a single bannerData getter.
 */
package com.selletix.presentation.tv.promo.api.banner

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import tv.oneplusone.feature.banners.data.models.area_banners.AreaBanner
import tv.oneplusone.feature.banners.data.models.area_banners.auth_banner.AuthBanner
import tv.oneplusone.feature.banners.data.models.area_banners.blocked_banner.BlockedBanner
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

/**
 * Grid preview of an area banner: one kind per AreaBanner kind (AreaBannerPreviewFactory picks it),
 * each carrying its banner and the pluginId of the slot it came from. Each kind's creator reads the
 * banner first and the pluginId second, the order writeToParcel writes them.
 */
sealed class TvAreaBannerPreview : WidgetPreview {
    /**
     * Each subclass narrows this to its concrete banner type, which is what lets its creator
     * rebuild a typed preview.
     */
    abstract val areaBanner: AreaBanner
    abstract val pluginId: String
    /**
     * Derived from the banner on each read and never written to the Parcel, so it comes back with
     * the banner after unparcelling.
     */
    abstract val bannerData: AreaBannerData

    /** The wrapped banner; two previews show the same banner when these are equal. */
    val banner: AreaBanner get() = areaBanner

    /** The content the banner views are bound from. */
    val data: AreaBannerData get() = bannerData

    /** Identifies the banner in analytics events. */
    val bannerKey: String get() = pluginId

    /**
     * No file-descriptor flag is reported for what writeToParcel writes.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The banner must be Parcelable at runtime or this cast throws ClassCastException;
        // writeParcelable also records its class name, so the reading side needs a class loader
        // that can find that class.
        dest.writeParcelable(areaBanner as Parcelable, flags)
        dest.writeString(pluginId)
    }

    /**
     * As a data class, equals, hashCode, toString and copy use only areaBanner and pluginId; the
     * same banner under two pluginIds gives two unequal previews.
     */
    data class AuthBannerPreview(override val areaBanner: AuthBanner, override val pluginId: String) : TvAreaBannerPreview() {
        override val bannerData: AreaBannerData get() = areaBanner.bannerData

        companion object {
            /**
             * JvmField makes CREATOR a static field, which Android's Parcelable machinery looks up
             * by name on the concrete class; every kind below repeats this.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<AuthBannerPreview> = AuthBannerPreviewCreator()
        }
    }

    data class BlockedBannerPreview(override val areaBanner: BlockedBanner, override val pluginId: String) : TvAreaBannerPreview() {
        /**
         * Reaches bannerData through BlockedBanner's own property, as the auth kind does through
         * AuthBanner's.
         */
        override val bannerData: AreaBannerData get() = areaBanner.bannerData

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BlockedBannerPreview> = BlockedBannerPreviewCreator()
        }
    }

    /** Previews of banners that offer a promo order. */
    sealed class PromoBannerPreview : TvAreaBannerPreview() {
        /**
         * Narrowed again to PromoAreaBanner, so the shared getter below can read bannerData once
         * for all eleven promo kinds.
         */
        abstract override val areaBanner: PromoAreaBanner
        override val bannerData: AreaBannerData get() = areaBanner.bannerData

        /**
         * Each of the eleven promo kinds pairs one PromoAreaBanner subtype with its own creator
         * and overrides nothing beyond the constructor properties.
         */
        data class LightStartBannerPreview(override val areaBanner: PromoAreaBanner.LightStartAreaBanner, override val pluginId: String) : PromoBannerPreview() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LightStartBannerPreview> = LightStartBannerPreviewCreator()
            }
        }

        data class SuperPowerBannerPreview(override val areaBanner: PromoAreaBanner.SuperPowerAreaBanner, override val pluginId: String) : PromoBannerPreview() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SuperPowerBannerPreview> = SuperPowerBannerPreviewCreator()
            }
        }

        data class SuperPowerPlusBundleBannerPreview(override val areaBanner: PromoAreaBanner.SuperPowerPlusBundleAreaBanner, override val pluginId: String) : PromoBannerPreview() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SuperPowerPlusBundleBannerPreview> = SuperPowerPlusBundleBannerPreviewCreator()
            }
        }

        data class PlusBannerPreview(override val areaBanner: PromoAreaBanner.PlusAreaBanner, override val pluginId: String) : PromoBannerPreview() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PlusBannerPreview> = PlusBannerPreviewCreator()
            }
        }

        /**
         * Warning kinds are separate classes from their plain counterparts, so a when over
         * PromoBannerPreview tells them apart by type alone.
         */
        data class PlusWarningBannerPreview(override val areaBanner: PromoAreaBanner.PlusWarningAreaBanner, override val pluginId: String) : PromoBannerPreview() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PlusWarningBannerPreview> = PlusWarningBannerPreviewCreator()
            }
        }

        data class SuperPowerB2BBannerPreview(override val areaBanner: PromoAreaBanner.SuperPowerB2BAreaBanner, override val pluginId: String) : PromoBannerPreview() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SuperPowerB2BBannerPreview> = SuperPowerB2BBannerPreviewCreator()
            }
        }

        data class SuperPowerState2BannerPreview(override val areaBanner: PromoAreaBanner.SuperPowerState2AreaBanner, override val pluginId: String) : PromoBannerPreview() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SuperPowerState2BannerPreview> = SuperPowerState2BannerPreviewCreator()
            }
        }

        data class NasnagaBannerPreview(override val areaBanner: PromoAreaBanner.NasnagaAreaBanner, override val pluginId: String) : PromoBannerPreview() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<NasnagaBannerPreview> = NasnagaBannerPreviewCreator()
            }
        }

        data class NasnagaWarningBannerPreview(override val areaBanner: PromoAreaBanner.NasnagaWarningAreaBanner, override val pluginId: String) : PromoBannerPreview() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<NasnagaWarningBannerPreview> = NasnagaWarningBannerPreviewCreator()
            }
        }

        data class KinoUltraBannerPreview(override val areaBanner: PromoAreaBanner.KinoUltraAreaBanner, override val pluginId: String) : PromoBannerPreview() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KinoUltraBannerPreview> = KinoUltraBannerPreviewCreator()
            }
        }

        /**
         * Like every kind, copy returns this same class, so a copied preview still parcels and
         * unparcels through this class's creator.
         */
        data class KinoUltraWarningBannerPreview(override val areaBanner: PromoAreaBanner.KinoUltraWarningAreaBanner, override val pluginId: String) : PromoBannerPreview() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<KinoUltraWarningBannerPreview> = KinoUltraWarningBannerPreviewCreator()
            }
        }
    }
}
