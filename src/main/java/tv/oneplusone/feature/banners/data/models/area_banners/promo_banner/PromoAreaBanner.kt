/*
 * Models promo area banners as eleven data classes under one sealed base, so the promoOrderType
 * when can check every kind. The base does all the parceling. writeToParcel writes the shared
 * fields in a fixed order. It adds the thank-you page type and the access right only for kinds
 * whose overrides give a value. Each kind's CREATOR has to read back exactly that sequence. Apart
 * from their class, the kinds differ only in which of these two optional fields they declare.
 */
package tv.oneplusone.feature.banners.data.models.area_banners.promo_banner

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.ThankYouPage
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import tv.oneplusone.feature.banners.data.models.area_banners.AreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.AreaBannerData

/**
 * Area banner that offers one promo order. Each kind travels through a parcel in the order its
 * creator reads it: product id, banner data, thank-you page, the thank-you page type (kinds that
 * have one), the order status name, the full description, and the B2B access right (kinds that
 * have one).
 */
sealed class PromoAreaBanner : AreaBanner, Parcelable {
    /**
     * Can be null, because writeString accepts null. promoOrderId turns a missing id into an empty
     * string.
     */
    abstract val productId: String?
    abstract val bannerData: AreaBannerData
    /**
     * Written with writeParcelable, which also takes null.
     */
    abstract val thankYouPage: ThankYouPage?
    abstract val status: Order.Status
    abstract val fullDesc: String?
    open val thankYouPageType: ThankYouPageType? get() = null
    /**
     * Both defaults return null, and writeToParcel skips a null value without writing any marker,
     * so a kind that does not override one writes nothing for that slot. Eight kinds override
     * thankYouPageType and two override b2bAccessRight, each with a non-null type.
     */
    open val b2bAccessRight: Int? get() = null

    /** The promo order the banner offers, known by its product id. */
    val promoOrderId: String get() = productId.orEmpty()

    /** The promo type each kind of banner is built for; a warning banner shares its order's type. */
    val promoOrderType: PromoOrderType
        get() = when (this) {
            is KinoUltraAreaBanner, is KinoUltraWarningAreaBanner -> PromoOrderType.KINO_ULTRA
            is LightStartAreaBanner -> PromoOrderType.LIGHT_START
            is NasnagaAreaBanner, is NasnagaWarningAreaBanner -> PromoOrderType.NASNAGA
            is PlusAreaBanner, is PlusWarningAreaBanner -> PromoOrderType.PLUS
            is SuperPowerAreaBanner -> PromoOrderType.SUPER_POWER
            is SuperPowerB2BAreaBanner -> PromoOrderType.SUPER_POWER_B2B
            is SuperPowerPlusBundleAreaBanner -> PromoOrderType.SUPER_POWER_PLUS_BUNDLE
            is SuperPowerState2AreaBanner -> PromoOrderType.SUPER_POWER_STATE_2
        }

    override fun describeContents(): Int = 0

    /**
     * A PlusAreaBanner writes five values: the product id, the banner data's own fields, the
     * thank-you page, the status name and the full description. A SuperPowerAreaBanner writes
     * seven: the same five, plus the type name after the thank-you page and the access right int
     * at the end. If a creator read a slot that its kind lacks, every later read would be shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        // The banner data writes itself inline, with no class name, so the reading side has to
        // rebuild it with its creator and not with readParcelable.
        bannerData.writeToParcel(dest, flags)
        dest.writeParcelable(thankYouPage, flags)
        // Stored by enum name, so the reader turns it back with valueOf of the same enum.
        thankYouPageType?.let { dest.writeString(it.name) }
        dest.writeString(status.name)
        dest.writeString(fullDesc)
        // Written last, and only by the two kinds that declare it.
        b2bAccessRight?.let { dest.writeInt(it) }
    }

    /**
     * Its thankYouPageType is non-null, so its parcel always has six values, with the type name
     * fourth.
     */
    data class KinoUltraAreaBanner(
        override val productId: String?,
        override val bannerData: AreaBannerData,
        override val thankYouPage: ThankYouPage?,
        override val thankYouPageType: ThankYouPageType,
        override val status: Order.Status,
        override val fullDesc: String?
    ) : PromoAreaBanner() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KinoUltraAreaBanner> = KinoUltraAreaBannerCreator()
        }
    }

    /**
     * Same fields and parcel layout as KinoUltraAreaBanner. Being a separate class, it can be told
     * apart by type.
     */
    data class KinoUltraWarningAreaBanner(
        override val productId: String?,
        override val bannerData: AreaBannerData,
        override val thankYouPage: ThankYouPage?,
        override val thankYouPageType: ThankYouPageType,
        override val status: Order.Status,
        override val fullDesc: String?
    ) : PromoAreaBanner() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KinoUltraWarningAreaBanner> = KinoUltraWarningAreaBannerCreator()
        }
    }

    /**
     * Has no thank-you page type, so its parcel holds five values.
     */
    data class LightStartAreaBanner(
        override val productId: String?,
        override val bannerData: AreaBannerData,
        override val thankYouPage: ThankYouPage?,
        override val status: Order.Status,
        override val fullDesc: String?
    ) : PromoAreaBanner() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LightStartAreaBanner> = LightStartAreaBannerCreator()
        }
    }

    /**
     * Six values, the same layout as KinoUltraAreaBanner.
     */
    data class NasnagaAreaBanner(
        override val productId: String?,
        override val bannerData: AreaBannerData,
        override val thankYouPage: ThankYouPage?,
        override val thankYouPageType: ThankYouPageType,
        override val status: Order.Status,
        override val fullDesc: String?
    ) : PromoAreaBanner() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NasnagaAreaBanner> = NasnagaAreaBannerCreator()
        }
    }

    data class NasnagaWarningAreaBanner(
        override val productId: String?,
        override val bannerData: AreaBannerData,
        override val thankYouPage: ThankYouPage?,
        override val thankYouPageType: ThankYouPageType,
        override val status: Order.Status,
        override val fullDesc: String?
    ) : PromoAreaBanner() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NasnagaWarningAreaBanner> = NasnagaWarningAreaBannerCreator()
        }
    }

    /**
     * Five values, with no type name and no access right.
     */
    data class PlusAreaBanner(
        override val productId: String?,
        override val bannerData: AreaBannerData,
        override val thankYouPage: ThankYouPage?,
        override val status: Order.Status,
        override val fullDesc: String?
    ) : PromoAreaBanner() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlusAreaBanner> = PlusAreaBannerCreator()
        }
    }

    /**
     * Same five-value layout as PlusAreaBanner.
     */
    data class PlusWarningAreaBanner(
        override val productId: String?,
        override val bannerData: AreaBannerData,
        override val thankYouPage: ThankYouPage?,
        override val status: Order.Status,
        override val fullDesc: String?
    ) : PromoAreaBanner() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlusWarningAreaBanner> = PlusWarningAreaBannerCreator()
        }
    }

    /**
     * b2bAccessRight is a non-null Int here, so its parcel always ends with the int, seven values
     * in all.
     */
    data class SuperPowerAreaBanner(
        override val productId: String?,
        override val bannerData: AreaBannerData,
        override val thankYouPage: ThankYouPage?,
        override val thankYouPageType: ThankYouPageType,
        override val status: Order.Status,
        override val fullDesc: String?,
        override val b2bAccessRight: Int
    ) : PromoAreaBanner() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperPowerAreaBanner> = SuperPowerAreaBannerCreator()
        }
    }

    /**
     * Declares no access right, so its parcel ends with the full description after six values.
     */
    data class SuperPowerB2BAreaBanner(
        override val productId: String?,
        override val bannerData: AreaBannerData,
        override val thankYouPage: ThankYouPage?,
        override val thankYouPageType: ThankYouPageType,
        override val status: Order.Status,
        override val fullDesc: String?
    ) : PromoAreaBanner() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperPowerB2BAreaBanner> = SuperPowerB2BAreaBannerCreator()
        }
    }

    /**
     * Seven values, the same layout as SuperPowerAreaBanner.
     */
    data class SuperPowerPlusBundleAreaBanner(
        override val productId: String?,
        override val bannerData: AreaBannerData,
        override val thankYouPage: ThankYouPage?,
        override val thankYouPageType: ThankYouPageType,
        override val status: Order.Status,
        override val fullDesc: String?,
        override val b2bAccessRight: Int
    ) : PromoAreaBanner() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperPowerPlusBundleAreaBanner> = SuperPowerPlusBundleAreaBannerCreator()
        }
    }

    /**
     * Six values: the type name is written, and no access right follows.
     */
    data class SuperPowerState2AreaBanner(
        override val productId: String?,
        override val bannerData: AreaBannerData,
        override val thankYouPage: ThankYouPage?,
        override val thankYouPageType: ThankYouPageType,
        override val status: Order.Status,
        override val fullDesc: String?
    ) : PromoAreaBanner() {
        companion object {
            /**
             * Reads the six values in the base's write order.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SuperPowerState2AreaBanner> = SuperPowerState2AreaBannerCreator()
        }
    }
}
