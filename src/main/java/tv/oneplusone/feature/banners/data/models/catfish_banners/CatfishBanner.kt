/*
 * Models the catfish banner variants as a closed hierarchy that can be passed through Android
 * Parcels. Verification, Registration and Blocked carry only a CatfishBannerData. Every Promo
 * variant also carries a PromoAreaBanner and fixes its CatfishBannerType through the Promo
 * constructor. Each variant writes its own fields in a fixed order, and its CREATOR reads them
 * back in that same order, so writer and reader must change together. writeToParcel writes no tag
 * naming the variant; the variant comes from whichever CREATOR the reader uses.
 */
package tv.oneplusone.feature.banners.data.models.catfish_banners

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.ui_banner_data.CatfishBannerData
import tv.oneplusone.feature.banners.data.type.CatfishBannerType

sealed class CatfishBanner : Parcelable {

    /**
     * Returns 0 for every variant, declaring no special objects such as file descriptors in the
     * flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Carries only the banner data; its parcel form is exactly the CatfishBannerData fields with
     * nothing before them.
     */
    data class Verification(
        val data: CatfishBannerData
    ) : CatfishBanner() {

        /**
         * Delegates straight to data.writeToParcel instead of dest.writeParcelable, so no class
         * name or null marker precedes the fields. createFromParcel must therefore read with the
         * CatfishBannerData creator directly, not with readParcelable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags);
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Verification,
         * which is where Android parceling looks for the creator.
         */
        companion object CREATOR : Parcelable.Creator<Verification> {

            /**
             * Reads the CatfishBannerData fields from the current parcel position using the
             * creator generated by kotlinx.parcelize.
             */
            override fun createFromParcel(source: Parcel): Verification {
                return Verification(parcelableCreator<CatfishBannerData>().createFromParcel(source))
            }

            /**
             * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
             * contract expects.
             */
            override fun newArray(size: Int): Array<Verification?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Same layout and creator pattern as Verification: the parcel holds only the CatfishBannerData
     * fields.
     */
    data class Registration(
        val data: CatfishBannerData
    ) : CatfishBanner() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags);
        }

        companion object CREATOR : Parcelable.Creator<Registration> {

            override fun createFromParcel(source: Parcel): Registration {
                return Registration(parcelableCreator<CatfishBannerData>().createFromParcel(source))
            }

            override fun newArray(size: Int): Array<Registration?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Parcels like Verification, but its creator is the separate BlockedCreator class.
     */
    data class Blocked(
        val data: CatfishBannerData
    ) : CatfishBanner() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            data.writeToParcel(dest, flags);
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Blocked> = BlockedCreator()

        }

    }

    /**
     * Pairs a PromoAreaBanner with banner data. Each subclass sets type in its constructor call
     * instead of storing it in the parcel. Because type is not a data class constructor property
     * of the subclasses, it takes no part in their equals, hashCode or copy.
     */
    sealed class Promo(
        open val banner: PromoAreaBanner,
        val type: CatfishBannerType
    ) : CatfishBanner() {

        /**
         * Shows the parcel layout shared by every Promo variant: the banner via writeParcelable,
         * then the raw CatfishBannerData fields.
         */
        data class LightStart(
            override val banner: PromoAreaBanner,
            val data: CatfishBannerData
        ) : Promo(banner, CatfishBannerType.LIGHT_START) {

            /**
             * The banner goes first because createFromParcel reads it first; swapping these two
             * lines without swapping the reads would misalign everything read after them.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(banner, flags)
                data.writeToParcel(dest, flags);
            }

            companion object CREATOR : Parcelable.Creator<LightStart> {

                /**
                 * readParcelable resolves the banner class with PromoAreaBanner's class loader.
                 * The !! throws NullPointerException if the parcel holds null at this position,
                 * since banner is non-null.
                 */
                override fun createFromParcel(source: Parcel): LightStart {
                    return LightStart(
                        source.readParcelable(PromoAreaBanner::class.java.classLoader)!!,
                        parcelableCreator<CatfishBannerData>().createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<LightStart?> {
                    return arrayOfNulls(size)
                }

            }

        }

        /**
         * Follows the LightStart layout and creator pattern; only the fixed type,
         * CatfishBannerType.PLUS, differs.
         */
        data class Plus(
            override val banner: PromoAreaBanner,
            val data: CatfishBannerData
        ) : Promo(banner, CatfishBannerType.PLUS) {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(banner, flags)
                data.writeToParcel(dest, flags);
            }

            companion object CREATOR : Parcelable.Creator<Plus> {

                override fun createFromParcel(source: Parcel): Plus {
                    return Plus(
                        source.readParcelable(PromoAreaBanner::class.java.classLoader)!!,
                        parcelableCreator<CatfishBannerData>().createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<Plus?> {
                    return arrayOfNulls(size)
                }

            }

        }

        data class SuperPower(
            override val banner: PromoAreaBanner,
            val data: CatfishBannerData
        ) : Promo(banner, CatfishBannerType.SUPER_POWER) {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(banner, flags)
                data.writeToParcel(dest, flags);
            }

            companion object CREATOR : Parcelable.Creator<SuperPower> {

                override fun createFromParcel(source: Parcel): SuperPower {
                    return SuperPower(
                        source.readParcelable(PromoAreaBanner::class.java.classLoader)!!,
                        parcelableCreator<CatfishBannerData>().createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<SuperPower?> {
                    return arrayOfNulls(size)
                }

            }

        }

        /**
         * Same banner-then-data layout as LightStart, with type fixed to SUPER_POWER_STATE_2.
         */
        data class SuperPowerState2(
            override val banner: PromoAreaBanner,
            val data: CatfishBannerData
        ) : Promo(banner, CatfishBannerType.SUPER_POWER_STATE_2) {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(banner, flags)
                data.writeToParcel(dest, flags);
            }

            companion object CREATOR : Parcelable.Creator<SuperPowerState2> {

                override fun createFromParcel(source: Parcel): SuperPowerState2 {
                    return SuperPowerState2(
                        source.readParcelable(PromoAreaBanner::class.java.classLoader)!!,
                        parcelableCreator<CatfishBannerData>().createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<SuperPowerState2?> {
                    return arrayOfNulls(size)
                }

            }

        }

        data class SuperPowerPlusBundle(
            override val banner: PromoAreaBanner,
            val data: CatfishBannerData
        ) : Promo(banner, CatfishBannerType.SUPER_POWER_PLUS_BUNDLE) {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(banner, flags)
                data.writeToParcel(dest, flags);
            }

            companion object CREATOR : Parcelable.Creator<SuperPowerPlusBundle> {

                override fun createFromParcel(source: Parcel): SuperPowerPlusBundle {
                    return SuperPowerPlusBundle(
                        source.readParcelable(PromoAreaBanner::class.java.classLoader)!!,
                        parcelableCreator<CatfishBannerData>().createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<SuperPowerPlusBundle?> {
                    return arrayOfNulls(size)
                }

            }

        }

        /**
         * Parcels like the other Promo variants, but its creator is the external KinoUltraCreator,
         * which resolves the banner with KinoUltra's class loader.
         */
        data class KinoUltra(
            override val banner: PromoAreaBanner,
            val data: CatfishBannerData
        ) : Promo(banner, CatfishBannerType.KINO_ULTRA) {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(banner, flags)
                data.writeToParcel(dest, flags);
            }

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<KinoUltra> = KinoUltraCreator()

            }

        }

        /**
         * Same layout as KinoUltra; its creator is the external KinoUltraWarningCreator.
         */
        data class KinoUltraWarning(
            override val banner: PromoAreaBanner,
            val data: CatfishBannerData
        ) : Promo(banner, CatfishBannerType.KINO_ULTRA_WARNING) {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(banner, flags)
                data.writeToParcel(dest, flags);
            }

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<KinoUltraWarning> = KinoUltraWarningCreator()

            }

        }

        /**
         * Uses a named CREATOR companion like LightStart, and the same banner-then-data order
         * applies.
         */
        data class Nasnaga(
            override val banner: PromoAreaBanner,
            val data: CatfishBannerData
        ) : Promo(banner, CatfishBannerType.NASNAGA) {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(banner, flags)
                data.writeToParcel(dest, flags);
            }

            companion object CREATOR : Parcelable.Creator<Nasnaga> {

                override fun createFromParcel(source: Parcel): Nasnaga {
                    return Nasnaga(
                        source.readParcelable(PromoAreaBanner::class.java.classLoader)!!,
                        parcelableCreator<CatfishBannerData>().createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<Nasnaga?> {
                    return arrayOfNulls(size)
                }

            }

        }

        data class NasnagaWarning(
            override val banner: PromoAreaBanner,
            val data: CatfishBannerData
        ) : Promo(banner, CatfishBannerType.NASNAGA_WARNING) {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(banner, flags)
                data.writeToParcel(dest, flags);
            }

            companion object CREATOR : Parcelable.Creator<NasnagaWarning> {

                override fun createFromParcel(source: Parcel): NasnagaWarning {
                    return NasnagaWarning(
                        source.readParcelable(PromoAreaBanner::class.java.classLoader)!!,
                        parcelableCreator<CatfishBannerData>().createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<NasnagaWarning?> {
                    return arrayOfNulls(size)
                }

            }

        }

        /**
         * Tied to CatfishBannerType.PLUS_WARNING. As with every Promo data class, two instances
         * are equal when banner and data are equal.
         */
        data class PlusWarning(
            override val banner: PromoAreaBanner,
            val data: CatfishBannerData
        ) : Promo(banner, CatfishBannerType.PLUS_WARNING) {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(banner, flags)
                data.writeToParcel(dest, flags);
            }

            companion object CREATOR : Parcelable.Creator<PlusWarning> {

                override fun createFromParcel(source: Parcel): PlusWarning {
                    return PlusWarning(
                        source.readParcelable(PromoAreaBanner::class.java.classLoader)!!,
                        parcelableCreator<CatfishBannerData>().createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<PlusWarning?> {
                    return arrayOfNulls(size)
                }

            }

        }

    }

}
